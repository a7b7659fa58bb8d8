/*
 * Wraps Navigation-component navigation so that each call first records a non-fatal exception to
 * Crashlytics naming the device model, the action's resource entry name and the argument bundle's
 * size in bytes. navigate checks the destination state when the fragment is resumed and ignores
 * failures when it is not. setNavigationValue only logs and returns the directions unchanged.
 */
package ixrador.store.common.extension

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ixrador.store.common.getSizeInBytes

inline fun Fragment.navigate(
    direction: NavDirections,
    curDestination: Int? = null,
    popBackStackToCurrentDest: Boolean = false,
    popUpInclusive: Boolean = false
) {
    val sizeInBytes = getSizeInBytes(direction.arguments)
    FirebaseCrashlytics.getInstance()
        .recordException(Exception("Device Name : " + Build.MODEL + " " + "fragment " + resources.getResourceEntryName(direction.actionId) + " " + "size of bundle : " + sizeInBytes + " Bytes"))
    // When curDestination is given and the controller is elsewhere, popBackStackToCurrentDest pops
    // back to it first, removing it too if popUpInclusive is set. Without
    // popBackStackToCurrentDest, the call returns without navigating.
    if ((isResumed)) {
        if (curDestination != null) {
            if (popBackStackToCurrentDest) {
                if ((findNavController().currentDestination?.id != curDestination)) {
                    findNavController().popBackStack(curDestination, popUpInclusive)
                }
            } else if ((findNavController().currentDestination?.id != curDestination)) {
                return
            }
        }

        findNavController().navigate(direction)
    } else {
        try {
            findNavController().navigate(direction)
        } catch (e: Exception) {
            // Navigation failures while the fragment is not resumed are ignored
        }
    }
}

/**
 * Logs the size of bundle when one is given, otherwise the size of the directions' own arguments.
 * The returned value is the same directions object that was passed in.
 */
inline fun Fragment.setNavigationValue(actionNavDirection: NavDirections, bundle: Bundle? = null): NavDirections {
    if (bundle != null) {
        val sizeInBytes = getSizeInBytes(bundle)
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Device Name : " + Build.MODEL + " " + "fragment " + resources.getResourceEntryName(actionNavDirection.actionId) + " " + "size of bundle : " + sizeInBytes + " Bytes"))
    } else {
        val sizeInBytes = getSizeInBytes(actionNavDirection.arguments)
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Device Name : " + Build.MODEL + " " + "fragment " + resources.getResourceEntryName(actionNavDirection.actionId) + " " + "size of bundle : " + sizeInBytes + " Bytes"))
    }
    return actionNavDirection
}
