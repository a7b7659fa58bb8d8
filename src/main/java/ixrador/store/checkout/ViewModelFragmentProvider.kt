/*
 * Hands back the same fragment on each call, so it fits where an owner producer is expected.
 */
package ixrador.store.checkout

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
