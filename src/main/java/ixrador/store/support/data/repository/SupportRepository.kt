/*
 * Sends a return request through SupportApi on the IO dispatcher and turns every outcome into a
 * Resource. The result is Success only when the server reports no error; otherwise it is an Error
 * carrying either the body or the thrown exception.
 */
package ixrador.store.support.data.repository

import ixrador.store.common.CustomDispatchers
import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.support.data.model.ReturnOrder
import ixrador.store.support.data.remote.SupportApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber

interface SupportRepository {
    suspend fun returnRequest(returnOrder: ReturnOrder): Resource<BaseResponse<Unit>>

    class Base(
        private val complaintApi: SupportApi, private val dispatchers: CustomDispatchers
    ) : CatchingResponseUseCase<Unit>(), SupportRepository, KoinComponent {

        override suspend fun returnRequest(returnOrder: ReturnOrder): Resource<BaseResponse<Unit>> {
            return withContext(dispatchers.io) {
                try {
                    val response = complaintApi.returnOrder(returnOrder)

                    if (response.isSuccessful) {
                        val body = response.body()
                        // Success needs an HTTP 2xx plus a non-null body with errorCode 0 and a
                        // null or empty errorMsg; for example, HTTP 200 with errorCode 3 falls
                        // through to Error carrying that body.
                        if (body != null && body.errorCode == 0 && (body.errorMsg == null || body.errorMsg == "")) {
                            return@withContext Resource.Success(body)
                        }
                        Timber.e(body?.errorMsg ?: "Unknown error")
                        return@withContext Resource.Error(data = body)
                    }
                    Timber.e(response.message())
                    // Retrofit gives a null body for non-2xx responses, so this Error carries no
                    // data.
                    Resource.Error(data = response.body())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "Exception occurred during return request")
                    Resource.Error(throwable = e)
                }
            }
        }
    }
}
