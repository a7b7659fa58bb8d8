/*
 * Looks up a SessionManager in the Koin scope of the given component on every invocation. It
 * forwards the optional qualifier and parameters and does not cache the result.
 */
package ixrador.store.supplier.details

import android.content.ComponentCallbacks

import ixrador.store.common.SessionManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SessionManager> by {
    callbacks.getKoinScope().get<SessionManager>(qualifier, parameters)
}
