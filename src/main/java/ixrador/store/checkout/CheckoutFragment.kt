/*
 * Runs the checkout screen: it takes the order summary from the navigation arguments, lets the
 * user pick a pay-now or pay-later method, use wallet credit and apply a voucher, and then places
 * the order through CheckoutViewModel. Each choice is written into the view model's payments map,
 * keyed by PaymentType, and setupPriceSection recomputes the cash and card-on-delivery amounts as
 * the total minus the credit in use. initObservers collects the flows of CheckoutViewModel and
 * CartViewModel through separate collector classes, which call back into this fragment's public
 * members. Fragment results from dialogs and payment screens then decide where the user goes after
 * ordering. onCreate must read the arguments before onViewCreated wires the views, listeners and
 * collectors, because all of these read orderSummary.
 */
package ixrador.store.checkout

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.cart.CartViewModel
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.getBundlesAndCartItems
import ixrador.store.checkout.model.CheckoutErrorCodes
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.checkout.model.PaymentType
import ixrador.store.checkout.view_holder.PaymentMethodDiffUtil
import ixrador.store.checkout.view_holder.PaymentMethodViewHolder
import ixrador.store.checkout.view_holder.ShipmentDiffUtil
import ixrador.store.checkout.view_holder.ShipmentDiffUtilOmp
import ixrador.store.checkout.view_holder.ShipmentViewHolder
import ixrador.store.checkout.view_holder.ShipmentViewHolderOmp
import ixrador.store.checkout.view_holder.VoucherViewHolder
import ixrador.store.common.SessionManager
import ixrador.store.common.copyValueToClipboard
import ixrador.store.common.isValidTanzanianPhoneNumber
import ixrador.store.common.data.remote.ordering.Voucher
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.getProperParcelableArrayList
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.showPopupWindow
import ixrador.store.common.extension.updateEnabled
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.aggregate.OrderResponse
import ixrador.store.common.model.aggregate.Payment
import ixrador.store.common.model.aggregate.Shipment
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.SingleSelectListAdapter
import ixrador.store.common.presentation.adapter.SingleSelectUnSelectListAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.dialog.ChooseToPayDialogFragment
import ixrador.store.common.presentation.custom.dialog.WarningDialogFragment
import ixrador.store.common.presentation.widget.AfterTextChangedWatcher
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentCheckoutBinding
import ixrador.store.main.MainFragment
import java.util.EnumMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds two view models. Its own CheckoutViewModel owns the payments map, the summary and the
 * voucher state. The CartViewModel answers the fulfilment check and supplies shipment validation
 * and loading state.
 */
class CheckoutFragment : BaseFragment<CheckoutViewModel>() {

    override val viewModel: CheckoutViewModel by viewModel()
    /**
     * Internal so that the collector and handler classes built in initObservers, which receive
     * this fragment, can reach the views directly.
     */
    internal val binding: FragmentCheckoutBinding by viewBinding(FragmentCheckoutBinding::inflate)
    private val preferencesManager: PreferencesManager by inject()
    private val sessionManager: SessionManager by inject()
    /**
     * Supplies orderSummary in onCreate, so onCreate is the earliest point where the summary can
     * be read.
     */
    internal val args: CheckoutFragmentArgs by navArgs()

    /**
     * Stays null until createPaymentLaterMethodsAdapter builds it. The pay-later handlers
     * dereference it with !!, so they rely on that list having been set up first.
     */
    private var paymentLaterAdapter: SingleSelectListAdapter<PaymentType>? = null
    /**
     * Stays null until createPaymentMethodsAdapter builds it. updateEnabledPaymentLaterMethods and
     * both payment handlers use !! on it, so the pay-now list must exist before those run.
     */
    private var paymentAdapter: SingleSelectListAdapter<PaymentType>? = null
    /**
     * Assigned by createVoucherAdapter from setupVoucherListSection. removeSelectedVoucher and
     * handleSelectedVoucher touch it, so they must not run before setupViews.
     */
    lateinit var voucherAdapter: SingleSelectUnSelectListAdapter<Voucher>
    val viewModelCart: CartViewModel by viewModel()

    /**
     * The grandparent fragment cast to MainFragment. It is null when there is no grandparent or
     * when the grandparent is of another type, and the pending-payment listener then skips the tab
     * switch.
     */
    private val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment

    /**
     * Assigned once in onCreate from the arguments. The credit switch later mutates its
     * creditBalance and creditBalanceInUse in place, and setupPriceSection reads those values
     * back.
     */
    lateinit var orderSummary: OrderSummary
    /**
     * Saved in onSaveInstanceState and restored in onViewCreated. setupPriceSection uses it to
     * keep the promotion and voucher rows hidden while the section is collapsed.
     */
    private var isCheckoutSectionExpanded: Boolean = false

    /**
     * The voucher code currently in play: either the text typed into etVoucher or the code of the
     * voucher picked from the list. It is null when a list voucher is deselected, and placeOrder
     * sends it only if the last validation was valid.
     */
    private var voucher: String? = null
    private var totalOrderPrice: Double = 0.0
    /**
     * Starts as the type of the first PaymentType constant and is overwritten with the type of
     * whichever method row is checked, in either list.
     */
    private var orderPaymentType: Int? = PaymentType.values().first().type
    /**
     * Mirrors the credit switch, but it is assigned only at the end of the switch listener. Code
     * that runs inside that listener therefore still sees the previous state.
     */
    private var isIxradorWalletChecked: Boolean = false
    lateinit var order: OrderResponse
    lateinit var cartItemsInteractor: CartItemsInteractor
    var isSkusAmount = false
    var skusAmount: Int = 0

    /**
     * Both lists are single-select. Each handler hands back the method remembered for the other
     * list and then clears it, so only one list carries a remembered method at a time. The pay-now
     * list starts remembering CASH.
     */
    private var lastSelectedLaterPaymentMethod: PaymentType? = null
    private var lastSelectedPaymentMethod: PaymentType? = PaymentType.CASH

    var shipmentList: List<List<CartListItem>>? = null
    /**
     * Read by the OPEN_CHANGE_PAYMENT_REQUEST_KEY listener. The change-payment dialog opens only
     * while this is non-null.
     */
    var orderId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored before any view exists, because every setup method and collector reads
        // orderSummary.
        this.orderSummary = args.orderSummary
        cartItemsInteractor = CartItemsInteractor()
        // Seeds totalOrderPrice with the discounted total carried in by the arguments.
        totalOrderPrice = orderSummary.totalPriceAfterDiscount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the expanded flag survives recreation. The other selections are rebuilt from the
        // view model and the collectors.
        if (savedInstanceState != null) {
            isCheckoutSectionExpanded =
                savedInstanceState.getBoolean(IS_CHECKOUT_SECTION_EXPANDED_KEY)
        }

        viewModelCart.checkIsFulFilledByIxrador {
            // Methods are requested with "0" when the order is fulfilled by Ixrador and "1"
            // otherwise.
            viewModel.loadPaymentMethods(if (it) "0" else "1")
        }

