/*
 * Holds the single required paymentUrl argument of the card payment screen and converts it to and
 * from a Bundle or SavedStateHandle. All conversions use the key "paymentUrl", so each form reads
 * back what the other wrote.
 */
package ixrador.store.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardPaymentFragmentArgs(
  val paymentUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paymentUrl", this.paymentUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paymentUrl", this.paymentUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardPaymentFragmentArgs {
      // Sets the class loader before reading so that values are unparcelled with this app's
      // classes.
      bundle.classLoader = CardPaymentFragmentArgs::class.java.classLoader
      val __paymentUrl : String?
      if (bundle.containsKey("paymentUrl")) {
        __paymentUrl = bundle.getString("paymentUrl")
        if (__paymentUrl == null) {
          throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
      }
      return CardPaymentFragmentArgs(__paymentUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardPaymentFragmentArgs {
      val __paymentUrl : String?
      if (savedStateHandle.contains("paymentUrl")) {
        __paymentUrl = savedStateHandle["paymentUrl"]
        if (__paymentUrl == null) {
          throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
      }
      return CardPaymentFragmentArgs(__paymentUrl)
    }
  }
}
