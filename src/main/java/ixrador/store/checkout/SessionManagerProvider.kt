/*
 * Resolves a SessionManager from the component's Koin scope each time it is invoked, forwarding
 * the qualifier and parameters; a missing definition surfaces as Koin's resolution error.
 */
package ixrador.store.checkout

import android.content.ComponentCallbacks
import ixrador.store.common.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<SessionManager> {
    override fun invoke(): SessionManager =
        callbacks.getKoinScope().get(SessionManager::class, qualifier, parameters)
}
