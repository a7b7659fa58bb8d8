/*
 * Moves the sheet's two strings between a typed object and a Bundle or SavedStateHandle, under the
 * keys "name" and "time". The to- methods write both keys, even when a value is null. The from-
 * methods give "" only when a key is absent, so a key stored as null reads back as null.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the delivery times sheet: the supplier's name and its delivery
 * schedule, both nullable and empty when not given.
 */
data class DeliverTimesBottomSheetFragmentArgs(
  val name: String? = "",
  val time: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("name", this.name)
    result.putString("time", this.time)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("name", this.name)
    result.set("time", this.time)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliverTimesBottomSheetFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(DeliverTimesBottomSheetFragmentArgs::class.java.classLoader)
      val __name : String?
      if (bundle.containsKey("name")) {
        // A key present with a null value stays null. Only a missing key falls back to "".
        __name = bundle.getString("name")
      } else {
        __name = ""
      }
      val __time : String?
      if (bundle.containsKey("time")) {
        __time = bundle.getString("time")
      } else {
        __time = ""
      }
      return DeliverTimesBottomSheetFragmentArgs(__name, __time)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliverTimesBottomSheetFragmentArgs {
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
      } else {
        __name = ""
      }
      val __time : String?
      if (savedStateHandle.contains("time")) {
        __time = savedStateHandle["time"]
      } else {
        __time = ""
      }
      return DeliverTimesBottomSheetFragmentArgs(__name, __time)
    }
  }
}
