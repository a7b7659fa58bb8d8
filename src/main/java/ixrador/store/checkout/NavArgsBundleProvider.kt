/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException when the fragment has
 * none.
 */
package ixrador.store.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment " +
                    "$fragment has null arguments")
}
