/*
 * Returns the Fragment it was built with on every call.
 */
package ixrador.store.cart

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
