/*
 * Carries the single required ShopRequest that registration step two receives through navigation,
 * and moves it in and out of a Bundle or a SavedStateHandle under the key "shopRequest". toBundle
 * and toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back,
 * rejecting a missing or null entry. Every path checks at runtime whether ShopRequest is
 * Parcelable or Serializable, and throws UnsupportedOperationException if it is neither. The key
 * string must stay identical in all four methods, or a written value would not be found when read.
 */
package ixrador.store.login.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.aggregate.ShopRequest
import java.io.Serializable

data class RegistrationStepTwoFragmentArgs(
    val shopRequest: ShopRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a ShopRequest implementing both interfaces is stored as
        // Parcelable and never as Serializable.
        if (Parcelable::class.java.isAssignableFrom(ShopRequest::class.java)) {
            result.putParcelable("shopRequest", this.shopRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShopRequest::class.java)) {
            result.putSerializable("shopRequest", this.shopRequest as Serializable)
        } else {
            throw UnsupportedOperationException(ShopRequest::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same Parcelable-first order as toBundle, so both containers hold the value
        // in the same form.
        if (Parcelable::class.java.isAssignableFrom(ShopRequest::class.java)) {
            result.set("shopRequest", this.shopRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShopRequest::class.java)) {
            result.set("shopRequest", this.shopRequest as Serializable)
        } else {
            throw UnsupportedOperationException(ShopRequest::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationStepTwoFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets the app's own
            // ShopRequest class be resolved when the bundle contents are unmarshalled.
            bundle.classLoader = RegistrationStepTwoFragmentArgs::class.java.classLoader
            val __shopRequest : ShopRequest?
            if (bundle.containsKey("shopRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ShopRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShopRequest::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit check
                    // below, while a value of any other type fails here with ClassCastException.
                    __shopRequest = bundle.get("shopRequest") as ShopRequest?
                } else {
                    throw UnsupportedOperationException(ShopRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (__shopRequest == null) {
                    throw IllegalArgumentException("Argument \"shopRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so any caller that omits shopRequest fails
                // immediately.
                throw IllegalArgumentException("Required argument \"shopRequest\" is missing and does not have an android:defaultValue")
            }
            return RegistrationStepTwoFragmentArgs(__shopRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            RegistrationStepTwoFragmentArgs {
            // This mirrors fromBundle but has no class-loader step, because it reads from the
            // handle and not from a Bundle.
            val __shopRequest : ShopRequest?
            if (savedStateHandle.contains("shopRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ShopRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShopRequest::class.java)) {
                    __shopRequest = savedStateHandle.get<Any>("shopRequest") as ShopRequest?
                } else {
                    throw UnsupportedOperationException(ShopRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__shopRequest == null) {
                    throw IllegalArgumentException("Argument \"shopRequest\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shopRequest\" is missing and does not have an android:defaultValue")
            }
            return RegistrationStepTwoFragmentArgs(__shopRequest)
        }
    }
}
