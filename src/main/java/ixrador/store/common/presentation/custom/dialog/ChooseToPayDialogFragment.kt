/*
 * Shows a full-screen dialog where the user splits an order's total between store credit and one
 * payment method, then reports the choice to the calling screen. The total, order id and credit
 * balance arrive as arguments. Two lists (regular and pay-later methods) are filled from the
 * session's payment lookups and share one selected `paymentType`. A switch turns on credit use,
 * and Proceed posts a list of `Payment` entries under `PAYMENT_METHOD`. Back or cancel instead
 * posts an empty bundle under `PAYMENT_CHANGE_FAILED_REQUEST_KEY`.
 */
package ixrador.store.common.presentation.custom.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.R
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.checkout.model.PaymentType
import ixrador.store.checkout.view_holder.PaymentMethodDiffUtil
import ixrador.store.checkout.view_holder.PaymentMethodViewHolder
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.showPopupWindow
import ixrador.store.common.extension.updateEnabled
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.aggregate.Payment
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.SingleSelectListAdapter
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.DialogChooseToPayBinding
import org.koin.android.ext.android.inject

class ChooseToPayDialogFragment : BaseCenterDialogFragment<BaseViewModel>() {
    private val binding by viewBinding(DialogChooseToPayBinding::inflate)
    private val sessionManager by inject<SessionManager>()

