/*
 * Exposes the global country-picker navigation action from this dialog by forwarding to
 * BottomMoreNavGraphDirections, with showNumberCode defaulting to false.
 */
package ixrador.store.common.presentation.custom

import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.common.model.Country

class MultiSelectAlphabetFullScreenDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false,
    ): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem, showNumberCode)
  }
}
