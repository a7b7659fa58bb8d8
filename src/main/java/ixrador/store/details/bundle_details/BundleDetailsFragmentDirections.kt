/*
 * Builds the navigation actions that leave the bundle details screen, each pairing a destination
 * action id with an argument Bundle. The constructor and the action classes are private, so
 * callers go through the companion's factory functions, which return plain NavDirections. Each
 * arguments getter builds a fresh Bundle every time it is read. The change-country action is
 * handed off to BottomMoreNavGraphDirections rather than defined here.
 */
package ixrador.store.details.bundle_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.product.Product
import java.io.Serializable

class BundleDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionBundleDetailsFragmentToScalableImageFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_bundleDetailsFragment_to_scalableImageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  private data class ActionBundleDetailsFragmentToItemDetailsFragment(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = R.id.action_bundleDetailsFragment_to_itemDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Product goes in as Parcelable if its class implements it, otherwise as Serializable; a
        // Product that is neither throws UnsupportedOperationException when arguments is read, not
        // when the action is built.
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
   * With both defaults, the factory called with no arguments puts query "" and
   * shouldOpenSearchResults true into the Bundle.
   */
  private data class ActionBundleDetailsFragmentToSearchProductDialogFragment(
    val query: String = "",
    val shouldOpenSearchResults: Boolean = true
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_bundleDetailsFragment_to_searchProductDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
      }
  }

  companion object {
    fun actionBundleDetailsFragmentToScalableImageFragment(imageUrl: String): NavDirections =
        ActionBundleDetailsFragmentToScalableImageFragment(imageUrl)

    fun actionBundleDetailsFragmentToItemDetailsFragment(product: Product): NavDirections =
        ActionBundleDetailsFragmentToItemDetailsFragment(product)

    fun actionBundleDetailsFragmentToSearchProductDialogFragment(
      query: String = "",
      shouldOpenSearchResults: Boolean = true
    ): NavDirections = ActionBundleDetailsFragmentToSearchProductDialogFragment(query,
        shouldOpenSearchResults)

    /**
     * This is a global action from the shared nav graph; here showNumberCode defaults to false.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false
    ): NavDirections = BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
