/*
 * Returns the same wrapped fragment on every call, without any lookup or check.
 */
package ixrador.store.supplier.details

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> by {
    fragment
}
