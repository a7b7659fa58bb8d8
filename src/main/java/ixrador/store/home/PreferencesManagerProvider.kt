/*
 * Supplies PreferencesManager on demand: each call looks up the given component's Koin scope and
 * resolves with the stored qualifier and parameters.
 */
package ixrador.store.home

import android.content.ComponentCallbacks
import ixrador.store.common.domain.PreferencesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PreferencesManager] from the Koin scope each time it is invoked.
 */
class PreferencesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PreferencesManager {

    override fun invoke(): PreferencesManager {
        // The scope is fetched anew on every call and never cached here.
        val scope = callbacks.getKoinScope()
        return scope.get(qualifier, parameters)
    }
}
