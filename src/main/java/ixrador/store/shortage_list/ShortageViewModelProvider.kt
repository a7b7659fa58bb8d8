/*
 * Resolves the shortage list view model through Koin: it reads the store from the owner producer,
 * takes extras from the optional producer or the fragment's defaults, and creates or reuses the
 * instance there with the qualifier and parameters.
 */
package ixrador.store.shortage_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShortageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        // With no extras producer, the fragment's default creation extras are used.
        val factory = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The fragment's Koin scope supplies the view model's dependencies.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ShortageListViewModel::class,
            store,
            null,
            factory,
            qualifier,
            scope,
            parameters
        )
    }
}
