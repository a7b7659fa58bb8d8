/*
 * Looks up a PreferencesManager in the given component's Koin scope on every invoke, forwarding
 * the optional qualifier and lazily built parameters; a null qualifier resolves the default
 * definition for the type.
 */
package ixrador.store.checkout

import android.content.ComponentCallbacks
import ixrador.store.common.domain.PreferencesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferencesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<PreferencesManager> {
    override fun invoke(): PreferencesManager =
        callbacks.getKoinScope().get(PreferencesManager::class, qualifier, parameters)
}
