/*
 * Defines the navigation actions leaving the search filters dialog. A private NavDirections type
 * for the multi-select dialog builds a fresh Bundle of its five values each time arguments is
 * read. Callers get that type only through a companion factory function. The country action is
 * delegated unchanged to BottomMoreNavGraphDirections.
 */
package ixrador.store.search.filters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.lookups.LookupType
import java.io.Serializable

class SearchFiltersDialogFragmentDirections private constructor() {
  /**
   * Because the properties are arrays, the data class's equals and hashCode compare them by
   * reference. Two instances with equal array contents are therefore not equal.
   */
  private data class ActionSearchFiltersDialogFragmentToSearchMultiSelectDialogFragment(
    public val title: String,
    public val selectedItems: Array<String>,
    public val requestKey: String,
    public val items: Array<String>? = null,
    public val lookupType: LookupType? = null
  ) : NavDirections {
    /**
     * This fixed destination id ties the action to the multi-select dialog.
     */
    public override val actionId: Int =
        R.id.action_searchFiltersDialogFragment_to_searchMultiSelectDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // items defaults to null, and the null is still stored under its key, so the receiver
        // finds the key with no value.
        result.putStringArray("items", this.items)
        result.putStringArray("selectedItems", this.selectedItems)
        result.putString("requestKey", this.requestKey)
        // A LookupType that is neither Parcelable nor Serializable is left out of the Bundle here
        // instead of throwing. This differs from the args class.
        if (Parcelable::class.java.isAssignableFrom(LookupType::class.java)) {
          result.putParcelable("lookupType", this.lookupType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
          result.putSerializable("lookupType", this.lookupType as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionSearchFiltersDialogFragmentToSearchMultiSelectDialogFragment(
      title: String,
      selectedItems: Array<String>,
      requestKey: String,
      items: Array<String>? = null,
      lookupType: LookupType? = null
    ): NavDirections =
        ActionSearchFiltersDialogFragmentToSearchMultiSelectDialogFragment(title, selectedItems,
        requestKey, items, lookupType)

    /**
     * Both arguments pass straight through, with showNumberCode defaulting to false.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
