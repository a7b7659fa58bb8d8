/*
 * Yields the fragment's arguments Bundle as a zero-argument function.
 */
package ixrador.store.details.item_details

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Arguments are read on each call, and null throws IllegalStateException.
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
