/*
 * Builds the navigation actions that leave the forgot-password screen: to the OTP screen with a
 * phone number and country, back to login, and the global country picker, which is handed off to
 * MainNavGraphDirections. Each factory returns a NavDirections object for a NavController to
 * navigate with.
 */
package ixrador.store.login.forgot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.MainNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country
import java.io.Serializable

class ForgotPasswordFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same phone number and country compare equal.
   */
  private data class ActionForgotPasswordFragmentToOTPFragment(
    val phoneNumber: String,
    val country: Country
  ) : NavDirections {
    override val actionId: Int = R.id.action_forgotPasswordFragment_to_OTPFragment

    /**
     * A new Bundle is built on each read, and its keys must match the argument names the OTP
     * destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("phoneNumber", this.phoneNumber)
      // Parcelable is checked first, so a Country that implements both interfaces is stored as
      // Parcelable; if it implements neither, the exception is thrown when the arguments are read,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
        result.putParcelable("country", this.country as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
        result.putSerializable("country", this.country as Serializable)
      } else {
        throw UnsupportedOperationException(Country::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionForgotPasswordFragmentToOTPFragment(phoneNumber: String, country: Country):
        NavDirections =
        ActionForgotPasswordFragmentToOTPFragment(phoneNumber, country)

    /**
     * This action carries no arguments.
     */
    fun actionForgotPasswordFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginFragment)

    /**
     * If the caller leaves out showNumberCode, false is passed on.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country, showNumberCode:
        Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
