/*
 * Looks up a SessionManager in the component's Koin scope every time it is invoked, using the
 * optional qualifier and parameters. The instance's lifetime is set by its Koin declaration.
 */
package ixrador.store.cart

import android.content.ComponentCallbacks
import ixrador.store.common.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SessionManager> {

    override fun invoke(): SessionManager {
        return callbacks.getKoinScope().get(SessionManager::class, qualifier, parameters)
    }
}
