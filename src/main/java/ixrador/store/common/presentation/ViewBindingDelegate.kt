/*
 * Fragments get a FragmentViewBindingDelegate built from the factory; activities get a lazy
 * binding inflated from layoutInflater on first access.
 */
package ixrador.store.common.presentation

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (LayoutInflater) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)

inline fun <reified T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}
