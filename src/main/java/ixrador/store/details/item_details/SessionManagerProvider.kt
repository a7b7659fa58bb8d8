/*
 * Acts as a zero-argument function that resolves SessionManager from the Koin scope of the given
 * ComponentCallbacks, passing along the optional qualifier and parameters.
 */
package ixrador.store.details.item_details

import android.content.ComponentCallbacks
import ixrador.store.common.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SessionManager> {
    override fun invoke(): SessionManager {
        // The scope is queried on every call, and reuse of one instance depends on the Koin
        // definition.
        return callbacks.getKoinScope().get(SessionManager::class, qualifier, parameters)
    }
}
