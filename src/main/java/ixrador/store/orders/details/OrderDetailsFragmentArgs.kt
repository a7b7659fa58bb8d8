/*
 * Holds the order details screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle. orderId is required and selectedShipmentId defaults to 0. Both readers throw
 * IllegalArgumentException when orderId is absent. The writers use the same keys the readers look
 * up, so a round trip returns an equal object.
 */
package ixrador.store.orders.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
    val orderId: Int,
    val selectedShipmentId: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putInt("selectedShipmentId", this.selectedShipmentId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        result.set("selectedShipmentId", this.selectedShipmentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // Sets the class loader before reading so the bundle can unmarshal its contents with
            // this app's classes.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            val __orderId : Int
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __selectedShipmentId : Int
            if (bundle.containsKey("selectedShipmentId")) {
                __selectedShipmentId = bundle.getInt("selectedShipmentId")
            } else {
                // An absent selectedShipmentId falls back to 0, the same as the constructor
                // default; for example, a bundle holding only orderId=5 gives (5, 0).
                __selectedShipmentId = 0
            }
            return OrderDetailsFragmentArgs(__orderId, __selectedShipmentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderDetailsFragmentArgs {
            val __orderId : Int?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                // Unlike a Bundle, a SavedStateHandle can hold an explicit null under a present
                // key, and that null is rejected here rather than replaced by a default.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __selectedShipmentId : Int?
            if (savedStateHandle.contains("selectedShipmentId")) {
                __selectedShipmentId = savedStateHandle["selectedShipmentId"]
                if (__selectedShipmentId == null) {
                    throw IllegalArgumentException("Argument \"selectedShipmentId\" of type integer does not support null values")
                }
            } else {
                __selectedShipmentId = 0
            }
            return OrderDetailsFragmentArgs(__orderId, __selectedShipmentId)
        }
    }
}
