/*
 * Exposes the global country picker action for RegisterationDialogWebView, forwarding selectedItem
 * and showNumberCode, default false, to BottomCartNavGraphDirections.
 */
package ixrador.store.payment

import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.common.model.Country

class RegisterationDialogWebViewDirections private constructor() {
  companion object {
    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false) =
        BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
