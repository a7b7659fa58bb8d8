/*
 * Supplies a fixed Fragment on each call, as a zero-argument function.
 */
package ixrador.store.details.item_details

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
