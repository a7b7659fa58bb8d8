package ixrador.store

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.common.model.Country
import java.io.Serializable

/**
 * Global actions of main_nav_graph; the private constructor leaves the companion functions as the only entry
 * point, and each destination's Directions class delegates to them.
 */
class MainNavGraphDirections private constructor() {
  /**
   * A data class, so two actions with equal arguments compare equal.
   */
  private data class ActionGlobalChangeCountryBottomSheetFragment(
    val selectedItem: Country,
    val showNumberCode: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_changeCountryBottomSheetFragment

    /**
     * A fresh Bundle is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so an enum implementing Parcelable is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
          result.putParcelable("selectedItem", this.selectedItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
          result.putSerializable("selectedItem", this.selectedItem as Serializable)
        } else {
          // Reached only when Country is neither Parcelable nor Serializable. Kotlin enums are
          // Serializable through java.lang.Enum, so an enum never gets here.
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written, so the destination receives false when no value was given.
        result.putBoolean("showNumberCode", this.showNumberCode)
        return result
      }
  }

  companion object {
    /**
     * Opens the country sheet from any destination of the graph; number codes stay hidden unless
     * showNumberCode is true.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false
    ): NavDirections = ActionGlobalChangeCountryBottomSheetFragment(selectedItem, showNumberCode)
  }
}
