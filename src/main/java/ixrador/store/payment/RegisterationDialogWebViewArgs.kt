/*
 * Holds the single required registerationUrl argument of the registration web view dialog and
 * converts it to and from a Bundle or SavedStateHandle. Every conversion uses the key
 * "registerationUrl", so a value written by toBundle or toSavedStateHandle is read back unchanged
 * by the matching factory.
 */
package ixrador.store.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegisterationDialogWebViewArgs(
  val registerationUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("registerationUrl", this.registerationUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("registerationUrl", this.registerationUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterationDialogWebViewArgs {
      // Sets the class loader before reading so that values are unparcelled with this app's
      // classes.
      bundle.classLoader = RegisterationDialogWebViewArgs::class.java.classLoader
      val __registerationUrl : String?
      if (bundle.containsKey("registerationUrl")) {
        __registerationUrl = bundle.getString("registerationUrl")
        if (__registerationUrl == null) {
          throw IllegalArgumentException("Argument \"registerationUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registerationUrl\" is missing and does not have an android:defaultValue")
      }
      return RegisterationDialogWebViewArgs(__registerationUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RegisterationDialogWebViewArgs {
      val __registerationUrl : String?
      if (savedStateHandle.contains("registerationUrl")) {
        __registerationUrl = savedStateHandle["registerationUrl"]
        if (__registerationUrl == null) {
          throw IllegalArgumentException("Argument \"registerationUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registerationUrl\" is missing and does not have an android:defaultValue")
      }
      return RegisterationDialogWebViewArgs(__registerationUrl)
    }
  }
}
