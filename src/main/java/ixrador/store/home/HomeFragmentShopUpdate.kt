/*
 * When a shop is loaded, calls updateVerifyAccount on the fragment.
 */
package ixrador.store.home

import ixrador.store.common.model.ordering.Shop

internal fun HomeFragment.onShopLoaded(shop: Shop) {
    updateVerifyAccount()
}
