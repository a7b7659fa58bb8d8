/*
 * Builds the navigation actions available from registration step two. The private constructor
 * means callers only use the companion functions. Three of them return an action id with no
 * arguments, and the country-picker action passes its arguments on to MainNavGraphDirections.
 */
package ixrador.store.login.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

class RegistrationStepTwoFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections wraps just the action id with empty arguments, so the
         * destination receives nothing from here.
         */
        fun actionRegistrationStepTwoFragmentToVerifyDoc(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registrationStepTwoFragment_to_verify_doc)

        fun actionRegistrationStepTwoFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registrationStepTwoFragment_to_loginFragment)

        fun actionRegistrationStepTwoFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registrationStepTwoFragment_to_mainFragment)

        /**
         * showNumberCode defaults to false, and both values are forwarded unchanged to the
         * graph-wide global action.
         */
        fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode: Boolean =
                false): NavDirections =
            MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
                showNumberCode)
    }
}
