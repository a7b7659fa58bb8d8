/*
 * Builds the navigation requests that leave the home screen: each companion function returns a
 * NavDirections that pairs an action id from the app's navigation graph with a Bundle of
 * arguments. Actions that carry no data use ActionOnlyNavDirections, whose arguments Bundle is
 * empty. The others are private data classes whose arguments getter writes each property under a
 * fixed string key. The destination screen must read exactly those keys, so renaming a key here
 * breaks that screen's argument lookup; callers hand the result to a NavController, which reads
 * actionId and arguments when navigating.
 */
package ixrador.store.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.lookups.LookupType
import ixrador.store.common.model.ordering.Region
import ixrador.store.common.model.product.Product
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers only use the companion's factory functions
 * and see each result as a plain NavDirections.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal searchRequest, shouldShowBundles and
   * similarOrAlternativeName compare equal; its defaults match the defaults of the factory
   * function.
   */
  private data class ActionMenuHomeToSearchResultsFragment(
    val searchRequest: ShopperRequest? = null,
    val shouldShowBundles: Boolean = true,
    val similarOrAlternativeName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_searchResultsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // The getter builds a new Bundle on every read, so changing a returned Bundle does not
        // affect the next read.
        val result = Bundle()
        // The storage form is chosen by a runtime type check, and Parcelable is tried first, so a
        // type that implements both is stored as Parcelable. If ShopperRequest implements neither,
        // "search_request" is left out with no error, unlike the required arguments further down,
        // which throw. A null searchRequest is still written, as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putParcelable("search_request", this.searchRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putSerializable("search_request", this.searchRequest as Serializable?)
        }
        result.putBoolean("shouldShowBundles", this.shouldShowBundles)
        // A null name is still stored, so the key is present with a null value.
        result.putString("similarOrAlternativeName", this.similarOrAlternativeName)
        return result
      }
  }

  private data class ActionMenuHomeToItemDetailsFragment(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_itemDetailsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          // product is non-null, so unlike search_request there is no nullable cast here.
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          // This is thrown only when arguments is read during navigation, not when the direction
          // object is created.
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Array properties take part in the data class's equals and hashCode by reference, so two
   * instances whose arrays hold the same strings are not equal.
   */
  private data class ActionMenuHomeToSingleSelectAlphabetListBottomSheetFragment(
    val title: String,
    val selectedItem: String?,
    val requestKey: String,
    val items: Array<String>? = null,
    val lookupType: LookupType? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_singleSelectAlphabetListBottomSheetFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // When items is null, the key is stored with a null array rather than an empty one.
        result.putStringArray("items", this.items)
        result.putString("selectedItem", this.selectedItem)
        result.putString("requestKey", this.requestKey)
        // This follows the same rule as search_request: lookupType is silently left out if its
        // type is neither Parcelable nor Serializable, and null is stored as null.
        if (Parcelable::class.java.isAssignableFrom(LookupType::class.java)) {
          result.putParcelable("lookupType", this.lookupType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
          result.putSerializable("lookupType", this.lookupType as Serializable?)
        }
        return result
      }
  }

  private data class ActionMenuHomeToSearchProductDialogFragment(
    val query: String = "",
    val shouldOpenSearchResults: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_searchProductDialogFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The default query is the empty string, so the destination receives "" rather than null
        // when no query is given.
        result.putString("query", this.query)
        result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
      }
  }

  private data class ActionMenuHomeToBundleDetailsFragment(
    val bundle: BundleItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_bundleDetailsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This follows the same rule as product: a BundleItem that is neither Parcelable nor
        // Serializable throws on the first read.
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

  private data class ActionMenuHomeToSelectAlphabetListBottomSheetFragment(
    val items: Array<Region>,
    val selectedItems: Array<String>,
    val title: String,
    val requestKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_selectAlphabetListBottomSheetFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // There is no runtime type check here. The cast works only when Region implements
        // Parcelable; otherwise reading arguments throws ClassCastException.
        result.putParcelableArray("items", this.items as Array<Parcelable>)
        result.putStringArray("selectedItems", this.selectedItems)
        result.putString("title", this.title)
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  private data class ActionMenuHomeToSupplierDetailsFragment(
    val id: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_home_to_supplierDetailsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // With the default id, the destination receives "" rather than a missing key.
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    /**
     * This direction carries no arguments, so the destination receives an empty Bundle.
     */
    fun homeToNotification(): NavDirections = ActionOnlyNavDirections(R.id.home_to_notification)

    /**
     * The defaults mirror the data class, so a call with no arguments opens search results with a
     * null request, bundles shown, and no alternative name.
     */
    fun actionMenuHomeToSearchResultsFragment(
      searchRequest: ShopperRequest? = null,
      shouldShowBundles: Boolean = true,
      similarOrAlternativeName: String? = null
    ): NavDirections = ActionMenuHomeToSearchResultsFragment(searchRequest, shouldShowBundles,
        similarOrAlternativeName)

    fun actionMenuHomeToItemDetailsFragment(product: Product): NavDirections =
        ActionMenuHomeToItemDetailsFragment(product)

    /**
     * selectedItem is nullable but has no default, so every caller must pass it explicitly, even
     * when the value is null.
     */
    fun actionMenuHomeToSingleSelectAlphabetListBottomSheetFragment(
      title: String,
      selectedItem: String?,
      requestKey: String,
      items: Array<String>? = null,
      lookupType: LookupType? = null
    ): NavDirections = ActionMenuHomeToSingleSelectAlphabetListBottomSheetFragment(title,
        selectedItem, requestKey, items, lookupType)

    fun actionMenuHomeToSearchProductDialogFragment(
      query: String = "",
      shouldOpenSearchResults: Boolean = true
    ): NavDirections = ActionMenuHomeToSearchProductDialogFragment(query, shouldOpenSearchResults)

    fun actionMenuHomeToTermsDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_home_to_termsDetailsFragment)

    fun actionMenuHomeToBundleDetailsFragment(bundle: BundleItem): NavDirections =
        ActionMenuHomeToBundleDetailsFragment(bundle)

    fun actionMenuHomeToBundlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_home_to_bundlesFragment)

    fun actionMenuHomeToMinOrderCostBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_home_to_minOrderCostBottomSheetFragment)

    /**
     * All four arguments are required, and items must hold Region values that satisfy the
     * Parcelable cast made when arguments is read.
     */
    fun actionMenuHomeToSelectAlphabetListBottomSheetFragment(
      items: Array<Region>,
      selectedItems: Array<String>,
      title: String,
      requestKey: String
    ): NavDirections = ActionMenuHomeToSelectAlphabetListBottomSheetFragment(items, selectedItems,
        title, requestKey)

    fun actionMenuHomeToLocationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_home_to_locationDialogFragment)

    fun actionMenuHomeToSupplierDetailsFragment(id: String = ""): NavDirections =
        ActionMenuHomeToSupplierDetailsFragment(id)

    /**
     * This is an action-only direction like the others that use ActionOnlyNavDirections, so the
     * supplier list destination receives no arguments from this screen.
     */
    fun actionMenuHomeToSupplierListFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_home_to_supplierListFragment2)
  }
}
