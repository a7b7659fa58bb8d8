/*
 * Carries the arguments of a single-select bottom sheet and moves them in and out of a Bundle or a
 * SavedStateHandle, storing each property under a key equal to its name. The two writers and the
 * two readers must agree on those keys. The readers rebuild the data class and reject input that
 * breaks its nullability rules. lookupType goes through Parcelable or Serializable storage,
 * depending on which of those interfaces LookupType implements; this is checked at runtime through
 * class reflection.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.lookups.LookupType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * When read back, title and requestKey must be present and non-null, and selectedItem must be
 * present but may hold null. items and lookupType may be absent, in which case they become null.
 */
data class SingleSelectAlphabetListBottomSheetFragmentArgs(
    val title: String,
    val selectedItem: String?,
    val requestKey: String,
    val items: Array<String>? = null,
    val lookupType: LookupType? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // A null items array is still written under its key, so fromBundle finds the key and reads
        // back null rather than taking the missing-key branch.
        result.putStringArray("items", this.items)
        // Writing the key even for a null value is what lets fromBundle accept it. With
        // selectedItem = null, the bundle holds selectedItem -> null, containsKey is true, and the
        // result is null instead of an IllegalArgumentException.
        result.putString("selectedItem", this.selectedItem)
        result.putString("requestKey", this.requestKey)
        // Parcelable is tried before Serializable. An enum LookupType that is not Parcelable takes
        // the second branch, because Kotlin enums implement Serializable. If LookupType matched
        // neither, the key would not be written at all, and fromBundle would then fall back to
        // null.
        if (Parcelable::class.java.isAssignableFrom(LookupType::class.java)) {
            result.putParcelable("lookupType", this.lookupType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
            result.putSerializable("lookupType", this.lookupType as Serializable?)
        }
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read them with the same names
     * and rules.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["items"] = this.items
        result["selectedItem"] = this.selectedItem
        result["requestKey"] = this.requestKey
        if (Parcelable::class.java.isAssignableFrom(LookupType::class.java)) {
            result["lookupType"] = this.lookupType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
            result["lookupType"] = this.lookupType as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleSelectAlphabetListBottomSheetFragmentArgs {
            // The class loader is set before any read so that a Parcelable lookupType can be
            // unmarshalled using this app's classes.
            bundle.classLoader = SingleSelectAlphabetListBottomSheetFragmentArgs::class.java.classLoader
            val title : String
            // A missing key and a stored null both end in IllegalArgumentException, each with its
            // own message.
            if (bundle.containsKey("title")) {
                val tempTitle = bundle.getString("title")
                title = tempTitle
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val items: Array<String>?
            if (bundle.containsKey("items")) {
                items = bundle.getStringArray("items")
            } else {
                items = null
            }
            // Unlike items, selectedItem has no fallback: the key is required even though its
            // value may be null.
            val selectedItem : String?
            if (bundle.containsKey("selectedItem")) {
                selectedItem = bundle.getString("selectedItem")
            } else {
                throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
            }
            val requestKey : String
            if (bundle.containsKey("requestKey")) {
                val tempRequestKey = bundle.getString("requestKey")
                requestKey = tempRequestKey
                    ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val lookupType: LookupType?
            if (bundle.containsKey("lookupType")) {
                // The type check runs only when the key is present, so a bundle without lookupType
                // never throws here. The cast fails with ClassCastException if the stored value is
                // not a LookupType.
                if (Parcelable::class.java.isAssignableFrom(LookupType::class.java) || Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
                    lookupType = bundle.get("lookupType") as LookupType?
                } else {
                    throw UnsupportedOperationException(LookupType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                lookupType = null
            }
            return SingleSelectAlphabetListBottomSheetFragmentArgs(
                title,
                selectedItem,
                requestKey,
                items,
                lookupType
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SingleSelectAlphabetListBottomSheetFragmentArgs {
            val title : String
            if (savedStateHandle.contains("title")) {
                val tempTitle = savedStateHandle.get<String>("title")
                title = tempTitle
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val items: Array<String>?
            if (savedStateHandle.contains("items")) {
                items = savedStateHandle["items"]
            } else {
                items = null
            }
            val selectedItem: String?
            if (savedStateHandle.contains("selectedItem")) {
                selectedItem = savedStateHandle["selectedItem"]
            } else {
                throw IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue")
            }

            val requestKey : String
            if (savedStateHandle.contains("requestKey")) {
                val tempRequestKey = savedStateHandle.get<String>("requestKey")
                requestKey = tempRequestKey
                    ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val lookupType: LookupType?
            if (savedStateHandle.contains("lookupType")) {
                if (Parcelable::class.java.isAssignableFrom(LookupType::class.java) || Serializable::class.java.isAssignableFrom(LookupType::class.java)) {
                    lookupType = savedStateHandle["lookupType"]
                } else {
                    throw UnsupportedOperationException(LookupType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                lookupType = null
            }
            // The constructor order is title, selectedItem, requestKey, items, lookupType, which
            // differs from the order in which the keys are read.
            return SingleSelectAlphabetListBottomSheetFragmentArgs(
                title,
                selectedItem,
                requestKey,
                items,
                lookupType
            )
        }
    }
}
