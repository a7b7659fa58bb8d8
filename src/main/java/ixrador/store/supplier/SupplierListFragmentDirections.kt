/*
 * Builds navigation directions out of the supplier list screen: a private action carries a
 * supplier id to the details screen, and the companion object hands out that action or forwards
 * the change-country request to BottomMoreNavGraphDirections.
 */
package ixrador.store.supplier

import android.os.Bundle
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

class SupplierListFragmentDirections private constructor() {
  private data class ActionSupplierFragmentToSupplierDetailsFragment(
    public val `id`: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_supplierFragment_to_supplierDetailsFragment

    /**
     * Built fresh on every read, so each caller gets a new Bundle holding the id under the key
     * "id"; an id left at its default travels as an empty string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.`id`)
        return result
      }
  }

  public companion object {
    public fun actionSupplierFragmentToSupplierDetailsFragment(id: String = ""): NavDirections =
        ActionSupplierFragmentToSupplierDetailsFragment(id)

    public fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false,
    ): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
