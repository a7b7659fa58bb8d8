/*
 * Pairs each delivery zone with a label and an icon resource. NO_DELIVERY uses 0 for both, so
 * callers must treat 0 as meaning no resource.
 */
package ixrador.store.common.model

import ixrador.store.R

enum class DeliveryZone(val labelResId: Int, val drawableResId: Int) {
    EXPRESS(
        labelResId = R.string.express,
        drawableResId = R.drawable.ic_marketplace_express_white_12dp
    ),
    NEXT_DAY(
        labelResId = R.string.next_day,
        drawableResId = R.drawable.ic_marketplace_next_day_white_10dp
    ),
    NO_DELIVERY(labelResId = 0, drawableResId = 0)
}
