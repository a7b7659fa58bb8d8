/*
 * Supplies the action from the successful-order screen to the upload order screen as argument-free
 * NavDirections.
 */
package ixrador.store.upload_order.successful_order_Request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

/**
 * Private constructor: only the companion factory is meant to be used.
 */
class UploadSuccessfulOrderRequestFragmentDirections private constructor() {
  companion object {
    fun actionSuccessfulOrderRequestFragmentToUploadOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_successfulOrderRequestFragment_to_uploadOrderFragment)
  }
}
