/*
 * Exposes the one navigation action from the shipment support screen to the request-return
 * destination, which carries no arguments.
 */
package ixrador.store.support.supportshipment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

class SupportWithShipmentFragmentDirections private constructor() {
    companion object {
        fun actionSupportWithShipmentToRequestReturnFragment2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_supportWithShipment_to_requestReturnFragment2)
    }
}
