/*
 * Carries the four arguments of a multi-select list sheet and converts them to and from a Bundle
 * or a SavedStateHandle under the same four keys. Both readers check keys in a fixed order: title,
 * items, selectedItems, then requestKey. They throw IllegalArgumentException at the first key that
 * is absent, or at a null value for title, items or requestKey. selectedItems may hold null, but
 * its key must still be present. Both writers put all four keys, so their output reads back
 * through the matching companion reader.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because items and selectedItems are arrays, the data class equals and hashCode compare them by
 * reference, so two instances with equal array contents but different array objects are not equal.
 */
data class MultiSelectAlphabetListBottomSheetFragmentArgs(
    val title: String,
    val items: Array<String>,
    val selectedItems: Array<String>?,
    val requestKey: String
) : NavArgs {
    /**
     * Each value is stored under its property name; a null selectedItems is still put under its
     * key, so fromBundle finds the key and returns null for it rather than throwing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putStringArray("items", this.items)
        result.putStringArray("selectedItems", this.selectedItems)
        result.putString("requestKey", this.requestKey)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle accepts whatever this method
     * produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("items", this.items)
        result.set("selectedItems", this.selectedItems)
        result.set("requestKey", this.requestKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiSelectAlphabetListBottomSheetFragmentArgs {
            // The class loader is set before any value is read, so values unparcelled from this
            // bundle resolve against this class's loader.
            bundle.classLoader = MultiSelectAlphabetListBottomSheetFragmentArgs::class.java.classLoader
            val title: String
            if (bundle.containsKey("title")) {
                // getString gives null both for a missing key and for a stored null, so the
                // containsKey check above is what separates the "missing" message from the "null"
                // message.
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                val items: Array<String>
                if (bundle.containsKey("items")) {
                    items = bundle.getStringArray("items") ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                    val selectedItems: Array<String>?
                    if (bundle.containsKey("selectedItems")) {
                        // There is no null check here: a present key holding null yields a null
                        // selectedItems, which the constructor accepts.
                        selectedItems = bundle.getStringArray("selectedItems")
                        val requestKey: String
                        if (bundle.containsKey("requestKey")) {
                            requestKey = bundle.getString("requestKey") ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                            return MultiSelectAlphabetListBottomSheetFragmentArgs(title, items, selectedItems, requestKey)
                        } else {
                            throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        // Because the checks are nested, a bundle holding title, items and
                        // requestKey but no selectedItems fails here, before requestKey is ever
                        // looked at.
                        throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultiSelectAlphabetListBottomSheetFragmentArgs {
            val title: String?
            if (savedStateHandle.contains("title")) {
                // get returns null for a key that is present but holds null, which the next check
                // rejects.
                title = savedStateHandle.get<String?>("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
                val items: Array<String>?
                if (savedStateHandle.contains("items")) {
                    items = savedStateHandle.get<Array<String>?>("items")
                    if (items == null) {
                        throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
                    }
                    val selectedItems: Array<String>?
                    if (savedStateHandle.contains("selectedItems")) {
                        // As in fromBundle, a present key holding null is accepted and passed on
                        // as a null selectedItems.
                        selectedItems = savedStateHandle.get<Array<String>?>("selectedItems")
                        val requestKey: String?
                        if (savedStateHandle.contains("requestKey")) {
                            requestKey = savedStateHandle.get<String?>("requestKey")
                            if (requestKey == null) {
                                throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                            }
                            return MultiSelectAlphabetListBottomSheetFragmentArgs(title, items, selectedItems, requestKey)
                        } else {
                            throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
