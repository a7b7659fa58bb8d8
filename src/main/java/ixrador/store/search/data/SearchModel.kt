package ixrador.store.search.data

import ixrador.store.common.model.product.Product

/**
 * A marker interface for the search model
 * This is used to differentiate between a header row and a product row
 */
sealed interface SearchModel {
    /**
     * A single shared instance, since a header row carries no data.
     */
    object Header : SearchModel
    /**
     * Wraps a product so it can share a list with the header.
     */
    data class ProductModel(val product: Product) : SearchModel
}
