/*
 * Builds the NavDirections for the More screen's actions. Actions without arguments are
 * ActionOnlyNavDirections. Actions with arguments are private data classes whose arguments getter
 * builds a new Bundle on each read, under the keys the destinations read. The country sheet action
 * hands off to the bottom-more graph's global action.
 */
package ixrador.store.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.BottomMoreNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import java.io.Serializable

/**
 * Actions of the More tab's first screen (menu_more in bottom_more_nav_graph); the private
 * constructor leaves the companion functions as the only entry point.
 */
class MoreFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal arguments are equal.
   */
  private data class ActionMenuMoreToSearchResultsFragment(
    val searchRequest: ShopperRequest? = null,
    val shouldShowBundles: Boolean = true,
    val similarOrAlternativeName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_more_to_searchResultsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check picks putParcelable or putSerializable at run time. If ShopperRequest is
        // neither type, "search_request" is left out of the bundle. The @Suppress above only
        // silences the cast warning on these branches.
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putParcelable("search_request", this.searchRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          result.putSerializable("search_request", this.searchRequest as Serializable?)
        }
        // The keys must match the destination's argument names exactly, or the values arrive as
        // the destination's defaults.
        result.putBoolean("shouldShowBundles", this.shouldShowBundles)
        result.putString("similarOrAlternativeName", this.similarOrAlternativeName)
        return result
      }
  }

  /**
   * id defaults to the empty string, so a call without an argument still puts "id" = "" into the
   * bundle.
   */
  private data class ActionMenuMoreToSupplierDetailsFragment(
    val id: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_more_to_supplierDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Carries the same "id" argument as the previous class but its own action id, so it follows a
   * different action of the graph.
   */
  private data class ActionMenuMoreToSupplierDetailsFragment2(
    val id: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_menu_more_to_supplierDetailsFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun actionMenuMoreToAboutUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_more_to_aboutUsFragment)

    fun actionMenuMoreToBundlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_more_to_bundlesFragment)

    fun actionMenuMoreToSearchResultsFragment(
      searchRequest: ShopperRequest? = null,
      shouldShowBundles: Boolean = true,
      similarOrAlternativeName: String? = null
    ): NavDirections = ActionMenuMoreToSearchResultsFragment(searchRequest, shouldShowBundles,
        similarOrAlternativeName)

    fun actionMenuMoreToSupplierDetailsFragment(id: String = ""): NavDirections =
        ActionMenuMoreToSupplierDetailsFragment(id)

    fun actionMenuMoreToSupplierDetailsFragment2(id: String = ""): NavDirections =
        ActionMenuMoreToSupplierDetailsFragment2(id)

    fun actionMenuMoreToSupplierFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_more_to_supplierFragment)

    /**
     * The parameters are named selectedItem and showNumberCode here and are passed by position to
     * BottomMoreNavGraphDirections.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(
      selectedItem: Country,
      showNumberCode: Boolean = false
    ): NavDirections =
        BottomMoreNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
