/*
 * Kinds of shop, looked up by ordinal, so constant order matters.
 */
package ixrador.store.common.model.ordering

enum class ShopType {
    PHARMACY, WAREHOUSE
}
