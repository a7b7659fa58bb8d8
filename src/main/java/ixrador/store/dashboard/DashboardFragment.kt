/*
 * Shows a month's order statistics, a two-bar price chart and a paged list of most-bought
 * products, all driven by flows on DashboardViewModel. onViewCreated wires the month arrows,
 * starts the collectors, builds the list adapter and then asks the view model to load the summary
 * for viewModel.selectedDate. The month arrows change that shared selectedDate, relabel the month
 * strip and reload, so the summary flow emits again. Each summary emission stores orderSummary and
 * calls setupView, which first recolors the screen through checkEmptyOrder and then fills the
 * texts and rebuilds the chart. Item taps open product details, and count changes go to
 * viewModel.updateCart.
 */
package ixrador.store.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Transformer
import ixrador.store.R
import ixrador.store.common.ProductDiffCallback
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultPagingDataAdapter
import ixrador.store.common.presentation.bar_chart.CustomBarChartRenderer
import ixrador.store.common.presentation.bar_chart.CustomXAxisRenderer
import ixrador.store.common.presentation.bar_chart.CustomYAxisRenderer
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.dashboard.model.MyOrderSummary
import ixrador.store.databinding.FragmentDashboardBinding
import ixrador.store.search.data.SearchModel
import ixrador.store.search.view_holder.grid.ProductItemViewHolder
import ixrador.store.shortage_list.presentation.AddShortageDialogFragment
import ixrador.store.shortage_list.presentation.showShortageAddedSnackbar
import java.time.YearMonth
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DashboardFragment : BaseFragment<DashboardViewModel>() {

    private val binding by viewBinding(FragmentDashboardBinding::inflate)

    companion object {
        // Height given to both bars when both price totals are zero; the left axis is then fixed
        // at 12,000, so these placeholder bars stand at half the chart height while their labels
        // read 0.
        private const val GRAPH_DEFAULT_VALUE = 6_000f
    }

    private lateinit var mostBoughtItemsAdapter: DefaultPagingDataAdapter<SearchModel>
    /**
     * Assigned only from a non-null summary emission; setupView checks isInitialized first, so
     * nothing is drawn until one arrives.
     */
    private lateinit var orderSummary: MyOrderSummary

    /**
     * The getter calls getViewModel on every access instead of holding a reference, so
     * selectedDate and all flows are read from the view model each time.
     */
    override val viewModel: DashboardViewModel
        get() = getViewModel<DashboardViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collectors that touch mostBoughtItemsAdapter only run once the view reaches STARTED,
        // after this method returns, so the lateinit adapter is assigned by then even though it is
        // created after initObservers.
        setupDate()
        initObservers()
        // The second lambda argument (view type) is ignored, so every row is a
        // ProductItemViewHolder; quota callbacks show a snackbar with the unit count, and shortage
        // clicks open a dialog on childFragmentManager, which is where the result listener in
        // initObservers is registered.
        mostBoughtItemsAdapter = DefaultPagingDataAdapter(
            diffCallback = ProductDiffCallback,
            viewHolderProvider = { parent, _ ->
                ProductItemViewHolder(
                    layoutInflater,
                    parent,
                    onItemClick = { product: Product ->
                        launchProductDetails(product)
                    },
                    onCountChanged = { product: Product,
                        offer: Offer ->
                        viewModel.updateCart(product, offer)
                    },
                    onAvailableQuantityExceeded = { units: Int ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_supplier_placeholder, units)
                        ).show()
                    },
                    onQuotaExceeded = { units: Int ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_order_placeholder, units)
                        ).show()
                    },
                    onAddShortageClick = { name ->
                        AddShortageDialogFragment.show(name, childFragmentManager)
                    },
                    isSupplierNameVisible = true
                )
            },
        )

        binding.rvMostBoughtItems.apply {
            adapter = mostBoughtItemsAdapter
            // Gap between rows comes from the gap_smedium dimension, with spacing applied at the
            // list edges as well.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    size = resources.getDimension(R.dimen.gap_smedium).toInt(),
                    edgeEnabled = true
                )
            )
        }

        // Starts hidden; checkEmptyOrder decides later whether the no-orders text appears.
        binding.tvNoOrders.updateVisibility(false)

        // Loads whatever month the view model currently holds rather than resetting to today.
        viewModel.loadMyOrdersSummary(viewModel.selectedDate)
    }

    private fun setupDate() {
        binding.ivBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }

        binding.apply {
            // Order matters: the date is moved first so updateMonths and the reload both see the
            // new month; there is no lower bound on going back.
            ivPreviousMonth.setOnClickListener {
                viewModel.selectedDate = viewModel.selectedDate.minusMonths(1)
                updateMonths()
                viewModel.loadMyOrdersSummary(viewModel.selectedDate)
                amplitudeAnalyticsExecutor.trackEvent("Dashboard_DateRange")
            }
            // Forward moves are limited only by the enabled state set in updateMonths.
            ivNextMonth.setOnClickListener {
                viewModel.selectedDate = viewModel.selectedDate.plusMonths(1)
                updateMonths()
                viewModel.loadMyOrdersSummary(viewModel.selectedDate)
                amplitudeAnalyticsExecutor.trackEvent("Dashboard_DateRange")
            }
        }

        updateMonths()
    }

    private fun updateMonths() {
        binding.apply {
            // The next arrow is enabled only when one month past selectedDate is still not after
            // the current moment; while the current month is selected, adding a month lands in the
            // future and the arrow is disabled.
            ivNextMonth.updateEnabledWithAlpha(
                viewModel.selectedDate.plusMonths(1) <= LocalDateTime.now()
            )

            // Centre label uses the full month name plus year in the device locale, while the
            // neighbouring labels use short month names.
            tvCurrentMonth.text = "${
                viewModel.selectedDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            } ${viewModel.selectedDate.year}"
            tvPreviousMonth.text =
                viewModel.selectedDate.minusMonths(1).month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                )
            tvNextMonth.text =
                viewModel.selectedDate.plusMonths(1).month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        // Returns quietly while no non-null summary has been received yet.
        if (!::orderSummary.isInitialized) return
        checkEmptyOrder()

        binding.apply {
            // Locale.US keeps the number formatting fixed regardless of device locale, and the
            // "0.##" pattern keeps at most two decimals.
            tvSkuDiscount.text =
                String.format(
                    Locale.US,
                    getString(R.string.offer_discount),
                    NumberHelper.roundOffDecimalString(orderSummary.avgOrdersItemsDiscount, "0.##")
                )
            tvTotalOrders.text = orderSummary.ordersCount.toString()
            tvTotalSkuBought.text = orderSummary.ordersItemsCount.toString()
            tvTotalUnitBought.text = orderSummary.ordersItemsTotalQuantity.toString()
            // Percentage is discount divided by price before discount, times 100, shown with no
            // decimals: a discount of 250 on 1,000 gives "(25%)" followed by the formatted price;
            // a zero after-discount total shows 0%.
            tvTotalDiscounts.text = String.format(
                Locale.US,
                "(%.0f%%) %s",
                if (orderSummary.totalOrdersPriceAfterDiscount == 0.0) {
                    0.0
                } else {
                    (orderSummary.totalOrdersDiscount / orderSummary.totalOrdersPriceBeforeDiscount) * 100
                },
                NumberHelper.getFormattedPrice(
                    requireContext(),
                    orderSummary.totalOrdersDiscount,
                    ProductFormatter.currency
                )
            )
            tvIncludingPromotions.text = NumberHelper.getFormattedPrice(
                requireContext(),
                orderSummary.totalOrderPromotionDiscount,
                ProductFormatter.currency
            )
            chartInsights.apply {
                // Clears the fixed 12,000 maximum that an earlier empty month may have set, so
                // real totals get an automatic scale again.
                axisLeft.resetAxisMaximum()
                // Empty only when both totals are exactly zero; one zero total still draws real
                // bars.
                val isEmpty = orderSummary.totalOrdersPriceAfterDiscount == 0.0
                        && orderSummary.totalOrdersPriceBeforeDiscount == 0.0

                // Bar at x=0 is the after-discount total, at x=1 the before-discount total; the
                // x-axis labels below are listed in that same order.
                val entryList = listOf(
                    if (isEmpty) GRAPH_DEFAULT_VALUE else orderSummary.totalOrdersPriceAfterDiscount.toFloat(),
                    if (isEmpty) GRAPH_DEFAULT_VALUE else orderSummary.totalOrdersPriceBeforeDiscount.toFloat()
                ).mapIndexed { index, value ->
                    BarEntry(index.toFloat(), value)
                }
                val barDataSet = BarDataSet(entryList, "")
                barDataSet.apply {
                    valueTextSize = 9f
                    valueTextColor = ContextCompat.getColor(requireContext(), R.color.dim_gray)
                    colors = listOf(
                        ContextCompat.getColor(requireContext(), R.color.gainsboro),
                        ContextCompat.getColor(requireContext(), R.color.pink_swan)
                    )
                    valueTypeface = requireContext().resources.getFont(R.font.light)
                    // Each bar label combines the currency and the amount, with at most two
                    // fraction digits, through a two-placeholder string; in the empty case it
                    // prints 0 instead of the 6,000 placeholder height.
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return getString(
                                R.string.placeholder_two_strings_new_line,
                                ProductFormatter.currency,
                                NumberHelper.getFormatWithMaxFractionDigits(
                                    (if (isEmpty) 0.0 else value.toDouble()),
                                    2
                                )
                            )
                        }
                    }
                }

                // Bars are drawn with a corner radius of 12 by the custom renderer instead of the
                // library default.
                renderer = CustomBarChartRenderer(
                    radius = 12f,
                    chart = this@apply,
                    animator = animator,
                    viewPortHandler = viewPortHandler,
                    context = context
                )

                val barData = BarData(barDataSet)
                // Bar width is in x units, so each bar fills 0.7 of its slot and leaves a 0.3 gap.
                barData.barWidth = 0.7f
                data = barData

                // Labels are passed in bar order so index 0 and 1 match the entries built above.
                val formatter = DashboardValueFormatter(
                    listOf(
                        getString(R.string.total_pharmacist_price),
                        getString(R.string.total_public_price)
                    )
                )

                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    typeface = requireContext().resources.getFont(R.font.light)
                    valueFormatter = formatter
                    setDrawGridLines(false)
                    textSize = 10f
                    // Granularity 1 keeps the axis to one label per whole x value, one per bar.
                    granularity = 1f
                    axisLineColor = ContextCompat.getColor(requireContext(), R.color.black_pearl)
                    axisLineWidth = 1f
                }

                setVisibleXRangeMinimum(3.5f)

                axisLeft.apply {
                    typeface = requireContext().resources.getFont(R.font.light)
                    axisLineColor = ContextCompat.getColor(requireContext(), R.color.black_pearl)
                    axisLineWidth = 1f
                    setDrawGridLines(false)
                    // Axis starts at zero; only the empty case pins the top, so placeholder bars
                    // of 6,000 reach half height.
                    axisMinimum = 0f

                    if (isEmpty) {
                        axisMaximum = 12_000f
                    }

                    granularity = 1f
                    setDrawLabels(false)

                    // Values above 999 are shown in thousands with one fraction digit, e.g. 1,500
                    // becomes "1.5K", while 999 stays "999".
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (value > 999) {
                                NumberHelper.getFormatWithMaxFractionDigits(
                                    value.toDouble() /
                                            1000.0, 1
                                ).toString() + "K"
                            } else {
                                value.toInt().toString()
                            }
                        }
                    }
                }

                // Adds 30 on the left and 17 at the bottom around the chart content.
                setExtraOffsets(
                    30f,
                    0f,
                    0f,
                    17f
                )

                // Custom axis renderers replace the defaults; the Y renderer also receives isEmpty
                // so it can treat the placeholder chart differently.
                setXAxisRenderer(
                    CustomXAxisRenderer(
                        requireContext(),
                        viewPortHandler,
                        xAxis,
                        Transformer(chartInsights.viewPortHandler),
                        chartInsights.barData
                    )
                )

                rendererLeftYAxis =
                    CustomYAxisRenderer(
                        context,
                        viewPortHandler,
                        axisLeft,
                        Transformer(chartInsights.viewPortHandler),
                        isEmpty
                    )

                axisRight.isEnabled = false

                legend.isEnabled = false
                // Touch is off, so the chart cannot be highlighted, dragged or zoomed.
                setTouchEnabled(false)

                setDrawValueAboveBar(false)
                description.isEnabled = false

                // Every new summary replays the one-second rise animation before the redraw.
                animateY(1000, Easing.EaseOutBack)
                invalidate()
            }
        }
    }

    private fun initObservers() {
        // Not wrapped in repeatOnLifecycle, so this collector runs for the whole view lifetime; a
        // null emission keeps the previous summary but still calls setupView, which redraws that
        // one or returns if none exists.
        viewLifecycleOwner.lifecycleScope.launch(context = dispatchers.main) {
            viewModel.myOrdersSummary.collect {
                it?.let {
                    orderSummary = it
                }
                setupView()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(context = dispatchers.main) {
            // Collection stops when the view drops below STARTED and restarts on return, handing
            // each paging emission to the adapter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myMostBoughtItems.collect {
                    mostBoughtItemsAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(context = dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mostBoughtCount.collect {
                    // A null count hides the whole section; zero shows the section with the
                    // placeholder instead of the list; 1 or more shows the list.
                    val isMostBoughtListEmpty = (it ?: 0) < 1
                    binding.apply {
                        llMostBoughtItems.updateVisibility(it != null)
                        tvMostBoughtCount.text = getString(R.string.most_bought_count)
                        rvMostBoughtItems.updateVisibility(isMostBoughtListEmpty.not())
                        svOrdersPlaceholder.updateVisibility(isMostBoughtListEmpty)
                        // Asks the placeholder's parents not to intercept touch events, sent on
                        // each count emission.
                        svOrdersPlaceholder.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }

        // Registered on childFragmentManager, the manager the shortage dialog is shown with; any
        // result under this key shows the confirmation snackbar.
        childFragmentManager.setFragmentResultListener(
            "add_shortage_request_key",
            viewLifecycleOwner
        ) { _, _ -> showShortageAddedSnackbar() }

    }

    private fun checkEmptyOrder() {
        binding.apply {
            // A month with zero orders greys out titles and values and halves the chart opacity;
            // the no-orders text appears only when the selected month is the current one.
            if (orderSummary.ordersCount == 0) {
                // Empty Order
                val pinkSwanColor = ContextCompat.getColor(requireContext(), R.color.pink_swan)
                val gainsboroColor = ContextCompat.getColor(requireContext(), R.color.gainsboro)
                tvTotalDiscounts.setBackgroundResource(R.drawable.bg_corners_4dp_gainsboro)
                tvIncludingPromotions.setBackgroundResource(R.drawable.bg_corners_4dp_gainsboro)
                tvIncluding.setTextColor(pinkSwanColor)
                tvYourTotalDiscounts.setTextColor(pinkSwanColor)
                tvFromIxradorPromotions.setTextColor(pinkSwanColor)

                tvSkuDiscountTitle.setTextColor(pinkSwanColor)
                tvTotalOrdersTitle.setTextColor(pinkSwanColor)
                tvTotalSkuBoughtTitle.setTextColor(pinkSwanColor)
                tvTotalUnitBoughtTitle.setTextColor(pinkSwanColor)

                tvSkuDiscount.setTextColor(gainsboroColor)
                tvTotalSkuBought.setTextColor(gainsboroColor)
                tvTotalOrders.setTextColor(gainsboroColor)
                tvTotalUnitBought.setTextColor(gainsboroColor)

                chartInsights.alpha = 0.5f

                tvNoOrders.updateVisibility(
                    YearMonth.from(viewModel.selectedDate) == YearMonth.now()
                )
            } else {
                // Orders present
                val freeSpeechBlueColor =
                    ContextCompat.getColor(requireContext(), R.color.free_speech_blue)
                val dimGrayColor =
                    ContextCompat.getColor(requireContext(), R.color.dim_gray)
                val blackPearlColor = ContextCompat.getColor(requireContext(), R.color.black_pearl)

                tvTotalDiscounts.setBackgroundResource(R.drawable.bg_corners_4dp_green)
                tvIncludingPromotions.setBackgroundResource(R.drawable.bg_corners_10dp_free_speech_blue)

                tvIncluding.setTextColor(freeSpeechBlueColor)
                tvFromIxradorPromotions.setTextColor(freeSpeechBlueColor)
                tvSkuDiscount.setTextColor(freeSpeechBlueColor)
                tvTotalSkuBought.setTextColor(freeSpeechBlueColor)
                tvTotalOrders.setTextColor(freeSpeechBlueColor)
                tvTotalUnitBought.setTextColor(freeSpeechBlueColor)

                tvYourTotalDiscounts.setTextColor(dimGrayColor)

                tvSkuDiscountTitle.setTextColor(blackPearlColor)
                tvTotalOrdersTitle.setTextColor(blackPearlColor)
                tvTotalSkuBoughtTitle.setTextColor(blackPearlColor)
                tvTotalUnitBoughtTitle.setTextColor(blackPearlColor)

                chartInsights.alpha = 1f
                tvNoOrders.updateVisibility(false)
            }

        }
    }

    private fun launchProductDetails(product: Product) {
        // Taps while the fragment is not resumed are dropped; when resumed, setNavigationValue
        // receives the same details direction just before the navigation call.
        if (isResumed) {
            setNavigationValue(
                DashboardFragmentDirections.actionDashboardFragmentToItemDetailsFragment(product)
            )
            findNavController()
                .navigate(
                    DashboardFragmentDirections.actionDashboardFragmentToItemDetailsFragment(
                        product
                    )
                )
        }
    }
}
