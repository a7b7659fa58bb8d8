/*
 * Maps each offer kind to Android resource IDs for its label, card background color, text color
 * and details hint, so UI code can style an offer from its enum constant alone.
 */
package ixrador.store.common.data.model.offers

import ixrador.store.R

/**
 * textColor defaults to white, but every constant passes its own value.
 */
enum class OfferTypes(val typeName:Int, val colorCard:Int, val textColor:Int=R.color.white,val detailsTextHint:Int) {
    OrdersCount(R.string.order_discount,R.color.order_discount_color, R.color.deep_blue,R.string.order_count_hint),
    OrderTotalAmount(R.string.order_total, R.color.order_total, R.color.white,R.string.order_total_hint),
    Voucher(R.string.voucher, R.color.pumpkin,R.color.white,R.string.voucher_hint),
    Cashback(R.string.cashback, R.color.cashback, R.color.salem,R.string.cashback_hint),
    SelectedItems(R.string.selected_item, R.color.selected_item, R.color.white,R.string.selected_item_hint),
    /**
     * Shares the selected_item label with SelectedItems and differs only in card color and hint.
     */
    TargetPromotion(R.string.selected_item, R.color.green_new, R.color.white,R.string.selected_item_hint_target)

}
