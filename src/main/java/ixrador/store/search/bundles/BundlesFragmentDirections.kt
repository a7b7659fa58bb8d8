/*
 * Builds the navigation actions that lead away from the bundles screen, each pairing an R.id
 * action id with a Bundle of arguments. The private constructor sends callers to the companion
 * functions, which return private data classes through the NavDirections interface. Object
 * arguments are written as Parcelable or Serializable, depending on which interface their declared
 * class implements, checked each time arguments is read. The country change action comes from
 * BottomMoreNavGraphDirections, and the minimum order cost action carries only its id.
 */
package ixrador.store.search.bundles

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
import java.io.Serializable

class BundlesFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal products compare equal, and arguments builds a fresh
   * Bundle on every read.
   */
  private data class ActionBundlesFragmentToItemDetailsFragment(
    val product: Product
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bundlesFragment_to_itemDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a Product implementing both interfaces goes in through
        // putParcelable; the test looks at the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          // Nothing checks this at construction, so an unsupported Product fails only when
          // arguments is read.
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBundlesFragmentToBundleDetailsFragment(
    val bundle: BundleItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bundlesFragment_to_bundleDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BundleItem::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundleItem::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          throw UnsupportedOperationException(BundleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBundlesFragmentToSearchProductDialogFragment(
    val query: String = "",
    val shouldOpenSearchResults: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bundlesFragment_to_searchProductDialogFragment

    public override val arguments: Bundle
      get() {
        // Both values are always written, so with the defaults the Bundle still holds an empty
        // query and shouldOpenSearchResults set to true.
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
      }
  }

  private data class ActionBundlesFragmentToSearchResultsFragment(
    val searchRequest: ShopperRequest? = null,
    val shouldShowBundles: Boolean = true,
    val similarOrAlternativeName: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bundlesFragment_to_searchResultsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the product and bundle actions, a null searchRequest is accepted and stored as a
        // null entry, and a ShopperRequest implementing neither interface leaves the key out
        // instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putParcelable("search_request", this.searchRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putSerializable("search_request", this.searchRequest as Serializable?)
        }
        result.putBoolean("shouldShowBundles", this.shouldShowBundles)
        // A null name is still written, as a null value under the key, rather than left out.
        result.putString("similarOrAlternativeName", this.similarOrAlternativeName)
        return result
      }
  }

  public companion object {
    public fun actionBundlesFragmentToItemDetailsFragment(product: Product): NavDirections =
        ActionBundlesFragmentToItemDetailsFragment(product)

    public fun actionBundlesFragmentToBundleDetailsFragment(bundle: BundleItem): NavDirections =
        ActionBundlesFragmentToBundleDetailsFragment(bundle)

    /**
     * Each factory passes every argument explicitly, so the private data class defaults take
     * effect only when those classes are built directly inside this file.
     */
    public fun actionBundlesFragmentToSearchProductDialogFragment(query: String = "",
        shouldOpenSearchResults: Boolean = true): NavDirections =
        ActionBundlesFragmentToSearchProductDialogFragment(query, shouldOpenSearchResults)

    /**
     * Defers to the shared global action, so its id and argument encoding are defined by
     * BottomMoreNavGraphDirections; showNumberCode defaults to false.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)

    public fun actionBundlesFragmentToSearchResultsFragment(
      searchRequest: ShopperRequest? = null,
      shouldShowBundles: Boolean = true,
      similarOrAlternativeName: String? = null
    ): NavDirections = ActionBundlesFragmentToSearchResultsFragment(searchRequest,
        shouldShowBundles, similarOrAlternativeName)

    /**
     * ActionOnlyNavDirections supplies the action id with an empty arguments Bundle.
     */
    public fun actionBundlesFragmentToMinOrderCostBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bundlesFragment_to_minOrderCostBottomSheetFragment)
  }
}
