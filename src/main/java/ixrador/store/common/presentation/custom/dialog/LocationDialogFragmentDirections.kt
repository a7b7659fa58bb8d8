/*
 * Builds the navigation action from the location dialog to the alphabet-list bottom sheet,
 * carrying the region items, the preselected strings, a title and a request key. The private
 * constructor leaves the companion factory as the only way in, and it hands back the action as a
 * plain NavDirections. Its arguments are rebuilt into a new Bundle on every read.
 */
package ixrador.store.common.presentation.custom.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.R
import ixrador.store.common.model.ordering.Region

class LocationDialogFragmentDirections private constructor() {
  private data class ActionLocationDialogFragmentToSelectAlphabetListBottomSheetFragment(
    public val items: Array<Region>,
    public val selectedItems: Array<String>,
    public val title: String,
    public val requestKey: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_locationDialogFragment_to_selectAlphabetListBottomSheetFragment

    /**
     * These string keys have to match the argument names the destination reads from its Bundle, or
     * the values will not be found there.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("items", this.items as Array<Parcelable>)
        result.putStringArray("selectedItems", this.selectedItems)
        result.putString("title", this.title)
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  public companion object {
    public fun actionLocationDialogFragmentToSelectAlphabetListBottomSheetFragment(
      items: Array<Region>,
      selectedItems: Array<String>,
      title: String,
      requestKey: String
    ): NavDirections =
        ActionLocationDialogFragmentToSelectAlphabetListBottomSheetFragment(items, selectedItems,
            title, requestKey)
  }
}