        // setupViews runs before setupListeners, so any listener that setupListeners attaches to
        // the same view replaces the one set during setupViews (tvCancel is one).
        setupViews()
        setupListeners()
        initObservers()

        // The result arrives through viewModel.creditBalance, which initObservers collects. The
        // credit switch and the enabled state of the payment rows read that value.
        viewModel.loadBalance()
    }

    private fun setupViews() {

        setupCheckoutSection()

        // Opens the map screen, passing IS_NEEDED as false in the bundle.
        binding.changeAddress.setOnClickWithDebounce {

            findNavController().navigate(
                R.id.action_checkout_to_mapsfragment,
                bundleOf("IS_NEEDED" to false)
            )

        }


        // The coordinates are written as "lat, lng" only when a latitude exists. Otherwise the
        // label keeps its layout text.
        if (sessionManager.shop?.addressCoordinates?.lat != null) {
            binding.tvLocationAddress.text =
                "${sessionManager.shop?.addressCoordinates?.lat ?: 0.0}, ${sessionManager.shop?.addressCoordinates?.lng}"
        }


        // Each copy button copies the account number shown beside it: this one copies the
        // top-level field and the next one copies the field inside the bank account block.
        binding.btnCopy.setOnClickWithDebounce {
            copyValueToClipboard(
                binding.accountNumber.text.toString(),
                requireContext()
            )
        }

        binding.bankAccountTnz.btnCopy.setOnClickWithDebounce {
            copyValueToClipboard(
                binding.bankAccountTnz.accountNumber.text.toString(),
                requireContext()
            )
        }

        binding.tvShippingAddress.text = sessionManager.shop?.address

        setupVoucherSection()
        setupVoucherListSection()
    }

    /**
     * The voucher area has two modes: a list of available vouchers (llVoucherList) and free-text
     * entry (llVoucherText). These two links switch between them.
     */
    private fun setupVoucherListSection() {
        binding.rvVoucher.adapter = createVoucherAdapter()
        binding.tvNewVoucher.setOnClickListener {
            handleApplyNewVoucherSection()
        }
        binding.tvSeeAvailableVouchers.setOnClickListener {
            handleSeeAllVoucherSection()
        }
    }

    /**
     * Switches to free-text mode. handleVoucherButtonClickView clears the field, re-enables it and
     * resets the button label to Apply.
     */
    fun handleApplyNewVoucherSection(){
        binding.llVoucherList.updateVisibility(false)
        binding.llVoucherText.updateVisibility(true)
        handleVoucherButtonClickView()
        amplitudeAnalyticsExecutor.trackEvent("Checkout_NewVoucher")
    }

    /**
     * If the button reads Remove, a typed voucher is still applied, so it is removed before the
     * list is shown. This keeps a typed code and a list pick from being active together.
     */
    private fun handleSeeAllVoucherSection() {
        binding.llVoucherList.updateVisibility(true)
        binding.llVoucherText.updateVisibility(false)
        if (binding.btnApplyVoucher.text == getString(R.string.remove))
            viewModel.removeVoucher()
        handleVoucherButtonClickView()
    }

    /**
     * The view-holder factory reads cartListItemsState.value each time a holder is created, so
     * every holder receives the bundles and cart items as they stand at that moment.
     */
    fun createVoucherAdapter(): SingleSelectUnSelectListAdapter<Voucher> {
        voucherAdapter = SingleSelectUnSelectListAdapter(
            VoucherViewHolder.VoucherDiffUtil,
            { parent ->
                VoucherViewHolder(layoutInflater, parent, onCheckedItem = { selectedVoucher ->
                    handleSelectedVoucher(selectedVoucher)
                }, orderSummary, viewModel.cartListItemsState.value.getBundlesAndCartItems())
            })
        return voucherAdapter
    }

    /**
     * selectedVoucher.isSelected is its state before this click. An unselected voucher is being
     * picked: the new-voucher link is disabled, the code is stored and validated against the
     * discounted total. A selected voucher is being dropped: the link is re-enabled, voucher
     * becomes null and the view model removes it.
     */
    private fun handleSelectedVoucher(selectedVoucher: Voucher) {
        binding.tvNewVoucher.updateEnabledWithAlpha(selectedVoucher.isSelected)
        voucher = if (!selectedVoucher.isSelected) selectedVoucher.voucherCode else null
        // item will be selected with click
        voucherAdapter.selectItem(voucherAdapter.currentList.indexOf(selectedVoucher))
        if (!selectedVoucher.isSelected) {
            amplitudeAnalyticsExecutor.trackEvent("Checkout_VoucherApply")
            viewModel.checkVoucher(selectedVoucher.voucherCode, orderSummary.totalPriceAfterDiscount)
        } else viewModel.removeVoucher()
    }

    /**
     * Looks the code up in the current list and hands its index to the adapter's selectItem, then
     * re-enables new-voucher entry. A null code passes -1 to selectItem, and an unknown code makes
     * no lookup call at all.
     */
    fun removeSelectedVoucher(voucherCode: String?){
        val selectedItem =
            voucherAdapter.currentList.find { it.voucherCode == voucherCode }
        selectedItem?.let {
            voucherAdapter.selectItem(voucherAdapter.currentList.indexOf(selectedItem))
        }
        binding.tvNewVoucher.updateEnabledWithAlpha(true)
        if (voucherCode ==null)
            voucherAdapter.selectItem(-1)

    }

    private fun setupListeners() {

        // This listener replaces the one set in setupCheckoutSection, since setupViews runs first.
        // It adds the back-to-cart analytics event.
        binding.tvCancel.setOnClickListener {
            findNavController().navigateUp()
            amplitudeAnalyticsExecutor.trackEvent("Checkout_BackToCart")
        }

        // Toggles the summary panel. expandCheckoutSection and collapseCheckoutSection both keep
        // isCheckoutSectionExpanded in step.
        binding.checkoutSection.root.setOnClickListener {
            if (isCheckoutSectionExpanded) {
                collapseCheckoutSection()
            } else {
                expandCheckoutSection()
            }
        }

        binding.etVoucher.addOnTextChangedWatcher(AfterTextChangedWatcher { editable ->
            updateVoucher(editable.toString())
        })
        // Every tap goes through handleVoucherButtonClick, which chooses between Remove and Apply
        // from the button's current label.
        binding.btnApplyVoucher.setOnClickWithDebounce { handleVoucherButtonClick() }
        binding.checkoutSection.btnCheckout.setOnClickListener { placeOrder() }

        // Refreshes the summary's balance from the latest creditBalance before computing how much
        // of it to use.
        binding.switchUseCredit.setOnCheckedChangeListener { _, isChecked ->
            orderSummary.creditBalance = viewModel.creditBalance.value


            // The credit used is capped at the order total. For example, a balance of 30 against a
            // total of 100 uses 30, and a balance of 150 against 100 uses 100. An unchecked
            // switch, or a missing balance, uses 0.
            orderSummary.creditBalanceInUse = if (isChecked) {
                orderSummary.creditBalance?.balance?.coerceAtMost(orderSummary.totalPrice) ?: 0.0
            } else {
                0.0
            }


            // Adds a DIGITAL_WALLET payment for the amount in use, or removes it when unchecked.
            // setupPriceSection then recomputes the cash and card-on-delivery shares from the new
            // amount.
            updatePaymentMethod(PaymentType.DIGITAL_WALLET, orderSummary.creditBalanceInUse, isChecked)
            setupPriceSection()
            viewModel.updateOrderSummary()

            // setupPriceSection rewrites tvAvailableCredits only while credit is in use.
            // Unchecking therefore resets it here to the plain balance without the strikethrough.
            if (!isChecked) {
                binding.tvAvailableCredits.text =
                    getString(
                        R.string.available_balance,
                        NumberHelper.getFormattedPrice(
                            requireContext(),
                            orderSummary.creditBalance?.balance ?: 0.0,
                            orderSummary.creditBalance?.currencyByCode
                        )
                    )
            }

            // Compares the raw balance with the total. With a balance of 120 and a total of 100
            // the wallet covers everything, so both method lists are disabled while the switch is
            // on.
            val isBalanceEnough = (viewModel.creditBalance.value?.balance ?: 0.0) >= orderSummary.totalPrice

            updateEnabledPaymentMethods(!(isChecked && isBalanceEnough))
            updateEnabledPaymentLaterMethods(!(isChecked && isBalanceEnough), isChecked)
            isIxradorWalletChecked = isChecked

        }
    }

    /**
     * The credit label gets two styles: bold over the whole text, then light over the part from
     * '(' up to and including ')'. The translated string must contain '(' before ')' for that
     * range to be valid.
     */
    private fun setupCheckoutSection() {
        binding.checkoutSection.btnCheckout.text = getString(R.string.place_order)
        val allText = getString(R.string.ixrador_credit_use_first)
        binding.switchUseCredit.text = SpannableStringBuilder(allText).apply {
            setSpan(
                TextAppearanceSpan(requireContext(),R.style.Text_Bold_Sapphire_SMedium),
                0,
                allText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TextAppearanceSpan(requireContext(),R.style.Text_Light_Sapphire_SMedium),
                allText.indexOf('('),
                allText.indexOf(')') + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Turns the note label into a one-shot opener for the note field.
        binding.tvAdditionalNote.setupShowNote()

        // Returning true consumes the key, so Enter is swallowed on key-down once the note already
        // has NOTE_MAX_LINES lines. Key-up and every other key fall through as false.
        binding.etNote.setOnKeyListener { view, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        (view as EditText).lineCount >= NOTE_MAX_LINES
                    } else false
                }
                else -> false
            }
        }

        binding.tvCancel.setOnClickListener { findNavController().navigateUp() }
    }

    /**
     * Called with false when the wallet covers the whole total. It reselects the current position
     * and then rebinds every row, so each row's isItemEnabled check runs again. With true, only
     * the rebind happens.
     */
    private fun updateEnabledPaymentMethods(enabled: Boolean) {
        with(binding) {
            paymentAdapter?.let {
                if(!enabled) {
                    it.selectItem(paymentAdapter!!.selectedPos)
                }
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * Same as the pay-now version when disabled. When re-enabled with the switch on, a selection
     * in the pay-now list clears this list's selection. With no pay-now selection, a selection
     * already in this list is moved to index 0. Every row is rebound afterwards.
     */
    private fun updateEnabledPaymentLaterMethods(enabled: Boolean, isChecked: Boolean) {
        with(binding) {
            paymentLaterAdapter?.let {
                if(!enabled){
                    it.selectItem(it.selectedPos) }
                else{
                    if(isChecked){
                        if(paymentAdapter!!.selectedPos!= RecyclerView.NO_POSITION){
                            it.selectItem(RecyclerView.NO_POSITION )
                        }
                        else{
                            if( it.selectedPos != RecyclerView.NO_POSITION){
                                it.selectItem(0)
                            }
                        }
                    }
                }

                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * The factory gets the item and shipment counts. The spacing decoration is added only when
     * none exists yet, so repeated setup does not stack the gaps.
     */
    fun setupOrdersRecyclerView(
        createOrderAdaptor: (totalSize: Int, shipmentSize: Int) -> DefaultAdapter<*>,
        itemSize: Int,
        shipmentSize: Int
    ) {
        binding.rvOrders.apply {
            adapter = createOrderAdaptor(itemSize, shipmentSize)
            if (itemDecorationCount == 0) addItemDecoration(createItemDecoration())
        }
    }

    lateinit var shipmentAdapter: DefaultAdapter<List<CartListItem>>

    /**
     * Built once and reused. totalSize and shipmentSize are not read here, and the item count
     * label is the size of the submitted nested lists flattened into one.
     */
    fun createOrdersAdapter(
        totalSize: Int,
        shipmentSize: Int
    ): DefaultAdapter<List<CartListItem>> {
        if (!::shipmentAdapter.isInitialized) {
            shipmentAdapter = DefaultAdapter(
                { parent, _ ->
                    ShipmentViewHolder(
                        layoutInflater,
                        parent,
                        {
                            amplitudeAnalyticsExecutor.trackEvent("Checkout_CEShipments")
                        })
                },
                diffCallback = ShipmentDiffUtil,
                onListSubmitted = { items ->
                    binding.tvOrderItems.text = String.format(
                        getString(R.string.order_items),
                        items?.flatten()?.size
                    )
                }
            )
        }
        return shipmentAdapter
    }
    lateinit var shipmentAdapterNew: DefaultAdapter<Shipment>

    /**
     * Built once, so the view holders and the count label keep the totalSize and shipmentSize from
     * the first call. Later calls with other sizes return the same adapter unchanged.
     */
    fun createOrdersAdapterNew(
        totalSize: Int,
        shipmentSize: Int
    ): DefaultAdapter<Shipment> {
        if (!::shipmentAdapterNew.isInitialized) {
            shipmentAdapterNew = DefaultAdapter(
                { parent, _ ->
                    ShipmentViewHolderOmp(
                        layoutInflater,
                        parent,
                        sendEvents = {
                            amplitudeAnalyticsExecutor.trackEvent("Checkout_CEShipments")
                        },
                        shipmentSize,
                        deliverySheetClicked = { shipment -> openDeliverySheet(shipment) },
                        addItem = { supplier ->
                            navigate(
                                CheckoutFragmentDirections.actionCheckoutSupplierDetails(supplier),
                                R.id.checkoutFragment
                            )
                        }
                    )

                },
                diffCallback = ShipmentDiffUtilOmp,
                onListSubmitted = { _ ->
                    binding.tvOrderItems.text = String.format(
                        getString(R.string.order_items),
                        totalSize
                    )
                }
            )
        }
        return shipmentAdapterNew
    }

    /**
     * U+2028 line separators in the schedule are turned into newlines before display. The same
     * directions are passed both to setNavigationValue and to the navigate call.
     */
    private fun openDeliverySheet(shipment: Shipment) {
        setNavigationValue(
            CheckoutFragmentDirections.actionCheckoutDeliverySheet(
                shipment.supplierName ,
                shipment.supplierDeliverySchedule.replace("\u2028", "\n")
            )
        )
        findNavController().navigate(
            CheckoutFragmentDirections.actionCheckoutDeliverySheet(
                shipment.supplierName ,
                shipment.supplierDeliverySchedule.replace("\u2028", "\n")
            )
        )
    }

    /**
     * Shared by the orders and both payment lists: vertical spacing of the gap_smedium dimension,
     * converted to whole pixels.
     */
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return LinearSpacingItemDecoration(
            resources.getDimension(R.dimen.gap_smedium).toInt(),
            false
        )
    }

    /**
     * With the item animator removed, the frequent notifyItemRangeChanged redraws from the credit
     * switch and handlers rebind rows without change animations.
     */
    fun setupPaymentMethodsRecyclerView() {
        binding.rvPaymentMethods.apply {
            adapter = createPaymentMethodsAdapter()
            if (itemDecorationCount == 0) addItemDecoration(createItemDecoration())
            itemAnimator = null
        }
    }

    /**
     * Toggles the list's expansion once before attaching the adapter. The pay-later header appears
     * only if some method supports pay-later, and both the arrow and the header toggle the list.
     */
    fun setupPaymentLaterMethodsRecyclerView() {
        updateExpansionOfList()
        binding.apply {
            rvPaymentLaterMethods.apply {
                adapter = createPaymentLaterMethodsAdapter()
                if (itemDecorationCount == 0) addItemDecoration(createItemDecoration())
                itemAnimator = null
            }
            val list = paymentLaterAdapter!!.currentList
            clPaymentLater.updateVisibility(list.isNotEmpty())
            ivDropdownArrow.setOnClickListener {
                updateExpansionOfList()
            }
            clPaymentLater.setOnClickListener {
                updateExpansionOfList()
            }
        }
    }

    /**
     * An arrow rotation of 180 means expanded. animate() changes the rotation over later frames,
     * so updatePaymentLaterMethodImageVisibility reads the rotation from before the toggle. As a
     * result the chosen method's icon shows while the list is being collapsed and hides while it
     * is being expanded. The default animation lasts 300 ms.
     */
    private fun updateExpansionOfList(duration: Long = 300): ImageView {
        binding.apply {
            if (binding.ivDropdownArrow.rotation == 180f) {
                binding.rvPaymentLaterMethods.updateVisibility(false)
                updatePaymentLaterMethodImageVisibility()
                binding.ivDropdownArrow.animate()
                    .rotation(0f)
                    .setDuration(duration)
                    .start()
            } else {
                binding.rvPaymentLaterMethods.updateVisibility(true)
                binding.ivDropdownArrow.animate()
                    .rotation(180f)
                    .setDuration(duration)
                    .start()
            }
        }
        return updatePaymentLaterMethodImageVisibility()
    }

    /**
     * Shows the pay-later icon only when the arrow reads 180.
     */
    private fun updatePaymentLaterMethodImageVisibility(): ImageView = with(binding) {
        ivPaymentMethod.apply { updateVisibility(ivDropdownArrow.rotation == 180f) }
    }

    /**
     * Draws the chosen pay-later method's icon as the background of the header image.
     */
    private fun updatePaymentLaterMethodImage(iconUrl: Int): ImageView = with(binding) {
        ivPaymentMethod.apply { setBackgroundResource(iconUrl) }
    }


    /**
     * Built once. Each row is enabled unless the credit switch is on and the balance reaches the
     * total. The total shown per row is read live from orderSummary, and a tap on the info icon
     * opens a popup only when the method has a description.
     */
    private fun createPaymentMethodsAdapter(): RecyclerView.Adapter<*> {
        if (paymentAdapter == null) {
            paymentAdapter =
                SingleSelectListAdapter(PaymentMethodDiffUtil, {
                    PaymentMethodViewHolder(
                        layoutInflater,
                        it,
                        onCheckedItem = { _, paymentMethod ->
                            orderPaymentType = paymentMethod.type
                            handlePaymentMethodChecked(paymentMethod)
                        },
                        isItemEnabled = {
                            val isBalanceNotEnough =
                                (viewModel.creditBalance.value?.balance ?: 0.0) < orderSummary.totalPrice
                            !binding.switchUseCredit.isChecked || isBalanceNotEnough
                        },
                        orderTotal = { orderSummary.totalPrice },
                        tellMeMore = { paymentMethod, ivPopup ->
                            if (!paymentMethod.description.isNullOrEmpty()) {
                                ivPopup.showPopupWindow(paymentMethod) {
                                    // A link tapped in the popup opens through the system
                                    // ACTION_VIEW handler.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(it)
                                    startActivity(intent)
                                }
                            }
                        }
                    )
                }, 0)
            // The pay-now list holds every session payment lookup except the wallet whose
            // isSupportingBnpl is exactly false. A null flag leaves a method out of both lists,
            // and null lookups leave the list empty.
            val methods =
                sessionManager.getPaymentLookups()
                    ?.filter { it != PaymentType.DIGITAL_WALLET && it.isSupportingBnpl == false }
            paymentAdapter!!.submitList(methods)
        }
        return paymentAdapter!!
    }

    /**
     * Same row setup as the pay-now list, but checks go to handlePaymentLaterMethodChecked and the
     * list holds only methods whose isSupportingBnpl is true.
     */
    private fun createPaymentLaterMethodsAdapter(): RecyclerView.Adapter<*> {
        if (paymentLaterAdapter == null) {
            paymentLaterAdapter =
                SingleSelectListAdapter(PaymentMethodDiffUtil, {
                    PaymentMethodViewHolder(
                        layoutInflater,
                        it,
                        onCheckedItem = { _, paymentMethod ->
                            orderPaymentType = paymentMethod.type
                            handlePaymentLaterMethodChecked(paymentMethod)
                        },
                        isItemEnabled = {
                            val isBalanceNotEnough =
                                (viewModel.creditBalance.value?.balance ?: 0.0) < orderSummary.totalPrice
                            !binding.switchUseCredit.isChecked || isBalanceNotEnough
                        },
                        orderTotal = { orderSummary.totalPrice },
                        tellMeMore = { paymentMethod, ivPopup ->
                            if (!paymentMethod.description.isNullOrEmpty()) {
                                ivPopup.showPopupWindow(paymentMethod) {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(it)
                                    startActivity(intent)
                                }
                            }
                        }
                    )
                })
            val methods =
                sessionManager.getPaymentLookups()
                    ?.filter { it != PaymentType.DIGITAL_WALLET && it.isSupportingBnpl == true }
            paymentLaterAdapter!!.submitList(methods)
        }
        return paymentLaterAdapter!!
    }

    /**
     * Handles a check in the pay-now list. It removes every non-wallet payment, adds the chosen
     * one for the full total, shows the fields that type needs, and hands the remembered pay-later
     * choice back to its adapter.
     */
    private fun handlePaymentMethodChecked(paymentMethod: PaymentType) {

        // While the wallet covers the whole total, a check changes nothing. The rows are only
        // redrawn so their disabled state shows again.
        if (isIxradorWalletChecked && (viewModel.creditBalance.value?.balance ?: 0.0) >= orderSummary.totalPrice) {
            if (this.paymentAdapter!!.currentList.size > 0) {
                this.paymentAdapter!!.notifyItemRangeChanged(0, this.paymentAdapter!!.itemCount)
            }
            return
        }

        (PaymentType.values().filter { it != PaymentType.DIGITAL_WALLET }).forEach {
            // At most one non-wallet payment remains in the map, next to any DIGITAL_WALLET entry.
            viewModel.payments.remove(it)
        }
        // The two phone-based types hide the bank block and show the phone field, with a hint that
        // names the method.
        if (paymentMethod == PaymentType.MPESA || paymentMethod == PaymentType.Airtel) {
            binding.bankAccountTnz.containerBankAccount.updateVisibility(false)
            binding.paymentMethodDetails.updateVisibility(true)
            binding.accountNumberText.setHint(
                getString(
                    R.string.number_to_mpsea, paymentMethod.name
                )
            )
        } else if (paymentMethod == PaymentType.BankTransfer) {
            // Bank transfer shows the bank account block. Like every other method, it also hides
            // and clears the phone field.
            binding.bankAccountTnz.containerBankAccount.updateVisibility(true)
            hidePaymentMethodEmpsaAritel()
        } else {
            binding.bankAccountTnz.containerBankAccount.updateVisibility(false)
            hidePaymentMethodEmpsaAritel()
        }

        // Records the full total for this method. For CASH and CARD_ON_DELIVERY, setupPriceSection
        // later lowers it to the total minus the credit in use.
        updatePaymentMethod(paymentMethod, orderSummary.totalPrice, true)
        // indexOf yields -1 when the method is not in this list.
        paymentAdapter!!.selectItem(paymentAdapter!!.currentList.indexOf(paymentMethod))

        // Passes the remembered pay-later method's index to that adapter's selectItem and then
        // forgets it, so the exchange happens once for each move from the pay-later list to this
        // one.
        if (lastSelectedLaterPaymentMethod != null) {
            paymentLaterAdapter!!.selectItem(
                paymentLaterAdapter!!.currentList.indexOf(
                    lastSelectedLaterPaymentMethod
                )
            )
            lastSelectedLaterPaymentMethod = null
        }
        lastSelectedPaymentMethod = paymentMethod
        // The pay-later header icon belongs to a pay-later choice, so it is hidden once a pay-now
        // method is picked.
        binding.ivPaymentMethod.updateVisibility(false)
        amplitudeAnalyticsExecutor.trackEvent(
            "Checkout_PaymentMethod",
            mapOf("paymentType" to getString(paymentMethod.eventName))
        )
    }

    /**
     * Hides the phone field and clears the number, so placeOrder does not validate a number left
     * over from an earlier choice.
     */
    private fun hidePaymentMethodEmpsaAritel() {
        binding.paymentMethodDetails.updateVisibility(false)
        binding.accountNumberText.setText("")
    }

    /**
     * The pay-later counterpart of handlePaymentMethodChecked. It shows the phone field for the
     * phone-based types but does not touch the bank block. It hands the remembered pay-now method
     * back to its adapter, then selects the pay-later row and shows that method's icon in the
     * header.
     */
    private fun handlePaymentLaterMethodChecked(paymentMethod: PaymentType) {
        // While the wallet covers the whole total, a check only redraws the rows and changes no
        // payment.
        if (isIxradorWalletChecked && (viewModel.creditBalance.value?.balance ?: 0.0) >= orderSummary.totalPrice) {
            if (this.paymentLaterAdapter!!.currentList.size > 0) {
                this.paymentLaterAdapter!!.notifyItemRangeChanged(
                    0,
                    this.paymentLaterAdapter!!.itemCount
                )
            }
            return
        }


        (PaymentType.values().filter { it != PaymentType.DIGITAL_WALLET })
            .forEach { viewModel.payments.remove(it) }
        updatePaymentMethod(paymentMethod, orderSummary.totalPrice, true)
        if (paymentMethod == PaymentType.MPESA || paymentMethod == PaymentType.Airtel) {
            binding.paymentMethodDetails.updateVisibility(true)
            binding.accountNumberText.setHint(
                getString(
                    R.string.number_to_mpsea,
                    paymentMethod.name
                )
            )
        }

        // Passes the remembered pay-now method's index to that adapter's selectItem and then
        // clears it, mirroring the step in handlePaymentMethodChecked.
        if (lastSelectedPaymentMethod != null) {
            paymentAdapter!!.selectItem(
                paymentAdapter!!.currentList.indexOf(
                    lastSelectedPaymentMethod
                )
            )
            lastSelectedPaymentMethod = null
        }
        paymentLaterAdapter!!.selectItem(
            paymentLaterAdapter!!.currentList.indexOf(
                paymentMethod
            )
        )
        lastSelectedLaterPaymentMethod = paymentMethod
        updatePaymentLaterMethodImage(paymentMethod.icon)
        amplitudeAnalyticsExecutor.trackEvent(
            "Checkout_PaymentMethod",
            mapOf("paymentType" to getString(paymentMethod.eventName))
        )
    }

    private fun setupVoucherSection() {

        with(binding) {
            btnApplyVoucher.setOnClickWithDebounce { handleVoucherButtonClick() }
            etVoucher.addOnTextChangedWatcher(AfterTextChangedWatcher { updateVoucher(it.toString()) })
        }
        binding.apply {
            val isVoucherValid = viewModel.voucherValidation?.isValid
            // The button is enabled when there is no voucher error message, or when a voucher code
            // exists and its validation is unknown or valid. For example, validation false, code
            // "X" and an error message present gives a disabled button.
            btnApplyVoucher.updateEnabledWithAlpha(
                !((isVoucherValid != true && isVoucherValid != null) || voucher == null)
                        || orderSummary.voucherErrorMessage == null
            )
            // Remove is shown only for a valid voucher with no error message. Every other state
            // shows Apply.
            btnApplyVoucher.text = if (isVoucherValid == true) {
                if (orderSummary.voucherErrorMessage == null) {
                    getString(R.string.remove)
                } else getString(R.string.apply)

            } else getString(R.string.apply)
        }

    }

    /**
     * Any edit stores the text as the current voucher, enables the button only for non-empty text
     * and clears the field error.
     */
    private fun updateVoucher(voucher: String) {
        binding.apply {
            this@CheckoutFragment.voucher = voucher
            binding.btnApplyVoucher.updateEnabledWithAlpha(voucher.isNotEmpty())
            etVoucher.hideError()
        }
    }

    /**
     * The button's label decides the action. Remove drops the voucher and resets the field. Apply
     * validates the stored code against the discounted total and does nothing while no code is
     * stored.
     */
    private fun handleVoucherButtonClick() {
        if (binding.btnApplyVoucher.text == getString(R.string.remove)) {
            viewModel.removeVoucher()
            handleVoucherButtonClickView()
        } else {
            amplitudeAnalyticsExecutor.trackEvent("Checkout_VoucherApply")
            viewModel.checkVoucher(voucher ?: return, orderSummary.totalPriceAfterDiscount)
        }
    }

    /**
     * Resets the text entry to an empty, editable field with an Apply button.
     */
    private fun handleVoucherButtonClickView() {
        binding.etVoucher.setText("")
        binding.etVoucher.setEditTextEnabled(true)
        binding.btnApplyVoucher.setText(R.string.apply)
    }

    /**
     * Validates the phone number for the first phone-based payment found in the map; the MPESA
     * type is checked before the Airtel type. The number is written into that payment before
     * checking. An empty number shows a required error and returns false; an invalid number shows
     * a format error and returns false. Without a phone-based payment the result is (true, null).
     * The second value names the method that was checked.
     */
    fun checkIfPaymentMethodRequiredAccountNumber(
        payments: EnumMap<PaymentType,
                Payment>, accountPhoneNumber: String
    ): Pair<Boolean, String?> {

        if (payments.containsKey(PaymentType.MPESA)) {
            val mpsea = payments[PaymentType.MPESA]
            mpsea?.paymentPhoneTransaction = accountPhoneNumber

            if (accountPhoneNumber.isEmpty()) {
                showErrorMessage(
                    getString(
                        R.string.validation_required_payment_phone, "MPESA"
                    )
                )
            } else if (!accountPhoneNumber.isValidTanzanianPhoneNumber()) {
                showErrorMessage(
                    getString(
                        R.string.validation_valid_payment_phone, "MPESA"
                    )
                )
                return Pair(false, "MPESA")
            }

            // An empty number reaches this line after its error was shown. isNotEmpty then turns
            // it into false.
            return Pair(accountPhoneNumber.isNotEmpty(), "MPESA")
        } else if (payments.containsKey(PaymentType.Airtel)) {
            val airtel = payments[PaymentType.Airtel]
            airtel?.paymentPhoneTransaction = accountPhoneNumber
            if (accountPhoneNumber.isEmpty()) {
                showErrorMessage(
                    getString(
                        R.string.validation_required_payment_phone, "Airtel"
                    )
                )
            } else if (!accountPhoneNumber.isValidTanzanianPhoneNumber()) {
                showErrorMessage(
                    getString(
                        R.string.validation_valid_payment_phone, "Airtel"
                    )
                )
                return Pair(false, "Airtel")
            }
            return Pair(accountPhoneNumber.isNotEmpty(), "Airtel")


        }

        return Pair(true, null)


    }

    /**
     * Ordering stops here when the phone check fails. The check has already shown its error
     * message.
     */
    private fun placeOrder() {
        checkIfPaymentMethodRequiredAccountNumber(
            viewModel.payments,
            binding.accountNumberText.text.toString()
        ).apply {
            if (!first) return@placeOrder
        }

        amplitudeAnalyticsExecutor.trackEvent(
            "Cart_Placeorder",
            mapOf(
                "Order_Value" to orderSummary.totalPrice,
                "Added Note" to (binding.tvAdditionalNote.text)
            )
        )

        // The voucher goes with the order only if the last validation was valid. Otherwise null is
        // sent, even when text is still in the field.
        viewModel.placeOrder(
            binding.etNote.text.toString(),
            if (viewModel.voucherValidation?.isValid == true) voucher else null
        )
    }

    /**
     * EnumMap keeps one payment per type, so adding again replaces the amount and removing an
     * absent type does nothing.
     */
    private fun updatePaymentMethod(
        paymentType: PaymentType,
        creditBalance: Double,
        shouldBeAdded: Boolean
    ) {
        if (shouldBeAdded) {
            viewModel.payments[paymentType] = Payment(
                creditBalance,
                paymentType.type
            )
        } else {
            viewModel.payments.remove(paymentType)
        }
    }

    /**
     * Brings the payments map and the price panel in line with orderSummary. It is called from the
     * credit switch and, through the public API, from the summary collectors.
     */
    fun setupPriceSection() {
        with(orderSummary) {
            // Both rows are gated by the expanded flag, so a refresh never reveals them while the
            // panel is collapsed.
            val shouldCheckoutGroupBeVisible = promotionsDiscount != 0.0 && isCheckoutSectionExpanded
            val shouldCheckoutVoucherBeVisible =
                !voucher.isNullOrEmpty() && viewModel.voucherValidation?.isValid == true && isCheckoutSectionExpanded && (orderSummary.voucherDiscount ?: 0.0) > 0.0


            if (orderSummary.creditBalanceInUse > 0.0) {

                // Only updates an existing DIGITAL_WALLET entry with the credit in use. It never
                // adds one; the credit switch does that.
                viewModel.payments.computeIfPresent(PaymentType.DIGITAL_WALLET) { paymentType: PaymentType, _: Payment ->
                    Payment(
                        orderSummary.creditBalanceInUse,
                        paymentType.ordinal
                    )
                }
                // The balance text is struck through from its first space to the end, and the
                // remaining balance is appended after it. For example, a balance of 30 with 30 in
                // use shows the struck balance followed by 0. The remainder never goes below 0.
                binding.tvAvailableCredits.text = getString(
                    R.string.available_balance,
                    NumberHelper.getFormattedPrice(
                        requireContext(),
                        viewModel.creditBalance.value?.balance ?: 0.0,
                        viewModel.creditBalance.value?.currencyByCode
                    )
                ).let {
                    SpannableStringBuilder(it).apply {
                        setSpan(
                            TextAppearanceSpan(requireContext(),R.style.Text_Bold_Sapphire_XSmall),
                            0,
                            it.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StrikethroughSpan(),
                            it.indexOf(' '),
                            it.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(
                            "  "+
                            NumberHelper.getFormattedPrice(
                                requireContext(),
                                viewModel.creditBalance.value?.let {
                                    (it.balance - orderSummary.creditBalanceInUse).coerceAtLeast(0.0)
                                },
                                viewModel.creditBalance.value?.currencyByCode
                            )
                        )

                    }
                }

                binding.tvRestOfCredits.text = NumberHelper.getFormattedPrice(requireContext(), orderSummary.creditBalanceInUse, viewModel.creditBalance.value?.currencyByCode)
            }

            // Cash and card on delivery pay what the credit does not cover. For example, a total
            // of 100 with 30 credit in use gives 70. These entries are updated only when they
            // already exist.
            viewModel.payments.computeIfPresent(PaymentType.CARD_ON_DELIVERY) { paymentType: PaymentType, _: Payment ->
                Payment(
                    totalPrice - creditBalanceInUse,
                    paymentType.ordinal
                )
            }
            viewModel.payments.computeIfPresent(PaymentType.CASH) { paymentType: PaymentType, _: Payment ->
                Payment(
                    totalPrice - creditBalanceInUse,
                    paymentType.ordinal
                )
            }

            // The units label uses a quantity string, so its plural form follows
            // orderSummary.units.
            binding.checkoutSection.apply {
                tvUnitsCount.text =
                    resources.getQuantityString(
                        R.plurals.units_count_placeholder,
                        orderSummary.units,
                        orderSummary.units
                    )
                tvPriceCollapsed.text =
                    NumberHelper.getFormattedPrice(
                        requireContext(),
                        orderSummary.totalPrice,
                        ProductFormatter.getCurrency()
                    )

                tvTotalBeforeDiscountValue.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    orderSummary.totalPriceBeforeDiscount,
                    ProductFormatter.getCurrency()
                )
                // The discount is shown as amount and percent, each with up to two fraction
                // digits.
                tvTotalDiscountValue.text =
                    getString(
                        R.string.total_discount_placeholders,
                        ProductFormatter.getCurrency(),
                        NumberHelper.getFormatWithMaxFractionDigits(
                            orderSummary.totalDiscount,
                            2
                        ),
                        NumberHelper.getFormatWithMaxFractionDigits(
                            orderSummary.totalDiscountPercent, 2
                        )
                    )

                tvTotalAfterDiscountValue.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    orderSummary.totalPriceAfterDiscount,
                    ProductFormatter.getCurrency()
                )

                tvPromotionsDiscountValue.text = "- " + NumberHelper.getFormattedPrice(
                    requireContext(),
                    orderSummary.promotionsDiscount,
                    ProductFormatter.getCurrency()
                )
                tvVoucherDiscountValue.text = "- " + NumberHelper.getFormattedPrice(
                    requireContext(),
                    orderSummary.voucherDiscount,
                    ProductFormatter.getCurrency()
                )

                // The credit-in-use label is shown only while some credit is applied.
                binding.tvRestOfCredits.updateVisibility(orderSummary.creditBalanceInUse > 0.0)

                groupPromotions.updateVisibility(shouldCheckoutGroupBeVisible)
                groupVoucher.updateVisibility(shouldCheckoutVoucherBeVisible)
                tvOrdersTotalValue.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    orderSummary.totalPrice,
                    ProductFormatter.getCurrency()
                )
            }
        }
    }

    /**
     * Sets up three kinds of wiring: result listeners on the child fragment manager for dialogs
     * shown by this fragment, result listeners on the parent manager for screens outside it, and
     * one coroutine per view-model flow. All of these are tied to the view's lifecycle.
     */
    private fun initObservers() {


        // Closing the generic warning dialog leaves checkout.
        childFragmentManager.setFragmentResultListener("warning_dialog_fragment_request_key", viewLifecycleOwner) { _, _ ->
            findNavController().navigateUp()
        }

        // Confirming the pending-payment warning returns to the cart, switches MainFragment to the
        // account tab and tells the parent to open the order history.
        childFragmentManager.setFragmentResultListener(PENDING_PAYMENT_REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            findNavController().popBackStack(R.id.menu_cart, false)
            mainFragment?.switchToAccountTab()
            setFragmentResult("to_order_history_request_key", bundleOf())
        }

        // A cancelled payment and a failed payment change both lead to the same pending-payment
        // warning.
        setFragmentResultListener("payment_cancelled_request_key") { _, _ ->
            showPendingPaymentWarning()
        }
        setFragmentResultListener("payment_change_failed_request_key") { _, _ ->
            showPendingPaymentWarning()
        }

        // Payment screens report back here. Whatever sits above checkout is popped first, so the
        // follow-up dialog opens from checkout.
        setFragmentResultListener("payment_result_request_key") { _, args ->
            val isPaymentSuccessful =
                args.getBoolean("payment_is_successful_key", false)
            val paymentUrl: String? = args.getString("payment_url_key")
            // The order id is read as a Long, and it is 0 when the bundle lacks the key.
            val orderId: Long = args.getLong("payment_date_key", 0)

            if (findNavController().currentDestination?.id != R.id.checkoutFragment) {
                findNavController().popBackStack(R.id.checkoutFragment, false)
            }

            // Success opens the order-submitted dialog. Failure with a payment URL opens the
            // failed dialog with that URL. Failure without a URL changes nothing beyond the pop
            // above.
            if (isPaymentSuccessful) {
                navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToOrderSubmittedDialog(),
                    R.id.checkoutFragment
                )
            } else if (paymentUrl != null) {

                navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToOrderPaymentFailedDialog(
                        orderId,
                        paymentUrl
                    ),
                    R.id.checkoutFragment
                )
            }

        }

        // Each flow has its collector: the progress dialog for this view model's and the cart
        // view model's loading, the error codes checkout answers itself, the shipments (from the
        // cart, or from the validation when no item is fulfilled by Ixrador), the summary, the
        // payment methods, the placed order, cart changes found on placing, the balance, the
        // payment change, the vouchers and their validation.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect(ProgressCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModelCart.isLoading.collect(ProgressStateCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.checkoutError.collect(ErrorCodeCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.cartListItemsState.collect(ShipmentListCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModelCart.orderShipmentsValidate.collect { CheckoutFragmentOrderResponseHandler(this@CheckoutFragment).handle(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.orderSummary.collect(CheckoutFragmentOrderSummaryCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.paymentMethodStateFlow.collect(CheckoutFragmentPaymentMethodsCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.onOrderPlaced.collect(CheckoutFragmentOrderCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.onOrderValidationFailed.collect(CheckoutFragmentOrderValidationFailedCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.creditBalance.collect(CheckoutFragmentCreditBalanceCollector(this@CheckoutFragment))
        }
        // collectRepeatedState/paymentMethodRepeatedState were collected here to show a checkout
        // error message: no class declares them, and the view model's errors reach the screen
        // through errorFlow, which BaseFragment shows.

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // collectLatest cancels the previous block when a new value arrives. If true is
            // followed by false after 200 ms, the true block is cancelled, and the false block
            // waits 1500 ms before hiding, so loading stays up for about 1700 ms.
            viewModel.isOrderSummaryLoadInProgress.collectLatest {
                if (it)
                    CheckoutFragmentLoadingObserver(this@CheckoutFragment)(true)

                // For keeping loading visible for 1500 ms at least
                delay(1500)
                CheckoutFragmentLoadingObserver(this@CheckoutFragment)(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The collector gets this coroutine scope as well as the fragment.
            viewModel.paymentMethodChanged.collect(PaymentNavigationCollector(this, this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.voucherListFlow.collect(VoucherListCollector(this@CheckoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The observer starts its own collection inside this coroutine, so it stops together
            // with the view's lifecycle.
            CheckoutFragmentVoucherValidationObserver(this@CheckoutFragment).observe()
        }

        // The choose-to-pay dialog returns its selected payments and an order id. A bundle without
        // the list is ignored, and a missing id reads as 0.
        childFragmentManager.setFragmentResultListener(
            "payment_method",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedPaymentMethods = bundle.getProperParcelableArrayList(
                "selected_payment_methods",
                Payment::class.java
            ) ?: return@setFragmentResultListener
            val id = bundle.getInt("order_id")
            viewModel.changePaymentMethod(
                id,
                selectedPaymentMethods
            )
        }

        // Opens the choose-to-pay dialog for the current total only when both an order id and a
        // loaded credit balance exist. Otherwise the request is dropped.
        setFragmentResultListener(OPEN_CHANGE_PAYMENT_REQUEST_KEY) { _, _ ->
            orderId?.let { id ->
                viewModel.creditBalance.value?.let {
                    selectPaymentMethod(orderSummary.totalPrice, id, it)
                }
            }
        }

    }

    /**
     * True when the placed order carries a payment URL.
     */
    fun shouldNavigateToCardPayment(orderResponse: OrderResponse) = orderResponse.paymentData?.paymentUrl != null

    private fun selectPaymentMethod(totalDue: Double, orderId: Int, creditBalance: CreditBalance) {
        ChooseToPayDialogFragment.show(childFragmentManager, totalDue, orderId, creditBalance)
    }

    /**
     * The credit row is shown only when the session's payment lookups include DIGITAL_WALLET. Its
     * alpha and the switch follow isEnabled.
     */
    fun updateIxradorCreditSectionEnabled(isEnabled: Boolean) {
        binding.llIxradorCredit.updateVisibility(sessionManager.getPaymentLookups()
            ?.contains(PaymentType.DIGITAL_WALLET))
        binding.llIxradorCredit.updateEnabledWithAlpha(isEnabled)
        binding.switchUseCredit.updateEnabled(isEnabled)
    }

    fun showCartChangesFound() {
        findNavController().navigateUp()
    }

    /**
     * Acts only when the summary carries a voucher error message that resolves to text. It then
     * shows the message, resets the field to an empty editable state and removes the voucher.
     */
    fun showVoucherError(orderSummary: OrderSummary?) {
        orderSummary?.voucherErrorMessage?.getString(requireContext())?.let {
            showVoucherWarningDialog(it)
            binding.etVoucher.hideError()
            binding.etVoucher.setText("")
            binding.etVoucher.setEditTextEnabled(true)
            viewModel.removeVoucher()
        }
    }

    /**
     * The warning is shown only while the fragment is resumed. Results that arrive at any other
     * time show nothing.
     */
    private fun showPendingPaymentWarning() {
        if (isResumed) {
            WarningDialogFragment.show(
                getString(R.string.pending_payment),
                getString(R.string.pending_payment_description),
                getString(R.string.view_order_list),
                childFragmentManager,
                isSingleButton = true,
                requestKey = PENDING_PAYMENT_REQUEST_KEY
            )
        }
    }

    companion object {

        /**
         * Bundle key for the expanded flag of the summary panel.
         */
        private const val IS_CHECKOUT_SECTION_EXPANDED_KEY = "is_checkout_section_expanded_key"
        /**
         * Line limit for the order note, enforced on Enter by the key listener in
         * setupCheckoutSection.
         */
        private const val NOTE_MAX_LINES = 5

        /**
         * Public so that other screens can request the change-payment dialog through a fragment
         * result.
         */
        const val OPEN_CHANGE_PAYMENT_REQUEST_KEY = "open_change_payment_request_key"
        const val ORDER_IS_ADDED_REQUEST_KEY = "order_is_added"
        private const val PENDING_PAYMENT_REQUEST_KEY = "pending_payment_request_key"
    }

    /**
     * On the first tap the label is realigned to the start, loses its drawables and reveals the
     * note field. It then removes its own listener, so later taps do nothing.
     */
    private fun TextView.setupShowNote() {
        setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Checkout_AddNote")
            (this.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            binding.etNote.updateVisibility(true)
            setOnClickListener(null)
        }
    }

    /**
     * Hides every detail group and shows the single collapsed price. The arrow rotation of 0 marks
     * the collapsed state.
     */
    private fun collapseCheckoutSection() {
        with(binding.checkoutSection) {
            groupExpanded.updateVisibility(false)
            groupPromotions.updateVisibility(false)
            groupVoucher.updateVisibility(false)
            tvPriceCollapsed.updateVisibility(true)
            ivArrowBottom.rotation = 0f

            isCheckoutSectionExpanded = false
        }
    }

    private fun showVoucherWarningDialog(description: String) {
        WarningDialogFragment.show(
            title = getString(R.string.voucher_cannot_be_applied),
            message = description,
            actionTitle = getString(R.string.got_it),
            fragmentManager = childFragmentManager,
            isSingleButton = true,
            shouldSendResult = false
        )
    }

    private fun showNotEnoughBalanceError() {
        WarningDialogFragment.show(
            title = getString(R.string.ixrador_credit_cannot_be_used),
            message = getString(R.string.ixrador_credit_error_message),
            actionTitle = getString(R.string.got_it),
            fragmentManager = childFragmentManager,
            isSingleButton = true,
            shouldSendResult = false
        )
    }

    /**
     * Shows promotions only for a non-zero promotion discount. The voucher row needs a code, a
     * valid validation and a non-null, non-zero voucher discount.
     */
    private fun expandCheckoutSection() {
        binding.checkoutSection.apply {
            groupExpanded.updateVisibility(true)
            groupPromotions.updateVisibility(orderSummary.promotionsDiscount != 0.0)
            groupVoucher.updateVisibility( !voucher.isNullOrEmpty() && viewModel.voucherValidation?.isValid == true && orderSummary.voucherDiscount != null && orderSummary.voucherDiscount != 0.0 )
            tvPriceCollapsed.updateVisibility(false)
            // When the summary has an unavailable price, the before-discount and total-discount
            // rows and their divider stay hidden.
            val isVisible = !(viewModel.orderSummary.value?.hasUnavailablePrice ?: false)
            binding.checkoutSection.tvTotalBeforeDiscountValue.updateVisibility(isVisible)
            binding.checkoutSection.tvTotalBeforeDiscountTitle.updateVisibility(isVisible)
            binding.checkoutSection.tvTotalDiscountTitle.updateVisibility(isVisible)
            binding.checkoutSection.tvTotalDiscountValue.updateVisibility(isVisible)
            binding.checkoutSection.divider1.updateVisibility(isVisible)
            ivArrowBottom.rotation = 180f

            isCheckoutSectionExpanded = true
        }
    }

    /**
     * Checkout handles these codes itself. A short balance shows a dialog, and credit exceeding
     * the total reloads both the balance and the summary, so the capped amount is computed again.
     */
    fun handleErrorCode(errorCode: CheckoutErrorCodes) {
        when (errorCode) {
            CheckoutErrorCodes.NOT_ENOUGH_BALANCE_ERROR_CODE -> showNotEnoughBalanceError()
            CheckoutErrorCodes.DIGITAL_WALLET_EXCEEDS_ORDER_TOTAL_DUE_ERROR_CODE -> {
                viewModel.loadBalance()
                viewModel.updateOrderSummary()
            }
        }
    }

    // One listener instance, so the same object is registered and later unregistered
    private val onLanguageChanged =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "language") {
                viewModel.tryAgain()
            }
        }

    /**
     * Registered only between onResume and onPause, so a language change while paused does not
     * trigger tryAgain.
     */
    override fun onResume() {
        super.onResume()
        preferencesManager.registerOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    override fun onPause() {
        super.onPause()
        preferencesManager.unregisterOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    /**
     * Stores only the expanded flag. onViewCreated reads it back when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(IS_CHECKOUT_SECTION_EXPANDED_KEY, isCheckoutSectionExpanded)
    }

}
