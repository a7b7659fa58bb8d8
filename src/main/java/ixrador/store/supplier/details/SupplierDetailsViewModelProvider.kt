/*
 * Resolves SupplierDetailsViewModel through Koin each time it is invoked. The view model is kept
 * in the ViewModelStore of whatever owner ownerProducer returns, and the fragment's Koin scope
 * supplies its dependencies.
 */
package ixrador.store.supplier.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SupplierDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
): () -> SupplierDetailsViewModel
        by {
            // Caller-supplied extras take priority, and the fragment's default creation extras
            // apply only when extrasProducer is null. ownerProducer is called at invocation time,
            // not at construction.
            resolveViewModel(
                SupplierDetailsViewModel::class,
                ownerProducer().viewModelStore,
                extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parameters
            )
        }
