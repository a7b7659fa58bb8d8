/*
 * Builds the NavDirections the search dialog uses to move to item details or to search results.
 * Each one pairs a navigation action id with an argument Bundle that its arguments getter builds
 * on every access. The direction classes are private, so callers obtain them only through the
 * companion functions, typed as NavDirections. The country bottom-sheet action is delegated to
 * BottomMoreNavGraphDirections, which makes that global action reachable from this screen's
 * directions too.
 */
package ixrador.store.search.search_dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion factories are
 * used.
 */
class SearchProductDialogFragmentDirections private constructor() {
    private data class ActionSearchProductDialogFragmentToItemDetailsFragment(
        val product: Product
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchProductDialogFragment_to_itemDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Product is stored as Parcelable if its class implements Parcelable, and
                // otherwise as Serializable. A class with neither makes the arguments getter throw
                // UnsupportedOperationException, so the failure appears when the arguments are
                // read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionSearchProductDialogFragmentToSearchResultsFragment(
        val searchRequest: ShopperRequest? = null,
        val shouldShowBundles: Boolean = true,
        val similarOrAlternativeName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchProductDialogFragment_to_searchResultsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the product action, a ShopperRequest class that is neither Parcelable nor
                // Serializable is skipped without error, leaving "search_request" out of the
                // bundle. A null searchRequest is still written under the key. The receiver must
                // read the snake-case key "search_request", not a camel-case name.
                if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
                    result.putParcelable("search_request", this.searchRequest as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
                    result.putSerializable("search_request", this.searchRequest as Serializable?)
                }
                result.putBoolean("shouldShowBundles", this.shouldShowBundles)
                // A null similarOrAlternativeName is stored under its key as null, not omitted.
                result.putString("similarOrAlternativeName", this.similarOrAlternativeName)
                return result
            }
    }

    companion object {
        fun actionSearchProductDialogFragmentToItemDetailsFragment(product: Product): NavDirections
                = ActionSearchProductDialogFragmentToItemDetailsFragment(product)

        /**
         * The defaults mirror the data class (no request, bundles shown, no alternative name), so
         * calling this with no arguments is valid.
         */
        fun actionSearchProductDialogFragmentToSearchResultsFragment(
            searchRequest: ShopperRequest? = null,
            shouldShowBundles: Boolean = true,
            similarOrAlternativeName: String? = null
        ): NavDirections = ActionSearchProductDialogFragmentToSearchResultsFragment(searchRequest, shouldShowBundles, similarOrAlternativeName)

        fun actionGlobalChangeCountryBottomSheetFragment(
            selectedItem: Country,
            showNumberCode: Boolean = false
        ): NavDirections = BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem, showNumberCode)
    }
}
