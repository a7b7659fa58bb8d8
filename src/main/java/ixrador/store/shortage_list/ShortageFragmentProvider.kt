/*
 * Function object that returns the fragment it was built with on every call.
 */
package ixrador.store.shortage_list

import androidx.fragment.app.Fragment

class ShortageFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
