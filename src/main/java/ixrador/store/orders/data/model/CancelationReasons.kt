/*
 * Lists the cancellation reasons, each with a label string resource and a numeric id that differs
 * from its ordinal (DiscountIssue: ordinal 0, id 2).
 */
package ixrador.store.orders.data.model

import ixrador.store.R

enum class CancelationReasons(val reason: Int, val idNumber: Int) {
    DiscountIssue(R.string.discount_issue, 2),
    ChangeItems(R.string.add_cancel_item, 3),
    PromotionIssue(R.string.promotion_issue, 5),
    ChangePayment(R.string.change_payment_method, 6),
    DeliveryTime(R.string.delivery_time_issue, 7),
    Other(R.string.others_issue, 8)
}
