/*
 * Navigation directions from the shortage list to item details: the companion wraps a product in a
 * NavDirections whose action id and argument bundle are read when navigating.
 */
package ixrador.store.shortage_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.R
import ixrador.store.common.model.product.Product
import java.io.Serializable

class ShortageListFragmentDirections private constructor() {
  private data class ActionShortageListFragmentToItemDetailsFragment(
    public val product: Product
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shortageListFragment_to_itemDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Product implementing both is stored as
        // Parcelable; one implementing neither throws only when arguments is read, not when the
        // directions are built.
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

  public companion object {
    public fun actionShortageListFragmentToItemDetailsFragment(product: Product): NavDirections =
        ActionShortageListFragmentToItemDetailsFragment(product)
  }
}
