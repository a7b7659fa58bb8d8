/*
 * Holds only the global country picker action for the single-document profile screen. It passes
 * both arguments, with showNumberCode defaulting to false, to the bottom cart graph's directions.
 */
package ixrador.store.account.verifydoc

import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.common.model.Country

class OneDocuemenProfileFragmentDirections private constructor() {
  companion object {
    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode: Boolean = false): NavDirections = BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem, showNumberCode)
  }
}
