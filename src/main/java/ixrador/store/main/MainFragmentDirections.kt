package ixrador.store.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

/**
 * Navigation actions leaving the main (tabs) screen for the screens of the activity's graph.
 */
class MainFragmentDirections private constructor() {
  /**
   * The private constructor means no instance is made; these functions are the only way to get the
   * actions.
   */
  companion object {
    /**
     * None of these actions carries arguments, so only the action id is passed.
     */
    fun actionMainFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loginFragment)

    /**
     * Navigation looks the action id up from the current destination, so these are meant to be
     * used while the main fragment is shown.
     */
    fun actionMainFragmentToRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_registrationFragment)

    fun actionMainFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_changePasswordFragment)

    fun actionMainFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_forgotPasswordFragment)
  }
}
