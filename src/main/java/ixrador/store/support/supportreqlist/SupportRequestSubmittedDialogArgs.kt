/*
 * Carries the single required complaint number into a navigation destination as a NavArgs value.
 * It converts to and from both a Bundle and a SavedStateHandle under the same "complaint_number"
 * key, so a value written by toBundle or toSavedStateHandle is read back unchanged by the matching
 * factory. The number has no fallback, and both factories reject a missing key or a null value.
 */
package ixrador.store.support.supportreqlist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SupportRequestSubmittedDialogArgs(
    val complaintNumber: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("complaint_number", this.complaintNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("complaint_number", this.complaintNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportRequestSubmittedDialogArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(SupportRequestSubmittedDialogArgs::class.java.classLoader)
            val __complaintNumber : String?
            if (bundle.containsKey("complaint_number")) {
                __complaintNumber = bundle.getString("complaint_number")
                // getString returns null both for a stored null and for a non-string value under
                // this key, and either case throws here.
                if (__complaintNumber == null) {
                    throw IllegalArgumentException("Argument \"complaint_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"complaint_number\" is missing and does not have an android:defaultValue")
            }
            return SupportRequestSubmittedDialogArgs(__complaintNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SupportRequestSubmittedDialogArgs {
            val __complaintNumber : String?
            if (savedStateHandle.contains("complaint_number")) {
                __complaintNumber = savedStateHandle["complaint_number"]
                // contains is true even for a key explicitly set to null, so this check is what
                // rejects a stored null.
                if (__complaintNumber == null) {
                    throw IllegalArgumentException("Argument \"complaint_number\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"complaint_number\" is missing and does not have an android:defaultValue")
            }
            return SupportRequestSubmittedDialogArgs(__complaintNumber)
        }
    }
}
