/*
 * Supplies a CartViewModel through Koin when invoked: it reads the ViewModelStore from the owner
 * producer and resolves the view model from the fragment's Koin scope, so repeated calls against
 * the same store return the existing instance.
 */
package ixrador.store.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ixrador.store.cart.CartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<CartViewModel> {
    /**
     * The owner and extras producers run on every invoke, not at construction; without an extras
     * producer, the fragment's default creation extras are used.
     */
    override fun invoke(): CartViewModel = resolveViewModel(
        vmClass = CartViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
