/*
 * Holds two optional boolean flags for the shipment support screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "is_return" and "is_request_submitted". Each flag
 * defaults to false when its key is absent, so callers may pass either, both or neither. The two
 * factories differ on a key that is present: the Bundle path reads it with getBoolean, while the
 * SavedStateHandle path throws if the stored value is null.
 */
package ixrador.store.support.supportshipment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SupportWithShipmentFragmentArgs(
    val isReturn: Boolean = false,
    val isRequestSubmitted: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_return", this.isReturn)
        result.putBoolean("is_request_submitted", this.isRequestSubmitted)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_return", this.isReturn)
        result.set("is_request_submitted", this.isRequestSubmitted)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportWithShipmentFragmentArgs {
            bundle.setClassLoader(SupportWithShipmentFragmentArgs::class.java.classLoader)
            val __isReturn : Boolean
            if (bundle.containsKey("is_return")) {
                // getBoolean yields false if the stored value is not a Boolean, so here a wrong
                // type reads as false instead of throwing.
                __isReturn = bundle.getBoolean("is_return")
            } else {
                __isReturn = false
            }
            val __isRequestSubmitted : Boolean
            if (bundle.containsKey("is_request_submitted")) {
                __isRequestSubmitted = bundle.getBoolean("is_request_submitted")
            } else {
                __isRequestSubmitted = false
            }
            // For a bundle holding only "is_return" = true, this returns isReturn true and
            // isRequestSubmitted false.
            return SupportWithShipmentFragmentArgs(__isReturn, __isRequestSubmitted)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportWithShipmentFragmentArgs
                {
            val __isReturn : Boolean?
            if (savedStateHandle.contains("is_return")) {
                __isReturn = savedStateHandle["is_return"]
                // SavedStateHandle.contains is true for a key stored with null, so this catches an
                // explicit null that the absent-key default would not.
                if (__isReturn == null) {
                    throw IllegalArgumentException("Argument \"is_return\" of type boolean does not support null values")
                }
            } else {
                __isReturn = false
            }
            val __isRequestSubmitted : Boolean?
            if (savedStateHandle.contains("is_request_submitted")) {
                __isRequestSubmitted = savedStateHandle["is_request_submitted"]
                if (__isRequestSubmitted == null) {
                    throw IllegalArgumentException("Argument \"is_request_submitted\" of type boolean does not support null values")
                }
            } else {
                __isRequestSubmitted = false
            }
            return SupportWithShipmentFragmentArgs(__isReturn, __isRequestSubmitted)
        }
    }
}
