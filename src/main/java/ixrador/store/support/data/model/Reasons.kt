/*
 * Pairs each return reason's display string resource with a numeric id, numbered 0 to 5 in
 * declaration order.
 */
package ixrador.store.support.data.model

import ixrador.store.R

enum class Reasons(val reason: Int, val id: Int) {
    DAMAGE(R.string.return_request_damaged, 0),
    EXPIRED(R.string.return_request_expired, 1),
    NEAR_EXPIRY(R.string.return_request_near_expiry, 2),
    INCORRECT_ITEM(R.string.return_request_incorrect_item, 3),
    INCORRECT_PRICE(R.string.return_request_incorrect_price, 4),
    NOT_REQUESTED(R.string.return_request_incorrect_not_request, 5)
}
