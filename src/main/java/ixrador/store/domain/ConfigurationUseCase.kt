/*
 * Loads the configuration from AggregateDataSource and returns it as a Resource. On success it
 * also stores the data in SessionManager.
 */
package ixrador.store.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.Configuration

class ConfigurationUseCase(
    private val aggregateDataSource: AggregateDataSource,
    private val sessionManager: SessionManager
) : CatchingResponseUseCase<Configuration?>() {

    suspend fun loadConfiguration(): Resource<Configuration?> {
        // The hook runs only after the status, body and errorCode checks pass. Because data is
        // nullable, a null value is stored as is.
        return getResponse(
            request = { aggregateDataSource.configurations() },
            onSuccess = {
                sessionManager.configuration = it.data
            }
        )
    }
}
