/*
 * Renders one voucher row in a single-select checkout list and decides whether that voucher can be
 * applied right now. bind first derives eligibility from the expiry date and minimum order amount
 * against the order summary total. It then fills the texts and selection colours, and for company
 * vouchers checks the cart snapshot held in itemList, which may keep or override that eligibility
 * through enableDisableVoucher. setItemListI swaps the snapshot, which the next bind reads.
 * VoucherDiffUtil lets the adapter diff voucher lists by plain equality.
 */
package ixrador.store.checkout.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ixrador.store.R
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.Voucher
import ixrador.store.common.extension.isNullOrZero
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.SingleSelectListViewHolder
import ixrador.store.databinding.ItemVoucherCodeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date
import java.util.Locale

class VoucherViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onCheckedItem: (Voucher) -> Unit,
    private val orderSummary: OrderSummary,
    private var itemList: Pair<List<BundleItem>, List<CartItem>>
) : SingleSelectListViewHolder<Voucher>(layoutInflater, parent, R.layout.item_voucher_code),
    KoinComponent {
    /**
     * Wraps the view that the superclass inflated from item_voucher_code, so the holder's views
     * are looked up only once.
     */
    private val binding = ItemVoucherCodeBinding.bind(itemView)

    /**
     * Resolved lazily through Koin on first access, which is when bind needs a company name for a
     * company voucher.
     */
    private val sessionManager: SessionManager by inject()

    override fun bind(item: Voucher, isSelected: Boolean) {
        // Expired vouchers and vouchers above the order total start disabled. A null minimum
        // counts as 0, so it never blocks. Both amounts go through toInt() before comparing, so
        // any fraction is dropped: minimum 99.9 against total 99.1 compares as 99 <= 99 and
        // passes.
        val canCheckedItem = item.validTo.after(Date()) && (item.minOrderAmount ?: 0).toInt() <= orderSummary.totalPriceAfterDiscount.toInt()
        binding.apply {
            divider.setBackgroundColor(
                if (isSelected) {
                    // Passing null as the theme resolves the plain colour resource without theme
                    // attributes.
                    itemView.context.resources.getColor(
                        R.color.free_speech_blue,
                        null
                    )
                } else itemView.context.resources.getColor(R.color.gainsboro, null)
            )

            tvVoucherName.text = item.voucherCode

            tvVoucherDate.text = itemView.context.resources.getString(
                R.string.voucher_valid_date,
                DateHelper.formatWithTypeSinceTodayTime(
                    itemView.context,
                    DateHelper.DateFormat.DAY_MONTH_YEAR_TIME,
                    DateHelper.DateFormat.TIME_FORMAT,
                    item.validTo
                )
            )

            // A positive percent takes priority over a fixed amount. By expression precedence,
            // uppercase applies only to the amount branch, so percent text keeps its resource
            // casing.
            tvVoucherOff.text =
                if ((item.discountPercent ?: 0).toInt() > 0) itemView.context.resources.getString(
                    R.string.voucher_discount,
                    NumberHelper.getFormattedEnglishNumber(item.discountPercent)
                ) else itemView.context.resources.getString(
                    R.string.voucher_off,
                    NumberHelper.getFormattedEnglishNumberCurrency(
                        itemView.context,
                        item.discountAmount,
                        ProductFormatter.getCurrency()
                    )
                ).uppercase(Locale.US)

            tvVoucherApply.apply {
                text = itemView.context.resources.getString(if (isSelected) R.string.remove else R.string.apply)
                setBackgroundResource(if (isSelected) R.drawable.bg_corners_12dp_purple_bright else R.drawable.bg_corners_12dp_light_snow)
                // Rebinding replaces the listener, so a recycled row reports the voucher it now
                // shows, not an earlier one.
                setOnClickListener {
                    onCheckedItem(item)
                }
                // This is the date and minimum-order verdict only. For company vouchers,
                // enableDisableVoucher can still overwrite it below.
                updateEnabledWithAlpha(canCheckedItem)
            }
            llVoucherDetails.apply {
                updateEnabledWithAlpha(canCheckedItem)
                setBackgroundResource(if (isSelected) R.drawable.bg_corners_12dp_purple_bright else R.drawable.bg_corners_12dp_light_snow)
            }

            tvVoucherMinOrder.apply {
                text = itemView.context.resources.getString(
                    R.string.voucher_min_order_use,
                    NumberHelper.getFormattedEnglishNumber(item.minOrderAmount),
                    ProductFormatter.getCurrency()
                )
                // A null or zero minimum hides the row, so the placeholder text built above is
                // never seen in that case.
                updateVisibility(!item.minOrderAmount.isNullOrZero())
            }

            tvVoucherCap.apply {
                text = itemView.context.resources.getString(
                    R.string.voucher_cap,
                    NumberHelper.getFormattedEnglishNumber(item.cap?.toDouble()),
                    ProductFormatter.getCurrency()
                )
                // Likewise, the cap row is shown only for a non-null, non-zero cap.
                updateVisibility(!item.cap.isNullOrZero())
            }

            // Vouchers already disabled by date or minimum order skip the company check, so
            // tvCompanyVoucher is hidden first for them on this recycled view.
            tvCompanyVoucher.updateVisibility(false)
            // The company check runs only for vouchers that already passed date and minimum order.
            // It can therefore keep a voucher enabled or disable it, but never revive an expired
            // one.
            if (canCheckedItem) {

                // Only the cart items in itemList.second are searched. The bundle items in
                // itemList.first play no part in this check.
                item.companyCode?.let { companyCode ->
                    val isCompanyItem =
                        itemList.second.any { it.product.companyCode == companyCode }
                    // When isOnlyIxradorItem is set, a cart item from the company only counts if
                    // one of its offers has isIxradorSupplier. A null flag is treated as false, so
                    // any item from the company is enough.
                    val validCompanyItem = if (item.isOnlyIxradorItem == true) {
                        itemList.second.any {
                            it.product.companyCode == companyCode && it.offers.any { it.isIxradorSupplier }
                        }
                    } else true
                    if (isCompanyItem && validCompanyItem) {
                        enableDisableVoucher(
                            this,
                            true,
                            tvCompanyVoucher.context.getString(
                                R.string.applicable_only_on_items,
                                sessionManager.lookups?.companies?.find { it.code == companyCode }?.name.orEmpty()
                            )
                        )
                    } else {
                        // The message names the first failing rule: no item from the company at
                        // all, or items present but none supplied by Ixrador.
                        enableDisableVoucher(
                            this,
                            false,
                            if (!isCompanyItem) tvCompanyVoucher.context.getString(
                                R.string.no_item_found,
                                sessionManager.lookups?.companies?.find { it.code == companyCode }?.name.orEmpty()
                            ) else tvCompanyVoucher.context.getString(
                                R.string.applicable_only_on_items_ixrador,
                                sessionManager.lookups?.companies?.find { it.code == companyCode }?.name.orEmpty()
                            )
                        )
                    }

                    // enableDisableVoucher hides this label when enabling, so it is shown again
                    // here. As a result, the company message stays visible whether the voucher
                    // passed or failed.
                    tvCompanyVoucher.updateVisibility(true)
                } ?: run {
                    tvCompanyVoucher.updateVisibility(false)
                }
            }
        }
        // Mirrors the adapter's selection onto the model object itself, so other holders of this
        // Voucher see the same state.
        item.isSelected = isSelected

    }

    /**
     * Only stores the new pair. The visible rows change when the adapter binds them again.
     */
    fun setItemListI(itemList: Pair<List<BundleItem>, List<CartItem>>) {
        this.itemList = itemList
    }

    /**
     * Sets both clickable areas to one state and shows the message label only when disabling. The
     * text is written in both cases.
     */
    private fun enableDisableVoucher(
        binding: ItemVoucherCodeBinding,
        enableDisableVoucher: Boolean,
        message: String
    ) {
        binding.tvVoucherApply.updateEnabledWithAlpha(enableDisableVoucher)
        binding.llVoucherDetails.updateEnabledWithAlpha(enableDisableVoucher)
        binding.tvCompanyVoucher.updateVisibility(!enableDisableVoucher)
        binding.tvCompanyVoucher.text = message
    }

    object VoucherDiffUtil : DiffUtil.ItemCallback<Voucher>() {
        /**
         * Both checks use equals, so any change to a voucher counts as a different item rather
         * than a content update.
         */
        override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher) =
            oldItem == newItem
    }
}
