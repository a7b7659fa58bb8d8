/*
 * Binds a group of orders into one card. A nested RecyclerView lists the group's orders, picking
 * one of two row layouts by shipping mode, and the card shows the date, item count, id and total.
 * Row clicks and buttons forward to the caller's callbacks with either the group id or the whole
 * group. When any order in the group awaits payment, the card switches to a highlighted state, and
 * a per-second countdown disables the pay button once the configured payment window has passed.
 */
package ixrador.store.orders.history.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.tickerFlow
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.OrderStatus
import ixrador.store.common.model.ordering.details.Order
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.DateHelper.DateFormat
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemOrdersGroupBinding
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.koin.java.KoinJavaComponent.inject

class OrdersViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Orders, Int) -> Unit,
    private val onReorderClick: (Int) -> Unit,
    private val onCancelClick: (Int) -> Unit,
    private val onPayNow: (Orders) -> Unit,
    private val onDeliveryTimeClick: (String, String) -> Unit,
) : DefaultViewHolder<Orders>(layoutInflater, parent, R.layout.item_orders_group) {

    companion object {
        private const val TYPE_IXRADOR_SHIPMENT = 0
        private const val TYPE_SUPPLIER_SHIPMENT = 1
        private const val TYPE_SUPPLIER_MODE = "1"
    }

    private val binding: ItemOrdersGroupBinding = ItemOrdersGroupBinding.bind(itemView)

    /**
     * Set at the start of bind. Row click lambdas read it at click time, so rows always report the
     * most recently bound group. Clicking a row before the first bind would fail.
     */
    private lateinit var orders: Orders

    private val dispatchers: CustomDispatchers by inject(CustomDispatchers::class.java)
    private val sessionManager: SessionManager by inject(SessionManager::class.java)

    /**
     * Created once per holder. bind removes it before adding it again so the RecyclerView never
     * holds it twice across rebinds.
     */
    private val itemDecoration =
        LinearSpacingItemDecoration(itemView.resources.getDimension(R.dimen.gap_smedium).toInt(), false)

    private var orderAdapter = DefaultAdapter(
        { parent, viewType ->
            getProductHolder(viewType, parent)
        },
        {
            // Only a shippingMode of exactly "1" gets the supplier row. Every other value gets the
            // default row.
            if (it.shippingMode == TYPE_SUPPLIER_MODE) TYPE_SUPPLIER_SHIPMENT else TYPE_IXRADOR_SHIPMENT
        },
        OrderDiffCallback)

    /**
     * Receives the view type chosen above. Only the supplier row also forwards delivery-time
     * clicks to the caller.
     */
    private fun getProductHolder(viewType: Int, parent: ViewGroup): DefaultViewHolder<Order> {
        return if (viewType == TYPE_SUPPLIER_SHIPMENT) {
            OrderSupplierViewHolder(
                LayoutInflater.from(itemView.context),
                parent,
                { onItemClick(orders, it.id) },
                { time, supplierName -> onDeliveryTimeClick(time, supplierName) })
        } else {
            OrderViewHolder(
                LayoutInflater.from(itemView.context),
                parent,
                { onItemClick(orders, it.id) })
        }
    }

    private fun setOrderFailedTimer(item: Orders) {
        binding.run {
            // If the configuration or its duration is missing, the window is 0. The deadline then
            // equals the submitted time, so no countdown starts.
            val paymentTime =
                sessionManager.getConfiguration()?.failedPaymentOrdersDuration?.minutes?.inWholeMilliseconds ?: 0L

            // Milliseconds left until the deadline. Example: submitted at 10:00:00 with a
            // 15-minute window, and now is 10:05:30, so 900,000 + start - now = 570,000 ms, which
            // is 9:30 left.
            val difference = (item.submittedDate.time + paymentTime) - System.currentTimeMillis()

            // Truncates to whole seconds, e.g. 570,400 ms becomes 570 s, so the countdown steps on
            // whole seconds.
            val differenceInDuration = (difference.milliseconds).inWholeSeconds.seconds

            if (differenceInDuration > ZERO) {
                setViewState(true)
                btnPayNow.updateEnabledWithAlpha(true)
                setTimerText(differenceInDuration)
                // Counts the remaining payment time down once per second
                itemView.doLaunch(dispatchers) {
                    // Each emitted remaining duration refreshes the timer text. Once it reaches
                    // zero or below, the pay button is disabled, but the pending-payment layout
                    // stays.
                    tickerFlow(differenceInDuration, 1.seconds).collect {
                        setTimerText(it)
                        if (it <= ZERO) {
                            btnPayNow.updateEnabledWithAlpha(false)
                        }
                    }
                }
            } else {
                // The window has already run out, so no countdown starts and payment is disabled
                // straight away.
                binding.btnPayNow.updateEnabledWithAlpha(false)
            }
        }
    }

    private fun setTimerText(time: Duration) {
        binding.tvPayNowTimer.text =
            DateHelper.convertSecondsToMinutes(time.inWholeSeconds)
    }

    private fun checkIsOrderPendingPayment(item: Orders): Boolean {
        // True if at least one order is pending payment. An empty group gives false.
        return item.orders.any { OrderStatus.isPendingPayment(it.status) }
    }

    /**
     * True shows the bordered background, warning, pay button and timer, and hides reorder. False
     * reverses each of these.
     */
    private fun setViewState(isPendingPayment: Boolean) {
        binding.run {
            clItemOrdersGroup.setBackgroundResource(
                if (isPendingPayment) {
                    R.drawable.bg_corners_8dp_light_snow_scarlet_border
                } else {
                    R.drawable.bg_corners_8dp_light_snow
                }
            )
            tvReorder.updateVisibility(!isPendingPayment)
            llPaymentWarning.updateVisibility(isPendingPayment)
            btnPayNow.updateVisibility(isPendingPayment)
            tvPayNowTimer.updateVisibility(isPendingPayment)
        }
    }

    override fun bind(item: Orders) {
        orders = item

        binding.run {
            // Tapping the card itself passes 0 as the order id, unlike row clicks, which pass a
            // row's own id.
            root.setOnClickWithDebounce { onItemClick(item, 0) }

            orderAdapter.submitList(item.orders)
            // Forces every row to rebind, even when the diff in submitList finds the items
            // unchanged.
            orderAdapter.notifyItemRangeChanged(0, item.orders.size)
            tvDate.text = DateHelper.formatWithTypeSinceTodayTime(
                itemView.context,
                DateFormat.DAY_MONTH_YEAR_TIME,
                DateFormat.TIME_FORMAT,
                item.submittedDate
            )
            // The plural form is picked by itemCount and wrapped in parentheses.
            tvItemsCount.text =
                "(${
                    itemView.resources.getQuantityString(
                        R.plurals.items_count_placeholder,
                        item.itemCount,
                        item.itemCount
                    )
                })"
            tvOrderId.text = "#${item.id}"
            // The currency comes from the first order. An empty group passes null to getCurrency.
            tvPrice.text = NumberHelper.getFormattedPrice(
                itemView.context,
                item.totalDue,
                ProductFormatter.getCurrency(item.orders.firstOrNull()))

            rvOrders.adapter = orderAdapter
            rvOrders.removeItemDecoration(itemDecoration)
            rvOrders.addItemDecoration(itemDecoration)
            tvReorder.setOnClickWithDebounce { onReorderClick(item.id) }
            // Cancel is shown only when every order allows cancellation. By the rule of all(), an
            // empty group shows it.
            tvCancelOrder.updateVisibility(item.orders.all { it.isCancelationAvailable })
            tvCancelOrder.setOnClickWithDebounce { onCancelClick(item.id) }
            btnPayNow.setOnClickListener { onPayNow(item) }

            // Non-pending groups reset the view state here, so a recycled card does not keep a
            // previous group's payment look.
            if (checkIsOrderPendingPayment(item)) {
                setOrderFailedTimer(item)
            } else {
                setViewState(false)
            }
        }
    }
}
