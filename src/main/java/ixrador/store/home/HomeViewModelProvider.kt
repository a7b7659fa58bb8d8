/*
 * Builds HomeViewModel through Koin as a callable factory, reading the store owner and creation
 * extras from their producers on each invocation.
 */
package ixrador.store.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> HomeViewModel {

    override fun invoke(): HomeViewModel {
        val owner = ownerProducer().viewModelStore
        // When no extras producer is given, the fragment's default creation extras are used
        // instead.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Dependencies resolve from the fragment's Koin scope, and the instance is kept in the
        // owner's ViewModelStore, so repeated calls against one store yield the same
        // HomeViewModel.
        return resolveViewModel(
            HomeViewModel::class,
            owner,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
