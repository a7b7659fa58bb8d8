/*
 * Moves the sheet's arguments between a typed object and a Bundle or SavedStateHandle. The flag is
 * stored under "is_header"; every other value is stored under its property's name. Both from-
 * methods throw IllegalArgumentException when title or requestKey is missing or null, and when
 * selectedItem is missing. Any other missing key takes its default. Because the to- methods write
 * all seven keys, reading their output back never hits a missing key.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the general single-select sheet. title, selectedItem and requestKey are
 * required keys (selectedItem may hold null); description, counter and items fall back to null,
 * is_header to false.
 */
data class GeneralSingleSelectAlphabetListBottomSheetFragmentArgs(
  val title: String,
  val selectedItem: String?,
  val requestKey: String,
  val description: String? = null,
  val counter: String? = null,
  val isHeader: Boolean = false,
  val items: Array<String>? = null
) : NavArgs {
  /**
   * Every key is written, nulls included. A null selectedItem is still stored as a present key,
   * which fromBundle accepts.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("description", this.description)
    result.putString("counter", this.counter)
    // This value is stored under "is_header", not under the property name, so any reader must use
    // that key.
    result.putBoolean("is_header", this.isHeader)
    result.putStringArray("items", this.items)
    result.putString("selectedItem", this.selectedItem)
    result.putString("requestKey", this.requestKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("description", this.description)
    result.set("counter", this.counter)
    result.set("is_header", this.isHeader)
    result.set("items", this.items)
    result.set("selectedItem", this.selectedItem)
    result.set("requestKey", this.requestKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GeneralSingleSelectAlphabetListBottomSheetFragmentArgs {
      bundle.setClassLoader(GeneralSingleSelectAlphabetListBottomSheetFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A title that is present but null is rejected, unlike selectedItem, which may hold null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String? = if (bundle.containsKey("description")) bundle.getString("description") else null
      val __counter : String? = if (bundle.containsKey("counter")) bundle.getString("counter") else null
      // An absent key gives false. So does a key stored with a null value, because getBoolean then
      // returns its default.
      val __isHeader : Boolean = if (bundle.containsKey("is_header")) bundle.getBoolean("is_header") else false
      val __items : Array<String>? = if (bundle.containsKey("items")) bundle.getStringArray("items") else null
      val __selectedItem : String?
      if (bundle.containsKey("selectedItem")) {
        // Only the key's presence is required here. A bundle with selectedItem mapped to null
        // yields a null selectedItem, while a bundle without the key throws.
        __selectedItem = bundle.getString("selectedItem")
      } else {
        throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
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
      // The arguments are passed in declaration order: the three required values first, then the
      // four that have defaults.
      return GeneralSingleSelectAlphabetListBottomSheetFragmentArgs(__title, __selectedItem, __requestKey, __description,
          __counter, __isHeader, __items)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GeneralSingleSelectAlphabetListBottomSheetFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String? = if (savedStateHandle.contains("description")) savedStateHandle["description"] else null
      val __counter : String? = if (savedStateHandle.contains("counter")) savedStateHandle["counter"] else null
      val __isHeader : Boolean
      if (savedStateHandle.contains("is_header")) {
        // Unlike the Bundle path, a present is_header holding null throws here instead of reading
        // as false.
        __isHeader = savedStateHandle.get<Boolean>("is_header")
          ?: throw IllegalArgumentException("Argument \"is_header\" of type boolean does not support null values")
      } else {
        __isHeader = false
      }
      // The stored value is cast to Array<String> as it is read. An absent key gives null.
      val __items : Array<String>? = if (savedStateHandle.contains("items")) savedStateHandle["items"] else null
      val __selectedItem : String?
      if (savedStateHandle.contains("selectedItem")) {
        __selectedItem = savedStateHandle["selectedItem"]
      } else {
        throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        // requestKey follows the same rule as title: it must be present and non-null.
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      return GeneralSingleSelectAlphabetListBottomSheetFragmentArgs(__title, __selectedItem, __requestKey, __description,
          __counter, __isHeader, __items)
    }
  }
}
