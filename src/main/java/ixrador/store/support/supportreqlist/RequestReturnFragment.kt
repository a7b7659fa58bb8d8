/*
 * Lets the user pick items from one shipment of an order to return, give each a reason and
 * quantity, and submit the request. The selected shipment id and the order details come from an
 * activity-scoped OrderDetailsViewModel. The matching suborder's bundle and item lines become rows
 * in arrayList, which the adapter draws and which the row callbacks change in place. A reason is
 * chosen in a bottom sheet whose result comes back under SELECT_REASON_REQUEST_KEY and is applied
 * to the remembered row. Submitting hands the list to the view model; when it reports success, the
 * form is hidden, the shared order details are reset and a complaint dialog opens.
 */
package ixrador.store.support.supportreqlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentRequestReturnBinding
import ixrador.store.main.MainFragment
import ixrador.store.orders.details.OrderDetailsViewModel
import ixrador.store.support.data.model.reasonsArrayName
import ixrador.store.support.viewholder.ItemBundleReturnViewHolder
import ixrador.store.support.viewholder.ItemProductReturnViewHolder
import ixrador.store.support.viewholder.OrderListItemReturnOrder
import ixrador.store.support.viewholder.ReturnListDiffCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RequestReturnFragment : BaseFragment<RequestReturnViewModel>() {

    override val viewModel: RequestReturnViewModel by viewModel()
    private val orderDetailsViewModel: OrderDetailsViewModel by activityViewModel()

    private val binding by viewBinding(FragmentRequestReturnBinding::inflate)
    /**
     * Built by returnShipmentAdapter; any use before onViewCreated has called it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderItemsAdapter: RecycleAdaptor<OrderListItemReturnOrder>

    /**
     * Row whose reason sheet was opened last; it is null until the first sheet opens and is never
     * cleared afterwards.
     */
    private var selectItemIdPosition: Int? = null
    /**
     * The same instance is handed to the adapter, and every callback edits it by position.
     */
    val arrayList = ArrayList<OrderListItemReturnOrder>()
    var shipmentId: Int? = null
    var orderId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the collectors and the RecyclerView setup below, because both read
        // orderItemsAdapter.
        returnShipmentAdapter()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new shipment id replaces the stored one and is forwarded to this screen's view
            // model.
            orderDetailsViewModel.orderSelectedShipmentId.collectLatest {
                shipmentId = it
                viewModel.setOrderSelectedShipmentId(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Null states are skipped. If shipmentId is still null or matches no suborder, both
            // lookups give null and the list is emptied. Bundles come first, so 2 bundle lines and
            // 3 item lines give 5 rows with items at positions 2 to 4; every row starts
            // unselected, with no reason and a quantity of 1. Any exception here is swallowed.
            orderDetailsViewModel.orderDetailsState.mapNotNull { it }.collectLatest { state ->
                try {
                    orderId = state.id
                    val suborderItems = state.suborders?.find { it.id == shipmentId }?.itemLines
                    val suborderBundle = state.suborders?.find { it.id == shipmentId }?.bundleLines

                    val bundles = suborderBundle?.map {
                        OrderListItemReturnOrder.Bundle(
                            it.itemLineId,
                            null,
                            false,
                            1,
                            it
                        )
                    } ?: emptyList()

                    // Item rows take the itemLineId of the first supplier, or null when suppliers
                    // is null or empty.
                    val items = suborderItems?.map {
                        OrderListItemReturnOrder.Item(
                            it.suppliers?.firstOrNull()?.itemLineId,
                            null,
                            false,
                            1,
                            it
                        )
                    } ?: emptyList()

                    val shipment = bundles + items

                    arrayList.clear()
                    arrayList.addAll(shipment)

                    // A full refresh is used because the list contents were replaced in place.
                    orderItemsAdapter.notifyDataSetChanged()

                } catch (_: Exception) {
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Only true values act; false emissions do nothing.
            viewModel.isReturnOrderSubmit.collectLatest { isReturnOrder ->
                if (isReturnOrder) {
                    try {
                        arrayList.clear()
                        // "Return Request ID" is always sent as null, and the count is read from
                        // the view model at this moment.
                        val map = mapOf(
                            "Order ID" to orderId,
                            "Shipment ID" to shipmentId,
                            "Return Request ID" to null,
                            "Count Of Returned Items" to viewModel.selectedItemCount
                        )
                        amplitudeAnalyticsExecutor.trackEvent(
                            eventName = "Submit_ReturnRequest",
                            eventProperties = map
                        )

                        binding.rvReturnShipment.updateVisibility(false)
                        binding.tvReturn.updateVisibility(false)
                        binding.tvReturnHint.updateVisibility(false)
                        binding.btnSubmitRequest.updateVisibility(false)
                        restOrderDetailsData()
                        openComplaintDialog()
                    } catch (_: Exception) {
                    }
                }
            }
        }
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvCancel.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.rvReturnShipment.apply {
            adapter = orderItemsAdapter
            addItemDecoration(LinearSpacingItemDecoration(resources.getDimension(R.dimen.gap_smedium).toInt(), false))
        }

        binding.btnSubmitRequest.setOnClickListener {
            // The whole list is passed, including rows that are not selected.
            viewModel.validateRequest(arrayList)
        }

        // On this result the stack is popped back to menu_cart and menu_cart stays. MainFragment
        // switches to the account tab when it is found. The same key is then re-sent, with an
        // empty bundle, through this fragment's own setFragmentResult.
        childFragmentManager.setFragmentResultListener(
            "to_complaint_submitted_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            findNavController().popBackStack(R.id.menu_cart, false)
            mainFragment?.switchToAccountTab()
            setFragmentResult(
                "to_complaint_submitted_request_key",
                bundleOf()
            )
        }
        // getInt gives 0 when "reason_id" is missing. The reason lands on the last row that opened
        // the sheet.
        setFragmentResultListener(SELECT_REASON_REQUEST_KEY) { _, bundle ->
            val reasonId = bundle.getInt("reason_id")
            selectItemIdPosition?.let { updateReason(arrayList, it, reasonId, orderItemsAdapter) }
        }

    }

    /**
     * Writes the reason and then redraws only that row.
     */
    private fun updateReason(
        dataList: ArrayList<OrderListItemReturnOrder>,
        position: Int,
        reasonId: Int,
        adapter: RecycleAdaptor<OrderListItemReturnOrder>
    ) {
        dataList[position].reason = reasonId
        adapter.notifyItemChanged(position)
    }

    /**
     * Checking keeps the row's current reason, while unchecking clears it. Either way the quantity
     * goes back to 1, and only unchecking redraws the row.
     */
    private fun selectItem(
        dataList: ArrayList<OrderListItemReturnOrder>,
        adapter: RecycleAdaptor<OrderListItemReturnOrder>,
        position: Int,
        isCheck: Boolean
    ) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            val item = dataList[position]
            item.isSelected = isCheck
            item.reason = if (isCheck) item.reason else null
            item.returnQuantity = 1
            if (!isCheck) adapter.notifyItemChanged(position)
        }
    }

    /**
     * Stores the quantity without notifying the adapter.
     */
    private fun updateQuantity(
        dataList: ArrayList<OrderListItemReturnOrder>,
        position: Int,
        quantity: Int
    ) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            dataList[position].returnQuantity = quantity
        }
    }

    /**
     * Item rows (type 1) get a product holder with three callbacks: select, open reason and change
     * quantity. Bundle rows (type 2) get a holder with no callbacks. The callbacks ignore their
     * list argument and edit arrayList.
     */
    private fun returnShipmentAdapter() {
        orderItemsAdapter =
            RecycleAdaptor(
                viewHolderProvider = { parent, viewType ->
                    if (viewType == TYPE_BUNDLE_LINE)
                        ItemBundleReturnViewHolder(layoutInflater, parent)
                    else ItemProductReturnViewHolder(
                        layoutInflater,
                        parent,
                        { _, isChecked, position ->
                            selectItem(
                                arrayList,
                                orderItemsAdapter,
                                position,
                                isChecked
                            )
                        },
                        { modalTitleId, modalBody, currentSelectedQuantity, itemPosition ->
                            selectItemIdPosition = itemPosition
                            // The title id passed by the holder is not used; the sheet title
                            // always comes from R.string.select_reason.
                            openReasonSheet(modalBody, currentSelectedQuantity)
                        },
                        { quantity, dataList, position ->
                            updateQuantity(arrayList, position, quantity)
                        }
                    )
                },
                viewHolderTypeProvider = {
                    when (it) {
                        is OrderListItemReturnOrder.Item -> TYPE_ITEM_LINE
                        is OrderListItemReturnOrder.Bundle -> TYPE_BUNDLE_LINE
                    }
                },
                diffCallback = ReturnListDiffCallback,
                arrayListInstructions = arrayList
            )
        // onViewCreated assigns this adapter again when it sets up the RecyclerView.
        binding.rvReturnShipment.adapter = orderItemsAdapter
    }

    /**
     * Reason labels are resolved from the resource ids that reasonsArrayName returns. The quantity
     * label joins, for example, " 3 X" with the amount_units plural for 3, wrapped for
     * right-to-left layouts by StringHelper. The sheet replies under SELECT_REASON_REQUEST_KEY,
     * and navigation errors are only logged.
     */
    private fun openReasonSheet(modalBody: String, itemQuantity: Int) {
        try {
            val title = getString(R.string.select_reason)
            val reasons = reasonsArrayName().map { getString(it) }.toTypedArray()
            val quantityFormat = StringHelper.concatStringWithUnicodeWrappedIfRTL(
                " $itemQuantity X",
                resources.getQuantityString(
                    R.plurals.amount_units,
                    itemQuantity,
                    itemQuantity
                )
            )
            navigate(
                RequestReturnFragmentDirections.actionRequestReturnFragmentToGeneralSingleSelectAlphabetListBottomSheetFragment(
                    title,
                    "",
                    SELECT_REASON_REQUEST_KEY,
                    modalBody,
                    quantityFormat,
                    items = reasons
                ), curDestination = R.id.requestReturnFragment
            )
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }


    // MainFragment hosts this screen two levels up, through the nav host fragments
    private val mainFragment: MainFragment?
        get() {
            val shippingHostFragment: Fragment? = parentFragment
            val supportNavHostFragment: Fragment? = shippingHostFragment?.parentFragment
            // The safe cast gives null when the hierarchy differs, and the caller's ?. then skips
            // the tab switch.
            return supportNavHostFragment as? MainFragment?
        }

    companion object {
        /**
         * The request key given to the reason sheet and listened for in onViewCreated.
         */
        const val SELECT_REASON_REQUEST_KEY: String = "select_reason"
        /**
         * View type ids returned by viewHolderTypeProvider and checked in viewHolderProvider.
         */
        private const val TYPE_ITEM_LINE = 1
        private const val TYPE_BUNDLE_LINE = 2

    }

    /**
     * Opens the complaint dialog with an empty complaint number; a navigation exception is printed
     * to standard output.
     */
    internal fun openComplaintDialog() {
        try {
            navigate(
                RequestReturnFragmentDirections.actionRequestReturnFragmentToComplaintDialog(
                    complaintNumber = ""
                ),
                curDestination = R.id.requestReturnFragment
            )
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    /**
     * Delegates to the shared view model, so every screen collecting its order details sees the
     * reset.
     */
    internal fun restOrderDetailsData() {
        orderDetailsViewModel.restOrderDetails()
    }
}
