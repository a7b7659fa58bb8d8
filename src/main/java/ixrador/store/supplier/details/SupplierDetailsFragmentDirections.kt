/*
 * Builds the navigation requests that leave the supplier details screen. Each private data class
 * pairs one action id with its argument values, and its arguments getter packs those values into a
 * new Bundle under fixed string keys on every read. Callers reach these classes only through the
 * companion functions, which return the NavDirections interface. The private constructor prevents
 * instances of the outer class. The global country change action is forwarded to
 * BottomMoreNavGraphDirections.
 */
package ixrador.store.supplier.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import java.io.Serializable

class SupplierDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two instances built with an equal product compare equal and share a hash
   * code.
   */
  private data class ActionSupplierDetailsFragmentToItemDetailsFragment(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = R.id.action_supplierDetailsFragment_to_itemDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check tests the Product class, not the value, so the same branch runs on every call.
      // If Product is neither Parcelable nor Serializable, reading arguments throws instead of
      // returning a bundle without the product.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        @Suppress("UNCHECKED_CAST")
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        @Suppress("UNCHECKED_CAST")
        result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionSupplierDetailsFragmentToSearchResultsFragment(
    val searchRequest: ShopperRequest? = null,
    val shouldShowBundles: Boolean = true,
    val similarOrAlternativeName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_supplierDetailsFragment_to_searchResultsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike the product case, a ShopperRequest type that is neither Parcelable nor Serializable
      // is simply left out. A null request is stored as null under "search_request".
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
   * The defaults are empty strings, but the nullable types let a caller pass null explicitly, and
   * the bundle then holds null for that key.
   */
  private data class ActionSupplierDetailsFragmentToDeliverTimesBottomSheetFragment(
    val name: String? = "",
    val time: String? = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_supplierDetailsFragment_to_deliverTimesBottomSheetFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("time", this.time)
      return result
    }
  }

  private data class ActionSupplierDetailsFragmentToSearchProductDialogFragment(
    val query: String = "",
    val shouldOpenSearchResults: Boolean = true
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_supplierDetailsFragment_to_searchProductDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("query", this.query)
      result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
      return result
    }
  }

  companion object {
    fun actionSupplierDetailsFragmentToItemDetailsFragment(product: Product): NavDirections =
        ActionSupplierDetailsFragmentToItemDetailsFragment(product)

    fun
        /**
         * Every parameter has a default, so a call with no arguments gives no request,
         * shouldShowBundles true and no alternative name.
         */
        actionSupplierDetailsFragmentToSearchResultsFragment(searchRequest: ShopperRequest? = null,
        shouldShowBundles: Boolean = true, similarOrAlternativeName: String? = null): NavDirections
        = ActionSupplierDetailsFragmentToSearchResultsFragment(searchRequest, shouldShowBundles,
        similarOrAlternativeName)

    fun actionSupplierDetailsFragmentToDeliverTimesBottomSheetFragment(name: String? = "",
        time: String? = ""): NavDirections =
        ActionSupplierDetailsFragmentToDeliverTimesBottomSheetFragment(name, time)

    fun actionSupplierDetailsFragmentToSearchProductDialogFragment(query: String = "",
        shouldOpenSearchResults: Boolean = true): NavDirections =
        ActionSupplierDetailsFragmentToSearchProductDialogFragment(query, shouldOpenSearchResults)

    /**
     * Builds nothing here and returns whatever BottomMoreNavGraphDirections produces. The country
     * selector opens with showNumberCode false unless the caller asks otherwise.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
            showNumberCode)
  }
}
