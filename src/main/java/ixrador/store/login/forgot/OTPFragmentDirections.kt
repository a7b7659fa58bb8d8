package ixrador.store.login.forgot

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

/**
 * The private constructor leaves only the companion factories for creating directions.
 */
class OTPFragmentDirections private constructor() {
  /**
   * The phone number and the code typed by the user go on to the reset screen under the keys it
   * reads, "phoneNumber" and "otp".
   */
  private data class ActionOTPFragmentToResetPasswordFragment(
    val phoneNumber: String,
    val otp: String
  ) : NavDirections {
    /**
     * Navigating with these directions follows this action from the navigation graph.
     */
    override val actionId: Int = R.id.action_OTPFragment_to_resetPasswordFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to one copy do not reach the next.
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("otp", this.otp)
        return result
      }
  }

  companion object {
    /**
     * Carries no arguments.
     */
    fun actionOTPFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_OTPFragment_to_forgotPasswordFragment)

    fun actionOTPFragmentToResetPasswordFragment(phoneNumber: String, otp: String): NavDirections =
        ActionOTPFragmentToResetPasswordFragment(phoneNumber, otp)
  }
}
