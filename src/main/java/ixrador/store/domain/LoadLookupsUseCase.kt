/*
 * Fetches the catalog lookups, keeps them in the session and, for a logged-in user, also starts
 * loading payment lookups before the Resource from getResponse is returned.
 */
package ixrador.store.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.lookups.Lookups
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LoadLookupsUseCase(
    private val catalogDataSource: CatalogDataSource,
    private val loadPaymentLookupsUseCase: LoadPaymentLookupsUseCase,
    private val imageLookupsMapper: ImageLookupsMapper,
    private val sessionManager: SessionManager
) : CatchingResponseUseCase<Lookups>(), KoinComponent {

    /**
     * Resolved through Koin while the use case is being constructed, unlike the
     * constructor-injected dependencies; its current mode is the argument for the payment lookups
     * load.
     */
    val sharedPrefs: PreferencesManager = get()

    suspend fun load(): Resource<Lookups> {
        // In the onSuccess block the lookups go into the session first, and payment lookups are
        // loaded only while the session reports a logged-in user.
        return getResponse(
            request = { catalogDataSource.getLookups() },
            onSuccess = {
                val lookups = it.data
                lookups.divisions.map(imageLookupsMapper::apply)
                sessionManager.setLookups(lookups)

                if (sessionManager.isLoggedIn())
                    loadPaymentLookupsUseCase.load(sharedPrefs.getCurrentMode())
            }
        )
    }
}
