/*
 * Supplies the login screen's navigation directions. Three actions carry no arguments and lead to
 * forgot-password, registration and main. A fourth change-country action is handed to the main
 * graph's directions.
 */
package ixrador.store.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

/**
 * The private constructor allows no instances, so callers reach the actions through the companion.
 */
class LoginFragmentDirections private constructor() {
  companion object {
    public fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

    public fun actionLoginFragmentToRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment)

    public fun actionLoginFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_mainFragment)

    /**
     * Reuses the main graph's global action instead of a local id, passing the country through
     * with the number-code flag defaulting to false.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
