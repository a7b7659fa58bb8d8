/*
 * Holds the arguments for a multi-select dialog destination and converts them to and from a Bundle
 * or a SavedStateHandle, using the same string keys in both directions. toBundle and
 * toSavedStateHandle write each field. fromBundle and fromSavedStateHandle read the fields back.
 * They require title, selectedItems and requestKey to be present and non-null, and set items and
 * lookupType to null when their keys are absent. lookupType is stored as Parcelable or
 * Serializable, depending on which of these the LookupType class implements at runtime.
 */
package ixrador.store.common.presentation.custom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.lookups.LookupType
import java.io.Serializable

/**
 * The constructor takes title, selectedItems, requestKey, items and lookupType in that order, and
 * both factory methods pass them positionally, so changing the order here means changing both
 * calls.
 */
data class MultiSelectAlphabetFullScreenDialogFragmentArgs(
  val title: String,
  val selectedItems: Array<String>,
  val requestKey: String,
  val items: Array<String>? = null,
  val lookupType: LookupType? = null
) : NavArgs {
  /**
   * A null items array is still written under its key, so on reading, containsKey("items") is
   * true, getStringArray returns null, and items comes back as null, the same as when the key is
   * absent.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putStringArray("items", this.items)
    result.putStringArray("selectedItems", this.selectedItems)
    result.putString("requestKey", this.requestKey)
    // Parcelable is checked first, so a LookupType that implements both interfaces is stored as
    // Parcelable; if it implements neither, no lookupType key is written and fromBundle later
    // yields null.
    if (Parcelable::class.java.isAssignableFrom(LookupType::class.java)) {
      result.putParcelable("lookupType", this.lookupType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
      result.putSerializable("lookupType", this.lookupType as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, so its output
   * is meant to be read back by fromSavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("items", this.items)
    result.set("selectedItems", this.selectedItems)
    result.set("requestKey", this.requestKey)
    if (Parcelable::class.java.isAssignableFrom(LookupType::class.java)) {
      result.set("lookupType", this.lookupType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
      result.set("lookupType", this.lookupType as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MultiSelectAlphabetFullScreenDialogFragmentArgs {
      // The bundle's class loader is set to the one that loaded this class before any values are
      // read, so a Parcelable lookupType can be unmarshalled into the app's own classes.
      bundle.classLoader =
          MultiSelectAlphabetFullScreenDialogFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // items is the only array that is optional, so an absent key or a stored null both give null
      // without an error.
      val __items : Array<String>?
      if (bundle.containsKey("items")) {
        __items = bundle.getStringArray("items")
      } else {
        __items = null
      }
      val __selectedItems : Array<String>?
      if (bundle.containsKey("selectedItems")) {
        __selectedItems = bundle.getStringArray("selectedItems")
        if (__selectedItems == null) {
          throw IllegalArgumentException("Argument \"selectedItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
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
      val __lookupType : LookupType?
      if (bundle.containsKey("lookupType")) {
        // The type check runs only when the key is present, so a LookupType that implements
        // neither interface fails only if a lookupType value was actually supplied; otherwise the
        // raw stored object is cast to LookupType.
        if (Parcelable::class.java.isAssignableFrom(LookupType::class.java) ||
            Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
          __lookupType = bundle.get("lookupType") as LookupType?
        } else {
          throw UnsupportedOperationException(LookupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lookupType = null
      }
      return MultiSelectAlphabetFullScreenDialogFragmentArgs(__title, __selectedItems, __requestKey,
          __items, __lookupType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MultiSelectAlphabetFullScreenDialogFragmentArgs {
      // Follows the same presence and null rules as fromBundle, but reads through the handle's
      // typed get and does not set a class loader.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __items : Array<String>?
      if (savedStateHandle.contains("items")) {
        __items = savedStateHandle["items"]
      } else {
        __items = null
      }
      val __selectedItems : Array<String>?
      if (savedStateHandle.contains("selectedItems")) {
        __selectedItems = savedStateHandle["selectedItems"]
        if (__selectedItems == null) {
          throw IllegalArgumentException("Argument \"selectedItems\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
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
      val __lookupType : LookupType?
      if (savedStateHandle.contains("lookupType")) {
        if (Parcelable::class.java.isAssignableFrom(LookupType::class.java) ||
            Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
          __lookupType = savedStateHandle["lookupType"]
        } else {
          throw UnsupportedOperationException(LookupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lookupType = null
      }
      return MultiSelectAlphabetFullScreenDialogFragmentArgs(__title, __selectedItems, __requestKey,
          __items, __lookupType)
    }
  }
}
