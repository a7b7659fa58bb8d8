/*
 * Shows a centered dialog that asks for a reason to cancel an order and, on confirmation, returns
 * the order id, the chosen reason's id and any free-text reason to the parent fragment manager as
 * a fragment result under REQUEST_KEY. Callers open it through show, which puts the order id in
 * the arguments bundle. The spinner lists every CancelationReasons value. Picking a reason updates
 * the shown label, turns the arrow back down, enables the confirm button and shows the free-text
 * card only for Other.
 */
package ixrador.store.orders.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogCancelOrderBinding
import ixrador.store.orders.data.model.CancelationReasons
import ixrador.store.orders.history.view_holder.SpinnerCancelationAdpter

class CancelOrderDialogFragment : BaseCenterDialogFragment<BaseViewModel>() {
    private val binding by viewBinding(DialogCancelOrderBinding::inflate)
    private var adaptorCancelation : SpinnerCancelationAdpter? = null

    // Skips the first selection callback, fired when the adapter is attached.
    var dontTriggerFirstTime = true

    companion object {
        const val ORDER_ID_KEY = "order_id_key"
        const val REQUEST_KEY = "cancel_order_dialog_fragment_request_key"
        const val CANCELATIONREASON = "cancellation_reason"
        const val CANCELETION_OTHER_TEXT = "cancellation_other_reason"

        /**
         * The tag is the class's canonical name; a listener for REQUEST_KEY on the same fragment
         * manager receives the result.
         */
        fun show(orderId: Int, fragmentManager: FragmentManager) {
            newInstance(orderId)
                .show(fragmentManager, CancelOrderDialogFragment::class.java.canonicalName)
        }

        private fun newInstance(orderId: Int) = CancelOrderDialogFragment()
            .apply {
                arguments = bundleOf(ORDER_ID_KEY to orderId)
            }
    }

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel =
        ViewModelProvider(this)[BaseViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnBackToOrder.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Orders_PopUpCancel")
                dismiss()
            }
            // Tapping anywhere in the surrounding container opens the spinner's dropdown, so the
            // whole row acts as the tap target.
            containerClickFrom.setOnClickListener {
                spinnerReason.performClick()
            }
            btnYesCancelOrder.also {
                amplitudeAnalyticsExecutor.trackEvent("Orders_PopUpBack")
                it.setOnClickListener {
                    // This is null only when arguments is null; if the key is missing, getInt
                    // gives 0.
                    val orderId = arguments?.getInt(ORDER_ID_KEY)
                    // The reason comes from the spinner's selectedItem cast to CancelationReasons.
                    // For any reason other than Other, the free text is empty because the
                    // selection listener clears it.
                    parentFragmentManager.setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            ORDER_ID_KEY to orderId,
                            CANCELATIONREASON to (spinnerReason.selectedItem as CancelationReasons).idNumber,
                            CANCELETION_OTHER_TEXT to otherText.text.toString()
                        )
                    )
                    dismiss()
                }
            }
            // Every CancelationReasons value becomes a spinner entry, in declaration order.
            val list =
                ArrayList(CancelationReasons.values().toList())

            adaptorCancelation = SpinnerCancelationAdpter(
                requireContext(),
                R.layout.spinner_cancelation_one_item, list,
            ).also {
                spinnerReason.adapter = it
                // Each touch opens the dropdown, and returning true consumes the event so the
                // spinner's default touch handling doesn't run. The arrow turns up only on
                // ACTION_DOWN; the selection callbacks below turn it back down.
                spinnerReason.setOnTouchListener { v, event ->
                    spinnerReason.performClick()
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        arrowFrom.setImageResource(R.drawable.ic_arrow_up_new)
                    }
                    true
                }
                spinnerReason.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                            // Until a real selection arrives, the label, the arrow, the Other card
                            // and the confirm button stay as they are. The button is enabled only
                            // further down in this method.
                            if (dontTriggerFirstTime) {
                                dontTriggerFirstTime = false
                                return
                            }
                            arrowFrom.setImageResource(R.drawable.ic_arrow_down)
                            val selectedValue = adaptorCancelation?.listValue?.get(
                                spinnerReason.selectedItemPosition
                            )

                            // The Other card is shown only when Other is picked. Otherwise its
                            // text is cleared before hiding, so stale text from an earlier Other
                            // choice is not sent in the result.
                            if (selectedValue != null  && selectedValue.idNumber == CancelationReasons.Other.idNumber) {
                                cardOther.updateVisibility(selectedValue.idNumber == CancelationReasons.Other.idNumber)
                            } else {
                                otherText.setText("")
                                cardOther.updateVisibility(false)
                            }
                            // The label shows the string resource that belongs to the chosen
                            // reason.
                            valueSelectedFrom.text = getString(selectedValue!!.reason)
                            btnYesCancelOrder.isEnabled = true
                        }

                        // With no selection, only the arrow is reset; the label and the button
                        // stay unchanged.
                        override fun onNothingSelected(parent: AdapterView<*>) {
                            arrowFrom.setImageResource(R.drawable.ic_arrow_down)
                        }
                    }
            }
        }
    }
}
