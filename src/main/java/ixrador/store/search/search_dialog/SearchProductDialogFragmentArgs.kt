/*
 * Carries the search dialog's two arguments, query and shouldOpenSearchResults, between navigation
 * and the fragment. toBundle and toSavedStateHandle write them under fixed string keys, and
 * fromBundle and fromSavedStateHandle read the same keys back. A missing key falls back to the
 * constructor default: an empty query, and true for the flag. A query key that is present but
 * holds null raises IllegalArgumentException. The keys must stay identical across all four
 * methods, or a round trip quietly returns defaults instead of the stored values.
 */
package ixrador.store.search.search_dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchProductDialogFragmentArgs(
    val query: String = "",
    val shouldOpenSearchResults: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("query", this.query)
        result.set("shouldOpenSearchResults", this.shouldOpenSearchResults)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchProductDialogFragmentArgs {
            // The class loader is set before any read so that values stored in the bundle unpack
            // with this app's classes.
            bundle.classLoader = SearchProductDialogFragmentArgs::class.java.classLoader
            // Presence is checked before reading so an absent key can get the default "" while an
            // explicitly stored null is rejected; getString alone would return null in both cases.
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                __query = ""
            }
            val __shouldOpenSearchResults : Boolean
            // An absent flag defaults to true, matching the constructor; getBoolean is called only
            // once the key is known to exist.
            if (bundle.containsKey("shouldOpenSearchResults")) {
                __shouldOpenSearchResults = bundle.getBoolean("shouldOpenSearchResults")
            } else {
                __shouldOpenSearchResults = true
            }
            return SearchProductDialogFragmentArgs(__query, __shouldOpenSearchResults)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchProductDialogFragmentArgs {
            // This follows the same rules as fromBundle but reads through SavedStateHandle, which
            // needs no class loader set.
            val __query : String?
            if (savedStateHandle.contains("query")) {
                __query = savedStateHandle.get<String>("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value")
                }
            } else {
                __query = ""
            }
            // This is nullable because SavedStateHandle.get returns a boxed value. A stored null
            // throws rather than becoming false or the default. For example, a handle holding
            // shouldOpenSearchResults = null throws, while a handle without the key yields true.
            val __shouldOpenSearchResults : Boolean?
            if (savedStateHandle.contains("shouldOpenSearchResults")) {
                __shouldOpenSearchResults = savedStateHandle.get<Boolean>("shouldOpenSearchResults")
                if (__shouldOpenSearchResults == null) {
                    throw IllegalArgumentException("Argument \"shouldOpenSearchResults\" of type boolean does not support null values")
                }
            } else {
                __shouldOpenSearchResults = true
            }
            return SearchProductDialogFragmentArgs(__query, __shouldOpenSearchResults)
        }
    }
}
