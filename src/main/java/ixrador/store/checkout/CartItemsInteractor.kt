/*
 * Splits cart rows into shipment groups, one for each distinct non-null sorting hub code found in
 * item offers and bundles. For each code, mapCartListItem keeps the rows that use it and narrows
 * each item's offers to that hub. It places items before bundles, then marks every row with its
 * shipment number and the group count. An item with offers at two hubs appears in both groups.
 */
package ixrador.store.checkout

import ixrador.store.cart.CartListItem

class CartItemsInteractor {
    fun mapCartListItem(items: List<CartListItem>): List<List<CartListItem>> {
        // Groups follow the order in which codes first appear; a row whose only codes are null
        // lands in no group.
        val groupedItemsBySortingHubCode = getSortingHubCodes(items)
            .filterNotNull()
            .map { sortingHubCode ->
                getItemsWithSortingHubCode(items, sortingHubCode)
                    .let { list -> getCartItemsFromItems(list) to getBundlesFromItems(list) }
                    .let { (cartItems, bundles) ->
                        mapCartItemsWithOffers(cartItems, sortingHubCode) to bundles
                    }
                    .let { (cartItems, bundles) ->
                        getCartListItemsWithMapping(cartItems, bundles)
                    }
            }

        return addShipmentInfoToGroupedItems(groupedItemsBySortingHubCode)
    }

    /**
     * Example: an item with offers at hubs A and B plus a bundle at A gives [A, B].
     */
    private fun getSortingHubCodes(items: List<CartListItem>): List<String?> =
        items.flatMap { item ->
            when (item) {
                is CartListItem.Item -> item.cartItem.offers.map { it.sortingHubCode }
                is CartListItem.Bundle -> listOf(item.bundle.sortingHubCode)
            }
        }.distinct()

    /**
     * An item matches when any of its offers uses the code; a bundle matches only by its own code.
     */
    private fun getItemsWithSortingHubCode(
        items: List<CartListItem>,
        sortingHubCode: String
    ): List<CartListItem> = items
        .filter { item ->
            when (item) {
                is CartListItem.Item -> item.cartItem.offers
                    .any { offer -> offer.sortingHubCode == sortingHubCode }
                is CartListItem.Bundle -> item.bundle.sortingHubCode == sortingHubCode
            }
        }

    private fun getCartItemsFromItems(items: List<CartListItem>): List<CartListItem.Item> =
        items.filterIsInstance<CartListItem.Item>()

    private fun getBundlesFromItems(items: List<CartListItem>): List<CartListItem.Bundle> =
        items.filterIsInstance<CartListItem.Bundle>()

    /**
     * Each item gets a copy that holds only this hub's offers; the row is returned unchanged when
     * none match.
     */
    private fun mapCartItemsWithOffers(
        cartItems: List<CartListItem.Item>,
        sortingHubCode: String
    ): List<CartListItem.Item> = cartItems
        .map { item ->
            item.cartItem.offers
                .filter { offer -> offer.sortingHubCode == sortingHubCode }
                .let { offers ->
                    if (offers.any()) item.copy(
                        cartItem = item.cartItem.copy(
                            offers = offers
                        )
                    ) else item
                }
        }

    private fun getCartListItemsWithMapping(
        cartItems: List<CartListItem.Item>,
        bundles: List<CartListItem.Bundle>
    ): List<CartListItem> = cartItems + bundles

    // Shipment numbers are 1-based; the items themselves are updated in place.
    private fun addShipmentInfoToGroupedItems(
        groupedItemsBySortingHubCode: List<List<CartListItem>>
    ): List<List<CartListItem>> = groupedItemsBySortingHubCode
        .mapIndexed { index, items ->
            val currentIndex = index + 1

            items
                .map { item ->
                    item.apply {
                        numberOfShipment = currentIndex
                        // Example: three hubs give shipments 1, 2 and 3, and every row gets
                        // shipmentAmount 3.
                        shipmentAmount = groupedItemsBySortingHubCode.size
                    }
                }
        }
}
