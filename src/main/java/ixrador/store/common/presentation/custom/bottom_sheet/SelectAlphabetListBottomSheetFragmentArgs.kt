package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.ordering.Region

/**
 * Navigation arguments for the single-select region sheet. The keys match the property names used
 * by every action that opens it.
 */
data class SelectAlphabetListBottomSheetFragmentArgs(
  val items: Array<Region>,
  val selectedItems: Array<String>,
  val title: String,
  val requestKey: String
) : NavArgs {
  @Suppress("UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("items", this.items as Array<Parcelable?>)
    result.putStringArray("selectedItems", this.selectedItems)
    result.putString("title", this.title)
    result.putString("requestKey", this.requestKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("items", this.items)
    result.set("selectedItems", this.selectedItems)
    result.set("title", this.title)
    result.set("requestKey", this.requestKey)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromBundle(bundle: Bundle): SelectAlphabetListBottomSheetFragmentArgs {
      // Set before any read so the Region array unparcels with this app's class loader.
      bundle.setClassLoader(SelectAlphabetListBottomSheetFragmentArgs::class.java.classLoader)
      val __items: Array<Region>?
      if (bundle.containsKey("items")) {
        // The parcelled array comes back as Parcelable[], so it is copied into a Region[].
        __items = bundle.getParcelableArray("items")?.map { it as Region }?.toTypedArray()
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      val __selectedItems: Array<String>?
      if (bundle.containsKey("selectedItems")) {
        __selectedItems = bundle.getStringArray("selectedItems")
        if (__selectedItems == null) {
          throw IllegalArgumentException("Argument \"selectedItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
      }
      val __title: String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __requestKey: String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      return SelectAlphabetListBottomSheetFragmentArgs(__items, __selectedItems, __title, __requestKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAlphabetListBottomSheetFragmentArgs {
      val __items: Array<Region>?
      if (savedStateHandle.contains("items")) {
        __items = savedStateHandle.get<Array<Parcelable>>("items")?.map { it as Region }?.toTypedArray()
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      val __selectedItems: Array<String>?
      if (savedStateHandle.contains("selectedItems")) {
        __selectedItems = savedStateHandle["selectedItems"]
        if (__selectedItems == null) {
          throw IllegalArgumentException("Argument \"selectedItems\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
      }
      val __title: String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __requestKey: String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      return SelectAlphabetListBottomSheetFragmentArgs(__items, __selectedItems, __title, __requestKey)
    }
  }
}
