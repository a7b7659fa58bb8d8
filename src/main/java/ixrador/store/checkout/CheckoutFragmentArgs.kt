/*
 * Holds the checkout screen's three navigation arguments (an order summary, a request key and a
 * mode flag) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "orderSummary", "requestKey" and "ixradorMode". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so each reader expects the keys its writer
 * stores. The summary is stored as Parcelable when its class implements that interface, and as
 * Serializable otherwise. Both readers throw on a missing or null summary or request key, while a
 * missing mode falls back to true.
 */
package ixrador.store.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.cart.data.model.OrderSummary
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CheckoutFragmentArgs(
  val orderSummary: OrderSummary,
  val requestKey: String,
  val ixradorMode: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is written as
    // Parcelable. The test looks only at the class, so a class implementing neither makes every
    // call throw, whatever the instance holds.
    if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java)) {
      @Suppress("UNCHECKED_CAST")
      result.putParcelable("orderSummary", this.orderSummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
      result.putSerializable("orderSummary", this.orderSummary as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString accepts any String here because requestKey is non-null, so fromBundle's null check
    // only trips on bundles built elsewhere.
    result.putString("requestKey", this.requestKey)
    result.putBoolean("ixradorMode", this.ixradorMode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java)) {
      @Suppress("UNCHECKED_CAST")
      result.set("orderSummary", this.orderSummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
      result.set("orderSummary", this.orderSummary as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestKey", this.requestKey)
    result.set("ixradorMode", this.ixradorMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      // Setting the class loader lets the Bundle rebuild a parceled OrderSummary from classes this
      // module can see before bundle.get runs.
      bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
      val __orderSummary : OrderSummary?
      if (bundle.containsKey("orderSummary")) {
        if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          // bundle.get returns whatever object sits under the key, and the cast throws
          // ClassCastException if it is not an OrderSummary.
          __orderSummary = bundle.get("orderSummary") as OrderSummary?
        } else {
          throw UnsupportedOperationException(OrderSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected here as well as an absent key, so both cases
        // end in IllegalArgumentException.
        if (__orderSummary == null) {
          throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __ixradorMode : Boolean
      // getBoolean cannot yield null, so unlike the handle path there is no null check. An absent
      // key gives true, matching the constructor default.
      if (bundle.containsKey("ixradorMode")) {
        __ixradorMode = bundle.getBoolean("ixradorMode")
      } else {
        __ixradorMode = true
      }
      return CheckoutFragmentArgs(__orderSummary, __requestKey, __ixradorMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutFragmentArgs {
      val __orderSummary : OrderSummary?
      if (savedStateHandle.contains("orderSummary")) {
        if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          // SavedStateHandle.get is unchecked, so a value of the wrong type under this key may
          // only fail later where the summary is used.
          __orderSummary = savedStateHandle.get("orderSummary")
        } else {
          throw UnsupportedOperationException(OrderSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderSummary == null) {
          throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      // The value is nullable because the handle can hold an explicit null. For example, a handle
      // with "ixradorMode" set to null throws, while one without that key yields true.
      val __ixradorMode : Boolean?
      if (savedStateHandle.contains("ixradorMode")) {
        __ixradorMode = savedStateHandle["ixradorMode"]
        if (__ixradorMode == null) {
          throw IllegalArgumentException("Argument \"ixradorMode\" of type boolean does not support null values")
        }
      } else {
        __ixradorMode = true
      }
      return CheckoutFragmentArgs(__orderSummary, __requestKey, __ixradorMode)
    }
  }
}