    private lateinit var paymentAdapter: SingleSelectListAdapter<PaymentType>
    private lateinit var paymentLaterAdapter: SingleSelectListAdapter<PaymentType>
    private var creditBalance: CreditBalance? = null
    private var totalDue = 0.00
    private var digitalWallet: Payment? = null
    /**
     * Both start at CASH, so pressing Proceed without touching either list sends a cash payment
     * for whatever credit does not cover.
     */
    private var lastSelectedPaymentMethod: PaymentType? = PaymentType.CASH
    /**
     * Only one of this and `lastSelectedPaymentMethod` is non-null after a pick; each handler
     * clears the other list's entry.
     */
    private var lastSelectedLaterPaymentMethod: PaymentType? = null
    private var paymentType: PaymentType = PaymentType.CASH

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns true for every key, so all key events stop here. Back acts only on
        // ACTION_UP, which keeps the failure result from being posted twice per press.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The failure result goes to the parent fragment's own fragment manager, one level
                // above the manager that receives `PAYMENT_METHOD`.
                parentFragment?.parentFragmentManager?.setFragmentResult(PAYMENT_CHANGE_FAILED_REQUEST_KEY, bundleOf())
                dismiss()
            }
            true
        }
        // `creditBalance` must be read before the setup calls below, because the adapters, the
        // credit section and `setupListeners` all read it.
        creditBalance = requireArguments().getProperParcelable(CREDIT_BALANCE_KEY, CreditBalance::class.java)

        setupPaymentMethodsRecyclerView()
        setupPaymentLaterMethodsRecyclerView()

        updateIxradorCreditSectionEnabled(creditBalance != null)
        updateAvailableBalance()
        setupSwitchUseCredit()
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        totalDue = requireArguments().getDouble(TOTAL_DUE_KEY)
        // `creditUsed` works out to min(balance, totalDue), because totalDue - (totalDue -
        // balance) equals balance. For a total of 100 and a balance of 40 it gives 40; for a
        // balance of 150 it gives 100. It is computed once here and captured by the switch
        // listener.
        val creditUsed = if (creditBalance != null) {
            with(creditBalance!!) {
                if (balance > totalDue) totalDue else (totalDue - (totalDue - balance))
            }
        } else {
            0.00
        }
        switchUseCredit.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateAvailableBalanceWithStyle(creditUsed)
                digitalWallet = Payment(creditUsed, PaymentType.DIGITAL_WALLET.ordinal)
            } else {
                updateAvailableBalance()
                digitalWallet = null
            }
            tvRestOfCredits.text = NumberHelper.getFormattedPrice(requireContext(), creditUsed, creditBalance?.currencyByCode)
            tvRestOfCredits.updateVisibility(isChecked)
            // Elvis binds tighter than >=, so this reads isChecked && (balance or 0) >= totalDue.
            // The result is true only when credit alone pays the whole total.
            updateEnabledPaymentMethods(isChecked && creditBalance?.balance ?: 0.00 >= totalDue)
        }

        btnProceed.setOnClickListener {
            // The chosen method always gets the part credit leaves uncovered. A total of 100 with
            // 40 of credit sends 60 by `paymentType` plus the 40 wallet entry. When credit covers
            // everything, a zero-amount entry is still sent first.
            val paymentMethods = mutableListOf(Payment(totalDue - (digitalWallet?.amount ?: 0.00), paymentType.type))

            digitalWallet?.let { paymentMethods.add(it) }

            // This uses this fragment's parentFragmentManager; the order id is copied back from
            // the arguments so the listener can match the result.
            setFragmentResult(
                PAYMENT_METHOD,
                bundleOf(
                    SELECTED_PAYMENT_METHODS to paymentMethods,
                    ORDER_ID to requireArguments().getInt(ORDER_ID_KEY)
                )
            )
            dismiss()
        }
    }

    /**
     * Runs on back-less cancels, such as a touch outside. A plain dismiss() does not reach here,
     * so Proceed does not post the failure key.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentFragment?.parentFragmentManager?.setFragmentResult(PAYMENT_CHANGE_FAILED_REQUEST_KEY, bundleOf())
    }

    /**
     * When credit covers the total, the first regular method is selected. Every row is then
     * rebound so each view holder's credit-dependent lambda is read again.
     */
    private fun updateEnabledPaymentMethods(isDisabled: Boolean) = with(binding) {
        if (isDisabled) {
            paymentAdapter.selectItem(0)
        }
        paymentAdapter.notifyItemRangeChanged(0, paymentAdapter.itemCount)
    }

    private fun updateAvailableBalanceWithStyle(creditUsed: Double) = with(binding) {
        val availableBalanceText = getString(
            R.string.available_balance,
            NumberHelper.getFormattedPrice(requireContext(), creditBalance?.balance ?: 0.00, creditBalance?.currencyByCode)
        )

        // The whole label is bold. The strikethrough covers the text from its first space to the
        // end, so the old balance is crossed out. Two spaces and the remaining balance follow.
        tvAvailableCredits.text = buildSpannedString {
            append(availableBalanceText)
            setSpan(
                TextAppearanceSpan(requireContext(), R.style.Text_Bold_Sapphire_XSmall),
                0,
                availableBalanceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StrikethroughSpan(), availableBalanceText.indexOf(' '), availableBalanceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The remaining balance is balance minus creditUsed, floored at 0. A balance of 40
            // with 40 used shows 0. With no credit balance, null is passed as the amount.
            append("  ${NumberHelper.getFormattedPrice(requireContext(), creditBalance?.balance?.let { (it - creditUsed).coerceAtLeast(0.00) }, creditBalance?.currencyByCode)}")
        }
    }

    private fun setupSwitchUseCredit() = with(binding.switchUseCredit) {
        val ixradorCreditText = getString(R.string.ixrador_credit_use_first)

        text = buildSpannedString {
            append(ixradorCreditText)
            setSpan(
                TextAppearanceSpan(requireContext(), R.style.Text_Bold_Sapphire_SMedium),
                0,
                ixradorCreditText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The light style covers the text from '(' through ')' inclusive, overriding the bold
            // span on that range only.
            setSpan(
                TextAppearanceSpan(requireContext(), R.style.Text_Light_Sapphire_SMedium),
                ixradorCreditText.indexOf('('),
                ixradorCreditText.indexOf(')') + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * This plain label replaces the styled one when the switch turns off. It falls back to the
     * `egp` string as the currency when no credit balance was passed.
     */
    private fun updateAvailableBalance() = with(binding.tvAvailableCredits) {
        text = getString(
            R.string.available_balance,
            NumberHelper.getFormattedPrice(
                requireContext(),
                creditBalance?.balance ?: 0.00,
                creditBalance?.currencyByCode ?: getString(R.string.egp)
            )
        )
    }

    private fun setupPaymentMethodsRecyclerView() = with(binding.rvPaymentMethods) {
        adapter = createPaymentMethodsAdapter()
        addItemDecoration(createItemDecoration())
        // Item animations are turned off, so the selection changes and range refreshes below
        // redraw rows without animation.
        itemAnimator = null
    }

    private fun setupPaymentLaterMethodsRecyclerView() = with(binding) {
        // This toggles the list once at setup, so its starting state is the opposite of the arrow
        // rotation the layout gives.
        updateExpansionOfList()
        with(rvPaymentLaterMethods) {
            adapter = createPaymentLaterMethodsAdapter()
            addItemDecoration(createItemDecoration())
            itemAnimator = null
        }
        ivDropdownArrow.setOnClickListener { updateExpansionOfList() }
        clPaymentLater.setOnClickListener { updateExpansionOfList() }
    }

    /**
     * Expanded or collapsed state is read from an exact rotation of 180f. A tap during the
     * rotation animation therefore counts as collapsed and expands the list. Returns true when the
     * list was just shown.
     */
    private fun updateExpansionOfList(duration: Long = 300L): Boolean {
        with(binding) {
            return if (ivDropdownArrow.rotation == 180f) {
                rvPaymentLaterMethods.updateVisibility(false)
                ivDropdownArrow.animate().rotation(0f).setDuration(duration).start()
                false
            } else {
                rvPaymentLaterMethods.updateVisibility(true)
                ivDropdownArrow.animate().rotation(180f).setDuration(duration).start()
                true
            }
        }
    }

    private fun createPaymentMethodsAdapter(): RecyclerView.Adapter<*> {
        // The guard makes the adapter and its list be built only once per instance, even if this
        // is called again.
        if (!this::paymentAdapter.isInitialized) {
            paymentAdapter = SingleSelectListAdapter(PaymentMethodDiffUtil, { parent ->
                PaymentMethodViewHolder(
                    layoutInflater,
                    parent,
                    { _, type -> handlePaymentMethodChecked(type) },
                    { creditBalance?.balance ?: 0.00 < totalDue || !binding.switchUseCredit.isChecked },
                    { totalDue },
                    { type, v ->
                        val description = type.description
                        // A popup is offered only for methods with a description; the string it
                        // hands back is opened as a URI with ACTION_VIEW.
                        if (!description.isNullOrEmpty()) {
                            v.showPopupWindow(type) {
                                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it) }
                                startActivity(intent)
                            }
                        }
                    }
                )
            }, 0)
            // Only methods whose `isSupportingBnpl` is exactly false are kept. A null flag leaves
            // a method out of both lists, and the wallet is always excluded because the switch
            // handles it.
            paymentAdapter.submitList(sessionManager.getPaymentLookups()?.filter { it != PaymentType.DIGITAL_WALLET && it.isSupportingBnpl == false })
        }
        return paymentAdapter
    }

    private fun createPaymentLaterMethodsAdapter(): RecyclerView.Adapter<*> {
        if (!this::paymentLaterAdapter.isInitialized) {
            paymentLaterAdapter = SingleSelectListAdapter(PaymentMethodDiffUtil, { parent ->
                PaymentMethodViewHolder(
                    layoutInflater,
                    parent,
                    { _, type -> handlePaymentLaterMethodChecked(type) },
                    { creditBalance?.balance ?: 0.00 < totalDue || !binding.switchUseCredit.isChecked },
                    { totalDue },
                    { type, v ->
                        val description = type.description
                        if (!description.isNullOrEmpty()) {
                            v.showPopupWindow(type) {
                                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it) }
                                startActivity(intent)
                            }
                        }
                    }
                )
            })
            // Keeps only methods flagged exactly true, so the two lists never share an entry.
            paymentLaterAdapter.submitList(sessionManager.getPaymentLookups()?.filter { it != PaymentType.DIGITAL_WALLET && it.isSupportingBnpl == true })
        }
        return paymentLaterAdapter
    }

    private fun updateIxradorCreditSectionEnabled(isEnabled: Boolean) = with(binding) {
        // Visibility depends on whether the lookups offer DIGITAL_WALLET. The enabled state (with
        // alpha) depends only on whether a credit balance was passed.
        llIxradorCredit.updateVisibility(sessionManager.getPaymentLookups()?.contains(PaymentType.DIGITAL_WALLET))
        llIxradorCredit.updateEnabledWithAlpha(isEnabled)
        switchUseCredit.updateEnabled(isEnabled)
    }

    /**
     * The pick becomes the payment type. A remembered pay-later pick is passed back to selectItem
     * once and then forgotten, and the icon beside the section is hidden for regular methods.
     */
    private fun handlePaymentMethodChecked(type: PaymentType) {
        paymentType = type
        with(binding) {
            paymentAdapter.selectItem(paymentAdapter.currentList.indexOf(type))
            lastSelectedLaterPaymentMethod?.let {
                paymentLaterAdapter.selectItem(paymentLaterAdapter.currentList.indexOf(it))
                lastSelectedLaterPaymentMethod = null
            }
            lastSelectedPaymentMethod = type
            ivPaymentMethod.updateVisibility(false)
        }
    }

    /**
     * This mirrors `handlePaymentMethodChecked` for the other list and also shows the chosen
     * method's icon.
     */
    private fun handlePaymentLaterMethodChecked(type: PaymentType) {
        paymentType = type
        with(binding) {
            lastSelectedPaymentMethod?.let {
                paymentAdapter.selectItem(paymentAdapter.currentList.indexOf(it))
                lastSelectedPaymentMethod = null
            }
            paymentLaterAdapter.selectItem(paymentLaterAdapter.currentList.indexOf(type))

            lastSelectedLaterPaymentMethod = type
            ivPaymentMethod.updateVisibility(true)
            ivPaymentMethod.setImageResource(type.icon)
        }
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The dimension is cut to whole pixels before it becomes the spacing between rows.
        val space = resources.getDimension(R.dimen.gap_smedium).toInt()
        return LinearSpacingItemDecoration(space, false)
    }

    companion object {
        private const val CREDIT_BALANCE_KEY = "credit_balance_key"
        private const val TOTAL_DUE_KEY = "total_due_key"
        private const val ORDER_ID_KEY = "order_id_key"

        /**
         * These public keys name the result request and its bundle entries that callers listen
         * for.
         */
        const val PAYMENT_METHOD = "payment_method"
        const val SELECTED_PAYMENT_METHODS = "selected_payment_methods"
        const val ORDER_ID = "order_id"
        const val PAYMENT_CHANGE_FAILED_REQUEST_KEY = "payment_change_failed_request_key"

        /**
         * Requires a non-null balance, although `onViewCreated` still handles a missing one. The
         * dialog is tagged with this class's canonical name.
         */
        fun show(fragmentManager: FragmentManager, totalDue: Double, orderId: Int, creditBalance: CreditBalance) {
            ChooseToPayDialogFragment().apply {
                arguments = bundleOf(
                    TOTAL_DUE_KEY to totalDue,
                    ORDER_ID_KEY to orderId,
                    CREDIT_BALANCE_KEY to creditBalance
                )
            }.show(fragmentManager, ChooseToPayDialogFragment::class.java.canonicalName)
        }
    }
}
