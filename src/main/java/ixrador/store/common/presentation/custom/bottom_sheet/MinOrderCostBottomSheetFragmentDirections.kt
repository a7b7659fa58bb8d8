/*
 * Exposes one navigation action, to the country-change bottom sheet, and leaves the argument
 * building to BottomMoreNavGraphDirections; showNumberCode defaults to false.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import androidx.navigation.NavDirections

import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.common.model.Country

public class MinOrderCostBottomSheetFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false,
    ): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
            showNumberCode)
  }
}
