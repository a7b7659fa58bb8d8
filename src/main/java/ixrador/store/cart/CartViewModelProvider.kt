/*
 * Resolves the cart's CartViewModel through Koin when invoked, so an instance can serve as a lazy
 * initializer. The fragment supplies the Koin scope and the fallback creation extras, and the
 * owner producer supplies the ViewModelStore.
 */
package ixrador.store.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<CartViewModel> {

    /**
     * Both producers run on every call, so the owner and extras must be available when it is
     * invoked, not when the provider is built. Without an extras producer, the fragment's default
     * creation extras are used.
     */
    override fun invoke(): CartViewModel {
        return resolveViewModel(
            vmClass = CartViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
