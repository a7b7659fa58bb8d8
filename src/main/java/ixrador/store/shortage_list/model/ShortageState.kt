/*
 * Mutable holder for search settings, an item count, an optional product and edited shortages
 * keyed by Int.
 */
package ixrador.store.shortage_list.model

import ixrador.store.common.model.product.Product

data class ShortageState(
		var searchQuantity: Int = 0,
		var itemsCount: Int = 0,
		var isSearchExpress: Boolean = false,
		var product: Product? = null,
		val editedItems: MutableMap<Int, Shortage> = mutableMapOf()
)
