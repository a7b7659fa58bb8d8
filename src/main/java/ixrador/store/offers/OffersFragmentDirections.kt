/*
 * Builds the argument-free navigation action that leads from the offers list screen to the offer
 * details screen.
 */
package ixrador.store.offers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

class OffersFragmentDirections private constructor() {
  companion object {
    fun actionOffersListToOfferDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offers_list_to_offer_details)
  }
}
