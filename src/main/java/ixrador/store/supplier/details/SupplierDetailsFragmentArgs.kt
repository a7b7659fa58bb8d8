/*
 * Holds the supplier details screen's single navigation argument, id, and converts it to and from
 * a Bundle or a SavedStateHandle under the key "id". Both readers treat a missing key as the
 * default empty string but reject a key that is present with a null value.
 */
package ixrador.store.supplier.details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SupplierDetailsFragmentArgs(
  public val id: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val returnValue = Bundle()
    returnValue.putString("id", this.id)
    return returnValue
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val returnValue = SavedStateHandle()
    returnValue["id"] = this.id
    return returnValue
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SupplierDetailsFragmentArgs {
      // Sets this class's loader on the bundle before any key is read from it.
      bundle.setClassLoader(SupplierDetailsFragmentArgs::class.java.classLoader)
      val id: String?
      if (bundle.containsKey("id")) {
        id = bundle.getString("id")
        if (id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key falls back to the constructor default, so fromBundle(Bundle()) yields id =
        // "".
        id = ""
      }
      return SupplierDetailsFragmentArgs(id)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupplierDetailsFragmentArgs {
      val id: String?
      if (savedStateHandle.contains("id")) {
        id = savedStateHandle.get<String>("id")
        if (id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        id = ""
      }
      return SupplierDetailsFragmentArgs(id)
    }
  }
}
