package ixrador.store.more

import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.common.model.Country

/**
 * Exposes only the global country-sheet action; callers pass the selected country and whether the
 * sheet is opened from a registration-style form (which shows the number codes).
 */
class ChangeCountryBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * Delegates to the main graph's global action, so the sheet opens from any destination of that
     * graph. Number codes are off by default.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(
      selectedCountry: Country,
      isUsedInRegistration: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedCountry,
        isUsedInRegistration)
  }
}
