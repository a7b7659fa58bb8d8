/*
 * Looks up a PreferencesManager in the Koin scope of the given component each time it is invoked.
 * It passes along the optional qualifier and parameters and caches nothing here.
 */
package ixrador.store.supplier.details

import android.content.ComponentCallbacks

import ixrador.store.common.domain.PreferencesManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PreferencesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PreferencesManager> by {
    callbacks.getKoinScope().get<PreferencesManager>(qualifier, parameters)
}
