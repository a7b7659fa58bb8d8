/*
 * Acts as a zero-argument function that resolves PreferencesManager from the Koin scope of the
 * given ComponentCallbacks, applying the optional qualifier and parameters.
 */
package ixrador.store.details.item_details

import android.content.ComponentCallbacks
import ixrador.store.common.domain.PreferencesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class PreferencesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PreferencesManager> {
    override fun invoke(): PreferencesManager {
        // The lookup runs on every call, and whether one instance is reused depends on the Koin
        // definition.
        return callbacks.getKoinScope().get(PreferencesManager::class, qualifier, parameters)
    }
}
