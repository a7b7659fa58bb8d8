/*
 * Supplies the argument-free navigation action that leads from the upload-order request screen to
 * the successful order request screen.
 */
package ixrador.store.upload_order.upload_order_request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

class UploadOrderRequestFragmentDirections private constructor() {
    companion object {
        fun actionUploadOrderRequestFragmentToSuccessfulOrderRequestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_uploadOrderRequestFragment_to_successfulOrderRequestFragment)
    }
}
