/*
 * Builds the navigation directions for each action leaving the cart screen, for a NavController to
 * follow. The companion's factory functions are the only entry point. Actions without arguments
 * return ActionOnlyNavDirections with just an action id. Actions with arguments return private
 * data classes that pack their fields into a Bundle each time `arguments` is read. The
 * change-country action is handed to BottomCartNavGraphDirections.
 */
package ixrador.store.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.R
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.model.Country
import ixrador.store.common.model.product.Product
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class CartFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal order summary, request key and mode compare
   * equal.
   */
  private data class ActionMenuCartToCheckoutFragment(
    public val orderSummary: OrderSummary,
    public val requestKey: String,
    public val ixradorMode: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_menu_cart_to_checkoutFragment

    /**
     * The getter builds a new Bundle on every read, so changing one returned bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the declared OrderSummary class, not the runtime object, so the same
        // branch is taken on every call. Parcelable is tried first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          result.putParcelable("orderSummary", this.orderSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          result.putSerializable("orderSummary", this.orderSummary as Serializable)
        } else {
          // This is thrown only when `arguments` is read, usually at navigation time, not when the
          // directions object is built.
          throw UnsupportedOperationException(OrderSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These keys must match the argument names the checkout destination reads. A mismatch
        // leaves the destination without the value.
        result.putString("requestKey", this.requestKey)
        result.putBoolean("ixradorMode", this.ixradorMode)
        return result
      }
  }

  private data class ActionMenuCartToItemDetailsFragment(
    public val product: Product,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_menu_cart_to_itemDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same order as for the order summary: Parcelable wins over Serializable, and the check is
        // on the declared Product type.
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

  /**
   * Both fields have defaults, so calling the factory with no arguments sends an empty query with
   * search results opening.
   */
  private data class ActionMenuCartToSearchProductDialogFragment(
    public val query: String = "",
    public val shouldOpenSearchResults: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_menu_cart_to_searchProductDialogFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // An empty query is still stored under "query", so the destination receives "" rather than
        // a missing key.
        result.putString("query", this.query)
        result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
      }
  }

  /**
   * Carries the supplier's id under the "id" key that the supplier details destination reads.
   */
  private data class ActionMenuCartToSupplierDetailsFragment(
    public val id: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_menu_cart_to_supplierDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The default empty id is written too, so the key is always present in the bundle.
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionMenuCartToLoginBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_cart_to_loginBottomSheetFragment)

    /**
     * `ixradorMode` defaults to true when the caller leaves it out.
     */
    public fun actionMenuCartToCheckoutFragment(
      orderSummary: OrderSummary,
      requestKey: String,
      ixradorMode: Boolean = true,
    ): NavDirections = ActionMenuCartToCheckoutFragment(orderSummary, requestKey, ixradorMode)

    public fun actionMenuCartToMapsfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_cart_to_mapsfragment)

    public fun actionMenuCartToItemDetailsFragment(product: Product): NavDirections =
        ActionMenuCartToItemDetailsFragment(product)

    public fun actionMenuCartToMinOrderCostBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_cart_to_minOrderCostBottomSheetFragment)

    public fun actionMenuCartToSearchProductDialogFragment(query: String = "", shouldOpenSearchResults: Boolean = true): NavDirections =
        ActionMenuCartToSearchProductDialogFragment(query, shouldOpenSearchResults)

    public fun actionCartFragmentToDocPreview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cart_fragment_to_doc_preview)

    public fun actionMenuCartToSupplierDetailsFragment(id: String = ""): NavDirections =
        ActionMenuCartToSupplierDetailsFragment(id)

    /**
     * Forwards to the global action on BottomCartNavGraphDirections, so it does not build a
     * cart-specific bundle. `showNumberCode` defaults to false.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false): NavDirections =
        BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
