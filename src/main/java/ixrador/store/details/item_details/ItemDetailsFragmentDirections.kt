/*
 * Builds the navigation requests that leave the item details screen. Each companion function wraps
 * its arguments in a private NavDirections data class, which pairs a fixed action id with a Bundle
 * built from those arguments. The caller hands the returned object to a navigation controller,
 * which reads actionId and arguments. The Bundle keys are string literals that must match the
 * argument names each destination reads. The country picker request is not built here but passed
 * through from the graph-wide directions.
 */
package ixrador.store.details.item_details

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
 * The private constructor leaves the companion functions as the only way to get these requests.
 */
class ItemDetailsFragmentDirections private constructor() {
  private data class ActionItemdetailsToSupplierDetailsFragment(
    val id: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemdetails_to_supplierDetailsFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not carry over
     * to the next read.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionItemDetailsFragmentToScalableImageFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemDetailsFragment_to_scalableImageFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  private data class ActionItemDetailsFragmentToSearchProductDialogFragment(
    val query: String = "",
    val shouldOpenSearchResults: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemDetailsFragment_to_searchProductDialogFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
      }
  }

  /**
   * Every property has a default, so this action can be built with no arguments; a null request
   * and a null name are still written under their keys.
   */
  private data class ActionItemDetailsFragmentToSearchResultsFragment(
    val searchRequest: ShopperRequest? = null,
    val shouldShowBundles: Boolean = true,
    val similarOrAlternativeName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemDetailsFragment_to_searchResultsFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test is on the declared class, not on the value. If ShopperRequest is neither
        // Parcelable nor Serializable, the search_request key is left out without any error.
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putParcelable("search_request", this.searchRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putSerializable("search_request", this.searchRequest as Serializable?)
        }
        result.putBoolean("shouldShowBundles", this.shouldShowBundles)
        result.putString("similarOrAlternativeName", this.similarOrAlternativeName)
        return result
      }
  }

  /**
   * Targets the item details screen itself, so one item's details can open another item's details.
   */
  private data class ActionItemDetailsFragmentSelf(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemDetailsFragment_self

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Unlike the search request, a Product that is neither type makes reading arguments throw,
        // rather than building the action.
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

  companion object {
    fun actionItemdetailsToSupplierDetailsFragment(id: String = ""): NavDirections =
        ActionItemdetailsToSupplierDetailsFragment(id)

    fun actionItemDetailsFragmentToScalableImageFragment(imageUrl: String): NavDirections =
        ActionItemDetailsFragmentToScalableImageFragment(imageUrl)

    fun actionItemDetailsFragmentToSearchProductDialogFragment(query: String = "",
        shouldOpenSearchResults: Boolean = true): NavDirections =
        ActionItemDetailsFragmentToSearchProductDialogFragment(query, shouldOpenSearchResults)

    fun actionItemDetailsFragmentToSearchResultsFragment(searchRequest: ShopperRequest? = null,
        shouldShowBundles: Boolean = true, similarOrAlternativeName: String? = null):
        NavDirections = ActionItemDetailsFragmentToSearchResultsFragment(searchRequest,
        shouldShowBundles, similarOrAlternativeName)

    fun actionItemDetailsFragmentSelf(product: Product): NavDirections =
        ActionItemDetailsFragmentSelf(product)

    /**
     * Delegates to the graph-wide directions, so the country picker action and its showNumberCode
     * default are shared rather than redefined here.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode: Boolean
        = false): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
