/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has none.
 */
package ixrador.store.supplier.details

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> by {
    fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
