/*
 * Holds the payment failed screen's two required arguments and converts them to and from a Bundle
 * or a SavedStateHandle. The writers and readers all use the keys orderSubmittedInMillis and
 * paymentUrl, so renaming a key means changing all four methods. Both readers throw
 * IllegalArgumentException instead of using a default when an argument is absent or paymentUrl is
 * null.
 */
package ixrador.store.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the payment failed screen: when the order was submitted, in epoch
 * milliseconds, and the card payment page the order was to be paid on.
 */
data class OrderPaymentFailedFragmentArgs(
  val orderSubmittedInMillis: Long,
  val paymentUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("orderSubmittedInMillis", this.orderSubmittedInMillis)
    result.putString("paymentUrl", this.paymentUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderSubmittedInMillis", this.orderSubmittedInMillis)
    result.set("paymentUrl", this.paymentUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderPaymentFailedFragmentArgs {
      // Gives the Bundle this app's class loader before any value is read from it.
      bundle.setClassLoader(OrderPaymentFailedFragmentArgs::class.java.classLoader)
      val __orderSubmittedInMillis : Long
      if (bundle.containsKey("orderSubmittedInMillis")) {
        // getLong returns 0 for an absent key, which looks the same as a stored 0. That is why
        // containsKey runs first and a missing key throws instead.
        __orderSubmittedInMillis = bundle.getLong("orderSubmittedInMillis")
      } else {
        throw IllegalArgumentException("Required argument \"orderSubmittedInMillis\" is missing and does not have an android:defaultValue")
      }
      val __paymentUrl : String?
      if (bundle.containsKey("paymentUrl")) {
        __paymentUrl = bundle.getString("paymentUrl")
        if (__paymentUrl == null) {
          throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
      }
      return OrderPaymentFailedFragmentArgs(__orderSubmittedInMillis, __paymentUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderPaymentFailedFragmentArgs {
      // Typed Long? because a SavedStateHandle can hold null under a key, which a Bundle's getLong
      // cannot report; such a null is rejected below.
      val __orderSubmittedInMillis : Long?
      if (savedStateHandle.contains("orderSubmittedInMillis")) {
        __orderSubmittedInMillis = savedStateHandle["orderSubmittedInMillis"]
        if (__orderSubmittedInMillis == null) {
          throw IllegalArgumentException("Argument \"orderSubmittedInMillis\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSubmittedInMillis\" is missing and does not have an android:defaultValue")
      }
      // For example, a handle that holds only orderSubmittedInMillis = 1000 passes the block above
      // and then throws here for the missing paymentUrl.
      val __paymentUrl : String?
      if (savedStateHandle.contains("paymentUrl")) {
        __paymentUrl = savedStateHandle["paymentUrl"]
        if (__paymentUrl == null) {
          throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
      }
      return OrderPaymentFailedFragmentArgs(__orderSubmittedInMillis, __paymentUrl)
    }
  }
}
