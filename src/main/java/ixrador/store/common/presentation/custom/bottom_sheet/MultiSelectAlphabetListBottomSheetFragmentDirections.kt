/*
 * Exposes the global change-country action from this sheet's directions by forwarding both
 * arguments to BottomCartNavGraphDirections, with showNumberCode defaulting to false.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import androidx.navigation.NavDirections

import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.common.model.Country

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class MultiSelectAlphabetListBottomSheetFragmentDirections private constructor() {
    companion object {
        fun actionGlobalChangeCountryBottomSheetFragment(
            selectedItem: Country,
            showNumberCode: Boolean = false
        ): NavDirections {
            return BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(
                selectedItem,
                showNumberCode
            )
        }
    }
}
