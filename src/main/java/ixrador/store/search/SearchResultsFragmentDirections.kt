/*
 * Builds the NavDirections for each navigation action that leaves the search results screen. Each
 * private data class pairs one action id with an arguments Bundle, which is rebuilt every time
 * `arguments` is read. The companion factories are the only way to get these objects, and they
 * return them as the plain NavDirections interface. An argument object is stored as Parcelable or
 * Serializable, chosen by a runtime type check, and any other type throws. The minimum order cost
 * action carries no arguments. The change country action comes from BottomMoreNavGraphDirections.
 */
package ixrador.store.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.product.Product
import ixrador.store.search.data.LookupsData
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class SearchResultsFragmentDirections private constructor() {
    /**
     * Being a data class gives equality over the action's argument, so two directions with equal
     * bundles compare equal.
     */
    private data class ActionSearchResultsFragmentToBundleDetailsFragment(val bundle: BundleItem) : NavDirections {
        override val actionId: Int = R.id.action_searchResultsFragment_to_bundleDetailsFragment

        /**
         * This getter builds a new Bundle on each read rather than caching one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike SearchResultsFragmentArgs.toBundle, this throws when the type implements
                // neither interface, because the argument is required.
                if (Parcelable::class.java.isAssignableFrom(BundleItem::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BundleItem::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable)
                } else {
                    throw UnsupportedOperationException(BundleItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionSearchResultsFragmentToItemDetailsFragment(val product: Product) : NavDirections {
        override val actionId: Int = R.id.action_searchResultsFragment_to_itemDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same type dispatch is used as for the bundle action, stored under the key
                // "product".
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Only lookupsData may be null. The request and the request key are required.
     */
    private data class ActionSearchResultsFragmentToSearchFiltersDialogFragment(
        val searchRequest: ShopperRequest,
        val requestKey: String,
        val lookupsData: LookupsData?
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchResultsFragment_to_searchFiltersDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
                    result.putParcelable("searchRequest", this.searchRequest as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
                    result.putSerializable("searchRequest", this.searchRequest as Serializable)
                } else {
                    throw UnsupportedOperationException(ShopperRequest::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The request key is copied unchanged.
                result.putString("requestKey", this.requestKey)
                // A null lookupsData is still stored under its key. A LookupsData type
                // implementing neither interface throws even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(LookupsData::class.java)) {
                    result.putParcelable("lookupsData", this.lookupsData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LookupsData::class.java)) {
                    result.putSerializable("lookupsData", this.lookupsData as Serializable?)
                } else {
                    throw UnsupportedOperationException(LookupsData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These defaults are repeated in the companion factory, so omitting an argument there gives
     * the same values.
     */
    private data class ActionSearchResultsFragmentToSearchProductDialogFragment(
        val query: String = "",
        val shouldOpenSearchResults: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchResultsFragment_to_searchProductDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both values are always written, even when they equal their defaults.
                result.putString("query", this.query)
                result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
                return result
            }
    }

    companion object {
        /**
         * Returns the interface type, which keeps the concrete class private.
         */
        fun actionSearchResultsFragmentToItemDetailsFragment(product: Product): NavDirections {
            return ActionSearchResultsFragmentToItemDetailsFragment(product=product)
        }

        fun actionSearchResultsFragmentToSearchFiltersDialogFragment(
            searchRequest: ShopperRequest,
            requestKey: String,
            lookupsData: LookupsData?
        ): NavDirections {
            return ActionSearchResultsFragmentToSearchFiltersDialogFragment(searchRequest=searchRequest, requestKey=requestKey,
                lookupsData=lookupsData)
        }

        fun actionSearchResultsFragmentToBundleDetailsFragment(bundle: BundleItem): NavDirections {
            return ActionSearchResultsFragmentToBundleDetailsFragment(bundle=bundle)
        }

        /**
         * This action needs no arguments, so ActionOnlyNavDirections supplies just the action id
         * and an empty arguments bundle.
         */
        fun actionSearchResultsFragmentToMinOrderCostBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchResultsFragment_to_minOrderCostBottomSheetFragment)

        /**
         * The default query is an empty string, and search results open by default.
         */
        fun actionSearchResultsFragmentToSearchProductDialogFragment(query: String = "", shouldOpenSearchResults: Boolean =
                                                                             true): NavDirections {
            return ActionSearchResultsFragmentToSearchProductDialogFragment(query=query,
                shouldOpenSearchResults=shouldOpenSearchResults)
        }

        /**
         * Delegates to the global action in BottomMoreNavGraphDirections, so the action id and
         * argument keys are defined there. showNumberCode defaults to false.
         */
        fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode: Boolean = false):
                NavDirections = BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem =
            selectedItem, showNumberCode = showNumberCode)
    }
}
