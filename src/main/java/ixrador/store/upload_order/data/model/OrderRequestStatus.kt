/*
 * Pairs each order status with a string resource for its name and a color resource for display.
 */
package ixrador.store.upload_order.data.model

import ixrador.store.R

enum class OrderRequestStatus(val statusName: Int, val statusColor: Int) {
    /**
     * Declaration order matters because UploadOrder picks an entry by ordinal, so UPLOAD is 0 and
     * INVALID is 4.
     */
    UPLOAD(R.string.submitted, R.color.pink_swan),
    IN_PROGRESS(R.string.in_progress, R.color.white),
    CART_UPDATED(R.string.added_to_cart, R.color.salem),
    ORDER_CREATED(R.string.order_created, R.color.medium_sea_green),
    INVALID(R.string.invalid, R.color.rust)
}
