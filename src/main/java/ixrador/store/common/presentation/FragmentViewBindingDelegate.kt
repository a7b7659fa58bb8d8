/*
 * Property delegate that builds a fragment's view binding lazily from its layout inflater and
 * caches it until the current view lifecycle is destroyed. When the fragment is created, it starts
 * observing the fragment's view-lifecycle-owner LiveData. Each new view lifecycle gets a
 * BindingReleaseObserver that clears the cache on destroy, so the first read after a view is
 * recreated builds a fresh binding.
 */
package ixrador.store.common.presentation

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Internal so BindingReleaseObserver can clear it. Null means no binding has been built since
     * the last release.
     */
    internal var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Releases the binding whenever the fragment's view lifecycle is destroyed
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(BindingReleaseObserver(this@FragmentViewBindingDelegate))
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever does not tie the observer to a lifecycle, so the removeObserver
                // call in onDestroy is what unregisters it.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val currentBinding = binding
        if (currentBinding != null) {
            return currentBinding
        }
        // On a cache miss, calls the factory with the fragment's inflater and stores the result.
        // Later reads return the same instance until it is released.
        return viewBindingFactory(thisRef.layoutInflater).also { this.binding = it }
    }
}
