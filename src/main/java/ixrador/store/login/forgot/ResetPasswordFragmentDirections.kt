/*
 * Exposes the navigation actions that leave the reset-password screen. One goes to the login
 * screen by a fixed action id. The other hands off to the graph-wide country-picker action.
 */
package ixrador.store.login.forgot

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

class ResetPasswordFragmentDirections private constructor() {
    companion object {
        fun actionResetPasswordFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_loginFragment)

        /**
         * showNumberCode defaults to false, so a caller that passes only a country gets the picker
         * without number codes.
         */
        fun actionGlobalChangeCountryBottomSheetFragment(
            selectedItem: Country,
            showNumberCode: Boolean = false,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
                showNumberCode)
    }
}
