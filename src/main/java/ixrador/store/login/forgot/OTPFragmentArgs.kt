/*
 * Carries the OTP screen's two required navigation arguments, a phone number and a Country. It can
 * write them to a Bundle or a SavedStateHandle and read them back from either, always under the
 * keys "phoneNumber" and "country". Writing picks the container method from the Country class's
 * type at run time and throws if Country is neither Parcelable nor Serializable. Both readers
 * reject a missing key and a key stored with null, each with its own IllegalArgumentException, so
 * a returned instance always has both values.
 */
package ixrador.store.login.forgot

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ixrador.store.common.model.Country
import java.io.Serializable

/**
 * Both arguments are required: the phone number the code was sent to and its country.
 */
data class OTPFragmentArgs(
  val phoneNumber: String,
  val country: Country
) : NavArgs {
  /**
   * Used when the arguments are passed in a Bundle, and readable back through fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    // Parcelable is checked before Serializable, so Country is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
      result.putParcelable("country", this.country as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
      result.putSerializable("country", this.country as Serializable)
    } else {
      // Throws only when Country implements neither interface, so with either interface present
      // this branch is never taken.
      throw UnsupportedOperationException(Country::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle reads back what this method stores.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
      result.set("country", this.country as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
      result.set("country", this.country as Serializable)
    } else {
      throw UnsupportedOperationException(Country::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OTPFragmentArgs {
      // Set before any read so the Country value unparcels with this app's class loader.
      bundle.setClassLoader(OTPFragmentArgs::class.java.classLoader)
      // containsKey separates a missing argument from one stored as null. Each case throws its own
      // message.
      val __phoneNumber: String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __country: Country?
      if (bundle.containsKey("country")) {
        if (Parcelable::class.java.isAssignableFrom(Country::class.java) ||
            Serializable::class.java.isAssignableFrom(Country::class.java)) {
          // The stored value is cast to Country?, so a value of another type under "country" fails
          // at this cast.
          __country = bundle.get("country") as Country?
        } else {
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__country == null) {
          throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are present and non-null.
      return OTPFragmentArgs(__phoneNumber, __country)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OTPFragmentArgs {
      // Applies the same checks as fromBundle to the handle's stored values. No class loader step
      // is needed because the values are read from the handle directly.
      val __phoneNumber: String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __country: Country?
      if (savedStateHandle.contains("country")) {
        if (Parcelable::class.java.isAssignableFrom(Country::class.java) ||
            Serializable::class.java.isAssignableFrom(Country::class.java)) {
          __country = savedStateHandle.get<Country?>("country")
        } else {
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__country == null) {
          throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
      }
      return OTPFragmentArgs(__phoneNumber, __country)
    }
  }
}
