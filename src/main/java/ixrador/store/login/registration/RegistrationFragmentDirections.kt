/*
 * Builds the navigation actions that leave the registration screen, each as NavDirections pairing
 * a destination action id with an argument Bundle. The companion functions are the entry points.
 * They wrap their parameters in private data classes whose arguments getter builds a new Bundle on
 * every read, using fixed keys for each value. The login action carries no arguments, and the
 * country picker action is delegated to MainNavGraphDirections.
 */
package ixrador.store.login.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.aggregate.ShopRequest
import ixrador.store.common.model.ordering.Region
import java.io.Serializable

class RegistrationFragmentDirections private constructor() {
  private data class ActionRegistrationFragmentToRegistrationStepTwoFragment(
    public val shopRequest: ShopRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.action_registrationFragment_to_registrationStepTwoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // ShopRequest is stored as Parcelable when its class implements it, and as Serializable
        // otherwise. A class that is neither throws UnsupportedOperationException when arguments
        // is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ShopRequest::class.java)) {
          result.putParcelable("shopRequest", this.shopRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShopRequest::class.java)) {
          result.putSerializable("shopRequest", this.shopRequest as Serializable)
        } else {
          throw UnsupportedOperationException(ShopRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionRegistrationFragmentToSelectAlphabetListBottomSheetFragment(
    public val title: String,
    public val items: Array<Region>,
    public val selectedItems: Array<String>,
    public val requestKey: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_registrationFragment_to_selectAlphabetListBottomSheetFragment

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The array cast is checked at runtime and succeeds only if Region implements Parcelable.
        result.putParcelableArray("items", this.items as Array<Parcelable?>)
        result.putStringArray("selectedItems", this.selectedItems)
        result.putString("requestKey", this.requestKey)
        return result
      }
  }

  public companion object {
    public fun actionRegistrationFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationFragment_to_loginFragment)

    public fun
        actionRegistrationFragmentToRegistrationStepTwoFragment(shopRequest: ShopRequest): NavDirections
        = ActionRegistrationFragmentToRegistrationStepTwoFragment(shopRequest)

    public fun actionRegistrationFragmentToSelectAlphabetListBottomSheetFragment(
        title: String,
        items: Array<Region>,
        selectedItems: Array<String>,
        requestKey: String
    ): NavDirections = ActionRegistrationFragmentToSelectAlphabetListBottomSheetFragment(
      title, items, selectedItems, requestKey)

    /**
     * showNumberCode defaults to false and is passed through unchanged together with the selected
     * country.
     */
    public fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode:
        Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
