/*
 * Navigation actions from the document preview screen: an argument-free action to the document
 * detail destination, and the global country picker action forwarded to the bottom cart graph's
 * directions.
 */
package ixrador.store.account.verifydoc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

class DocumentPreviewFragmentDirections private constructor() {
  companion object {
    fun actionDocPreviewToDocFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_doc_preview_to_doc_fragment)

    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode: Boolean = false): NavDirections = BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem, showNumberCode)
  }
}
