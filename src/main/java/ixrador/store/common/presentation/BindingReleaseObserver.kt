/*
 * Lifecycle observer that nulls a FragmentViewBindingDelegate's cached binding when the observed
 * lifecycle is destroyed, so the next read builds a new one.
 */
package ixrador.store.common.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BindingReleaseObserver(
    private val delegate: FragmentViewBindingDelegate<*>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
