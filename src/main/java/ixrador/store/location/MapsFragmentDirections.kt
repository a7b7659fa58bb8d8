/*
 * Builds the maps screen's navigation directions by forwarding its change-country action to the
 * bottom-cart graph's global action.
 */
package ixrador.store.location

import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.common.model.Country

class MapsFragmentDirections private constructor() {
  companion object {
    /**
     * The number-code flag defaults to false, so callers can pass only the selected country.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false,
    ): NavDirections =
        BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
