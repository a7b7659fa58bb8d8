/*
 * Carries a phone number and a one-time code into the reset-password screen, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "phoneNumber" and "otp". The to- methods
 * write both keys. The from- methods read the same keys back and throw IllegalArgumentException
 * when either key is absent or holds null. Writer and reader must therefore agree on the exact key
 * strings.
 */
package ixrador.store.login.forgot

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ResetPasswordFragmentArgs(
    val phoneNumber: String,
    val otp: String,
) : NavArgs {
    /**
     * Round trip example: ResetPasswordFragmentArgs("5551234", "1234").toBundle() gives a Bundle
     * that fromBundle turns back into an equal instance.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("phoneNumber", this.phoneNumber)
        bundle.putString("otp", this.otp)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["phoneNumber"] = this.phoneNumber
        savedStateHandle["otp"] = this.otp
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null are told apart. Both cases fail, but each
            // gives its own message.
            val `phoneNumber`: String?
            if (bundle.containsKey("phoneNumber")) {
                `phoneNumber` = bundle.getString("phoneNumber")
                if (`phoneNumber` == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val `otp`: String?
            if (bundle.containsKey("otp")) {
                `otp` = bundle.getString("otp")
                if (`otp` == null) {
                    throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values are non-null, so they pass into the non-null
            // constructor parameters.
            return ResetPasswordFragmentArgs(`phoneNumber`, `otp`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
            // Follows the same missing-versus-null checks as fromBundle, but there is no class
            // loader step.
            val `phoneNumber`: String?
            if (savedStateHandle.contains("phoneNumber")) {
                `phoneNumber` = savedStateHandle["phoneNumber"]
                if (`phoneNumber` == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val `otp`: String?
            if (savedStateHandle.contains("otp")) {
                `otp` = savedStateHandle["otp"]
                if (`otp` == null) {
                    throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue")
            }
            // Both values have been checked for null above, so this construction cannot receive a
            // null.
            return ResetPasswordFragmentArgs(`phoneNumber`, `otp`)
        }
    }
}
