/*
 * Navigation actions for the login bottom sheet: a plain action to the maps destination, and a
 * global action to the country-change sheet whose arguments are built by
 * BottomCartNavGraphDirections.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

public class LoginBottomSheetFragmentDirections private constructor() {
  public companion object {
    public fun actionMenuCartToMapsfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_cart_to_mapsfragment)

    /**
     * When the caller omits showNumberCode, false is passed on.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false,
    ): NavDirections =
        BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
            showNumberCode)
  }
}
