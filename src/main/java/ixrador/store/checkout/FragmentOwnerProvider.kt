/*
 * Returns the wrapped fragment each time it is invoked.
 */
package ixrador.store.checkout

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
