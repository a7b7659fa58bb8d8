/*
 * Builds navigation for the upload orders screen: a single argument-free action to the upload
 * order request screen, reached only through the companion.
 */
package ixrador.store.upload_order.upload_orders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

class UploadOrdersFragmentDirections private constructor() {
    companion object {
        fun actionUploadOrderToUploadOrderRequestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_uploadOrder_to_uploadOrderRequestFragment)
    }
}
