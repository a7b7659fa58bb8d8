/*
 * Supplies the navigation actions used from the change-password screen. One is an argument-free
 * action to the main screen. The other passes its arguments to the graph-level action that opens
 * the country bottom sheet. The private constructor leaves the companion functions as the only
 * entry points.
 */
package ixrador.store.account.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

class ChangePasswordFragmentDirections private constructor() {
    companion object {
        fun actionChangePasswordFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_mainFragment)

        fun actionGlobalChangeCountryBottomSheetFragment(
            selectedItem: Country,
            showNumberCode: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(
            selectedItem, showNumberCode
        )
    }
}
