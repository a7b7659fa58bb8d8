/*
 * Carries the one required BundleItem argument of the bundle details screen between a typed data
 * class and Android's Bundle and SavedStateHandle, always under the key "bundle". toBundle and
 * toSavedStateHandle write the item, and the companion's fromBundle and fromSavedStateHandle read
 * it back and rebuild the args. Each direction tries Parcelable before Serializable by checking
 * BundleItem's class. Reads reject a missing key or a null value with IllegalArgumentException, so
 * writer and reader must agree on the key string.
 */
package ixrador.store.details.bundle_details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.bundle.BundleItem
import java.io.Serializable

data class BundleDetailsFragmentArgs(
  val bundle: BundleItem
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every call takes the same branch;
    // if BundleItem implements both interfaces, the Parcelable path wins.
    if (Parcelable::class.java.isAssignableFrom(BundleItem::class.java)) {
      result.putParcelable("bundle", this.bundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BundleItem::class.java)) {
      result.putSerializable("bundle", this.bundle as Serializable)
    } else {
      throw UnsupportedOperationException(BundleItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BundleItem::class.java)) {
      result.set("bundle", this.bundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BundleItem::class.java)) {
      result.set("bundle", this.bundle as Serializable)
    } else {
      throw UnsupportedOperationException(BundleItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BundleDetailsFragmentArgs {
      // Setting this class's loader before the first read lets the Bundle unparcel a BundleItem,
      // an app class rather than a framework one.
      bundle.setClassLoader(BundleDetailsFragmentArgs::class.java.classLoader)
      val __bundle : BundleItem?
      if (bundle.containsKey("bundle")) {
        if (Parcelable::class.java.isAssignableFrom(BundleItem::class.java) ||
            Serializable::class.java.isAssignableFrom(BundleItem::class.java)) {
          // get returns the raw stored object; the cast throws ClassCastException if some other
          // type was stored under "bundle".
          __bundle = bundle.get("bundle") as BundleItem?
        } else {
          throw UnsupportedOperationException(BundleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here instead of reaching the non-null
        // constructor parameter.
        if (__bundle == null) {
          throw IllegalArgumentException("Argument \"bundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bundle\" is missing and does not have an android:defaultValue")
      }
      return BundleDetailsFragmentArgs(__bundle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BundleDetailsFragmentArgs {
      val __bundle : BundleItem?
      if (savedStateHandle.contains("bundle")) {
        if (Parcelable::class.java.isAssignableFrom(BundleItem::class.java) ||
            Serializable::class.java.isAssignableFrom(BundleItem::class.java)) {
          __bundle = savedStateHandle.get<BundleItem?>("bundle")
        } else {
          throw UnsupportedOperationException(BundleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bundle == null) {
          throw IllegalArgumentException("Argument \"bundle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bundle\" is missing and does not have an android:defaultValue")
      }
      return BundleDetailsFragmentArgs(__bundle)
    }
  }
}
