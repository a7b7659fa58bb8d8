/*
 * Offers the navigation actions from the card payment screen: an argument-free action to checkout,
 * and the global country picker action, which forwards to BottomCartNavGraphDirections with
 * showNumberCode defaulting to false.
 */
package ixrador.store.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

class CardPaymentFragmentDirections private constructor() {
  companion object {
    fun actionCardPaymentFragmentToCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cardPaymentFragment_to_checkoutFragment)

    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false) =
        BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
