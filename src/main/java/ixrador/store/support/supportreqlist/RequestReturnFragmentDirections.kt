/*
 * Builds NavDirections for the two navigation actions that leave the request-return screen: a
 * single-select list bottom sheet and a complaint dialog. Callers reach them only through the
 * companion factories. Each private data class pairs an action id with a Bundle, and the
 * destination must read the values under the same key names.
 */
package ixrador.store.support.supportreqlist

import android.os.Bundle
import androidx.navigation.NavDirections
import ixrador.store.R

class RequestReturnFragmentDirections private constructor() {
  private data class ActionRequestReturnFragmentToGeneralSingleSelectAlphabetListBottomSheetFragment(
    public val title: String,
    public val selectedItem: String?,
    public val requestKey: String,
    public val `description`: String? = null,
    public val counter: String? = null,
    public val isHeader: Boolean = false,
    public val items: Array<String>? = null
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_requestReturnFragment_to_generalSingleSelectAlphabetListBottomSheetFragment

    /**
     * The Bundle is built afresh on each read. The Boolean is stored under "is_header" rather than
     * the property name, and null strings or a null array are stored as null entries.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("counter", this.counter)
        result.putBoolean("is_header", this.isHeader)
        result.putStringArray("items", this.items)
        result.putString("selectedItem", this.selectedItem)
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  private data class ActionRequestReturnFragmentToComplaintDialog(
    public val complaintNumber: String
  ) : NavDirections {
    override public val actionId: Int = R.id.action_requestReturnFragment_to_complaintDialog

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read this value under the snake_case key "complaint_number".
        result.putString("complaint_number", this.complaintNumber)
        return result
      }
  }

  public companion object {
    /**
     * The optional arguments default to null or false, so callers need to pass only title,
     * selectedItem and requestKey.
     */
    public fun actionRequestReturnFragmentToGeneralSingleSelectAlphabetListBottomSheetFragment(
      title: String,
      selectedItem: String?,
      requestKey: String,
      description: String? = null,
      counter: String? = null,
      isHeader: Boolean = false,
      items: Array<String>? = null
    ): NavDirections = ActionRequestReturnFragmentToGeneralSingleSelectAlphabetListBottomSheetFragment(
        title,
        selectedItem,
        requestKey,
        description,
        counter,
        isHeader,
        items
    )

    public fun actionRequestReturnFragmentToComplaintDialog(complaintNumber: String):
        NavDirections = ActionRequestReturnFragmentToComplaintDialog(complaintNumber)
  }
}
