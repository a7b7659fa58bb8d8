package ixrador.store.common

import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.model.ordering.details.ItemLine

/**
 * The shipment's total after discounts: the line totals of its bundles and of its items.
 */
fun getTotalPriceForCurrentShipment(bundles: List<BundleLine>, items: List<ItemLine>): Double =
    bundles.sumOf { it.totalPriceAfterDiscount } + items.sumOf { it.priceAfterDiscount }
