/*
 * Supplies SessionManager on demand: each call looks up the component's Koin scope and resolves
 * with the stored qualifier and parameters.
 */
package ixrador.store.home

import android.content.ComponentCallbacks
import ixrador.store.common.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SessionManager] from the Koin scope each time it is invoked.
 */
class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SessionManager {

    override fun invoke(): SessionManager {
        // The scope is fetched on every invocation and never cached here.
        val scope = callbacks.getKoinScope()
        return scope.get(qualifier, parameters)
    }
}
