/*
 * Holds the three arguments of the search filters dialog and converts them to and from a Bundle or
 * a SavedStateHandle under the fixed keys "searchRequest", "requestKey" and "lookupsData". The
 * writers pick Parcelable or Serializable storage for each object-valued field by checking its
 * declared class. The companion readers reverse this, so the keys on both sides must stay in step.
 * Readers throw IllegalArgumentException for any missing key, and for a null searchRequest or
 * requestKey. lookupsData may hold null, but its key must still be present.
 */
package ixrador.store.search.filters

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.ShopperRequest
import ixrador.store.search.data.LookupsData
import java.io.Serializable

/**
 * lookupsData is nullable, but both readers still require its key. Both writers always store the
 * key, even when its value is null.
 */
data class SearchFiltersDialogFragmentArgs(
    public val searchRequest: ShopperRequest,
    public val requestKey: String,
    public val lookupsData: LookupsData?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class ShopperRequest, not the instance, so every call takes the
    // same branch. Parcelable is checked first, so a type that is both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
      result.putParcelable("searchRequest", this.searchRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
      result.putSerializable("searchRequest", this.searchRequest as Serializable)
    } else {
      // This runs only when ShopperRequest is neither Parcelable nor Serializable. Then no Bundle
      // can be built for any instance.
      throw UnsupportedOperationException(ShopperRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("requestKey", this.requestKey)
    if (Parcelable::class.java.isAssignableFrom(LookupsData::class.java)) {
      // The nullable cast lets a null lookupsData be written as a present key with a null value,
      // which fromBundle accepts.
      result.putParcelable("lookupsData", this.lookupsData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LookupsData::class.java)) {
      result.putSerializable("lookupsData", this.lookupsData as Serializable?)
    } else {
      throw UnsupportedOperationException(LookupsData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // This writes the same keys with the same storage choice as toBundle, so fromSavedStateHandle
    // can read back what it stores.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
      result.set("searchRequest", this.searchRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
      result.set("searchRequest", this.searchRequest as Serializable)
    } else {
      throw UnsupportedOperationException(ShopperRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestKey", this.requestKey)
    if (Parcelable::class.java.isAssignableFrom(LookupsData::class.java)) {
      result.set("lookupsData", this.lookupsData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LookupsData::class.java)) {
      result.set("lookupsData", this.lookupsData as Serializable?)
    } else {
      throw UnsupportedOperationException(LookupsData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchFiltersDialogFragmentArgs {
      // The class loader is set before any read so that app-defined Parcelable types in the bundle
      // can be resolved when they are unparcelled.
      bundle.classLoader = SearchFiltersDialogFragmentArgs::class.java.classLoader
      val __searchRequest : ShopperRequest?
      if (bundle.containsKey("searchRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          // A single untyped get covers both the Parcelable and the Serializable form written by
          // toBundle. A value of another type under this key fails the cast with
          // ClassCastException.
          __searchRequest = bundle.get("searchRequest") as ShopperRequest?
        } else {
          throw UnsupportedOperationException(ShopperRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one, because the
        // constructor needs a non-null ShopperRequest.
        if (__searchRequest == null) {
          throw IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchRequest\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        // requestKey has no storage choice because it is a String, so it is read directly with
        // getString.
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __lookupsData : LookupsData?
      if (bundle.containsKey("lookupsData")) {
        if (Parcelable::class.java.isAssignableFrom(LookupsData::class.java) ||
            Serializable::class.java.isAssignableFrom(LookupsData::class.java)) {
          // Unlike the two fields above, a null here is kept and passed to the constructor
          // unchanged.
          __lookupsData = bundle.get("lookupsData") as LookupsData?
        } else {
          throw UnsupportedOperationException(LookupsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key is mandatory even though its value may be null. A caller without lookups data
        // must still put "lookupsData" with a null value.
        throw IllegalArgumentException("Required argument \"lookupsData\" is missing and does not have an android:defaultValue")
      }
      return SearchFiltersDialogFragmentArgs(__searchRequest, __requestKey, __lookupsData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SearchFiltersDialogFragmentArgs {
      // This follows fromBundle step for step, using contains and get on the handle instead of
      // containsKey and get. It sets no class loader.
      val __searchRequest : ShopperRequest?
      if (savedStateHandle.contains("searchRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ShopperRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ShopperRequest::class.java)) {
          __searchRequest = savedStateHandle.get<ShopperRequest?>("searchRequest")
        } else {
          throw UnsupportedOperationException(ShopperRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchRequest == null) {
          throw IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchRequest\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle.get<String?>("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __lookupsData : LookupsData?
      if (savedStateHandle.contains("lookupsData")) {
        if (Parcelable::class.java.isAssignableFrom(LookupsData::class.java) ||
            Serializable::class.java.isAssignableFrom(LookupsData::class.java)) {
          __lookupsData = savedStateHandle.get<LookupsData?>("lookupsData")
        } else {
          throw UnsupportedOperationException(LookupsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lookupsData\" is missing and does not have an android:defaultValue")
      }
      // Reaching here means searchRequest and requestKey are non-null, so they fit the
      // constructor's non-null parameters.
      return SearchFiltersDialogFragmentArgs(__searchRequest, __requestKey, __lookupsData)
    }
  }
}
