/*
 * Builds the navigation action from the dashboard to the item details screen. The private
 * constructor and private data class leave the companion factory as the only entry point, and each
 * read of arguments builds a fresh Bundle holding the Product under "product".
 */
package ixrador.store.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.R
import ixrador.store.common.model.product.Product
import java.io.Serializable

class DashboardFragmentDirections private constructor() {
  private data class ActionDashboardFragmentToItemDetailsFragment(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = R.id.action_dashboardFragment_to_itemDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a Product implementing both is stored as Parcelable; one
        // implementing neither fails only when arguments is read.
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
    fun actionDashboardFragmentToItemDetailsFragment(product: Product): NavDirections =
        ActionDashboardFragmentToItemDetailsFragment(product)
  }
}
