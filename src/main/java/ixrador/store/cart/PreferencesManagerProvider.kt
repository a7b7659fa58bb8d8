/*
 * Looks up a PreferencesManager in the given component's Koin scope on each invocation, passing
 * the optional qualifier and parameters. Whether repeated calls return one instance depends on how
 * Koin declares it.
 */
package ixrador.store.cart

import android.content.ComponentCallbacks
import ixrador.store.common.domain.PreferencesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferencesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PreferencesManager> {

    override fun invoke(): PreferencesManager {
        return callbacks.getKoinScope().get(PreferencesManager::class, qualifier, parameters)
    }
}
