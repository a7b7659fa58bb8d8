/*
 * Builds navigation directions for the document-verification screen: one leads home, the other
 * reuses the global country-picker action.
 */
package ixrador.store.account.verifydoc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

/**
 * The private constructor means no instances exist; callers use the companion functions only.
 */
class VerifyDocAfterRegisterationFragmentDirections private constructor() {
    companion object {
        fun actionUploadDocToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_upload_doc_to_home_fragment)

        /**
         * Callers who pass only a country get showNumberCode false.
         */
        fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
            showNumberCode: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
                showNumberCode)
    }
}
