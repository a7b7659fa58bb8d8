/*
 * Holds the three navigation arguments of the search results screen and converts them to and from
 * a Bundle or a SavedStateHandle under the fixed keys "search_request", "shouldShowBundles" and
 * "similarOrAlternativeName". toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so a key renamed on one side must be renamed on the other. A missing key
 * falls back to the constructor default: null, true and null. A present request is rejected with
 * an exception when ShopperRequest implements neither Parcelable nor Serializable.
 */
package ixrador.store.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.ShopperRequest
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Each default here must match the fallback that fromBundle and fromSavedStateHandle use for a
 * missing key.
 */
data class SearchResultsFragmentArgs(
    val searchRequest: ShopperRequest? = null,
    val shouldShowBundles: Boolean = true,
    val similarOrAlternativeName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is picked by checking the ShopperRequest type at runtime. If the type
        // implements neither interface, the key is not written, and fromBundle then returns null
        // for the request.
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
            // A null request is still stored under the key, so fromBundle finds the key and reads
            // null back.
            result.putParcelable("search_request", this.searchRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
            result.putSerializable("search_request", this.searchRequest as Serializable?)
        }
        // This is always written, so fromBundle uses the stored value and never its default of
        // true.
        result.putBoolean("shouldShowBundles", this.shouldShowBundles)
        result.putString("similarOrAlternativeName", this.similarOrAlternativeName)
        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
            result.set("search_request", this.searchRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
            result.set("search_request", this.searchRequest as Serializable?)
        }
        result.set("shouldShowBundles", this.shouldShowBundles)
        result.set("similarOrAlternativeName", this.similarOrAlternativeName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs {
            val __shouldShowBundles: Boolean
            val __similarOrAlternativeName: String?
            bundle.classLoader = SearchResultsFragmentArgs::class.java.classLoader
            val __searchRequest: ShopperRequest?
            if (bundle.containsKey("search_request")) {
                if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        ShopperRequest::class.java
                    )
                ) {
                    // This is an untyped read followed by a cast. A value of another type stored
                    // under the key throws a ClassCastException.
                    __searchRequest = bundle.get("search_request") as ShopperRequest?
                } else {
                    // This is reached only when the key is present and ShopperRequest implements
                    // neither interface.
                    throw UnsupportedOperationException(ShopperRequest::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchRequest = null
            }
            if (bundle.containsKey("shouldShowBundles")) {
                __shouldShowBundles = bundle.getBoolean("shouldShowBundles")
            } else {
                // This fallback of true matches the constructor default.
                __shouldShowBundles = true
            }
            if (bundle.containsKey("similarOrAlternativeName")) {
                __similarOrAlternativeName = bundle.getString("similarOrAlternativeName")
            } else {
                __similarOrAlternativeName = null
            }
            return SearchResultsFragmentArgs(__searchRequest, __shouldShowBundles, __similarOrAlternativeName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchResultsFragmentArgs {
            // The type is nullable because SavedStateHandle reads are nullable. That lets a
            // present but null entry be detected and rejected below.
            val __shouldShowBundles: Boolean?
            val __similarOrAlternativeName: String?
            val __searchRequest: ShopperRequest?
            if (savedStateHandle.contains("search_request")) {
                if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        ShopperRequest::class.java
                    )
                ) {
                    __searchRequest = savedStateHandle.get("search_request") as ShopperRequest?
                } else {
                    throw UnsupportedOperationException(ShopperRequest::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchRequest = null
            }
            if (savedStateHandle.contains("shouldShowBundles")) {
                __shouldShowBundles = savedStateHandle["shouldShowBundles"]
                // For example, a handle holding "shouldShowBundles" mapped to null throws here. A
                // handle without that key yields true instead.
                if (__shouldShowBundles == null) {
                    throw IllegalArgumentException("Argument \"shouldShowBundles\" of type boolean does not support null values")
                }
            } else {
                __shouldShowBundles = true
            }
            if (savedStateHandle.contains("similarOrAlternativeName")) {
                // A present key mapped to null gives null, the same as a missing key.
                __similarOrAlternativeName = savedStateHandle["similarOrAlternativeName"]
            } else {
                __similarOrAlternativeName = null
            }
            return SearchResultsFragmentArgs(__searchRequest, __shouldShowBundles, __similarOrAlternativeName)
        }
    }
}
