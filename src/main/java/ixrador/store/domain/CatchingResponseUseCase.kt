/*
 * Base class for use cases that run a Retrofit call returning BaseResponse<T> and turn the outcome
 * into a Resource<T>. getResponse runs the request and then checks, in order, the HTTP status, a
 * missing body and a nonzero errorCode in the body. Only after those checks pass does it call the
 * optional onSuccess hook and wrap data as Success. Thrown exceptions become Resource.Error,
 * except CancellationException, which is rethrown so coroutine cancellation still propagates.
 */
package ixrador.store.domain

import android.security.keystore.UserNotAuthenticatedException
import ixrador.store.R
import ixrador.store.common.general.Resource
import ixrador.store.common.general.UIText.DynamicString
import ixrador.store.common.general.UIText.StringResource
import ixrador.store.common.model.common.BaseResponse
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

abstract class CatchingResponseUseCase<T> {

    /** The call alone, so that a trailing lambda is the request. */
    protected suspend fun getResponse(request: suspend () -> Response<BaseResponse<T>>): Resource<T> = getResponse(request, null)

    @Suppress("TooGenericExceptionCaught")
    protected suspend fun getResponse(
        request: suspend () -> Response<BaseResponse<T>>,
        onSuccess: (suspend (BaseResponse<T>) -> Unit)? = null
    ): Resource<T> {
        // Any exception from the request, the body checks or onSuccess, other than cancellation,
        // is caught and mapped instead of propagating.
        return try {
            val result = request()

            // Server returns an error
            if (!result.isSuccessful) {
                logError(result.message())

                // The status code is read from the raw response rather than the wrapper, and only
                // 401 and 403 get a specific throwable.
                return handleHttpStatusError(result.raw().code)
            }

            // Server returns no body error
            val response = result.body() ?: run {
                logError(result.message())

                return Resource.Error()
            }

            // A successful HTTP response with a body can still fail. Any nonzero errorCode is
            // returned as an error with the server's message (empty if null) and that code, and
            // onSuccess does not run.
            if (response.errorCode != 0) {
                return Resource.Error(
                    uiText = DynamicString(response.errorMsg.orEmpty()),
                    errorCode = response.errorCode
                )
            }

            // If this hook throws, the exception is caught below, so the caller gets an error
            // instead of Success.
            onSuccess?.invoke(response)

            Resource.Success(response.data)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logError(exception.message)

            handleException(exception)
        }
    }

    /**
     * A 401 yields an error carrying UserNotAuthenticatedException, and a 403 one carrying
     * UnknownHostException. Any other status gives an error with no text or throwable.
     */
    private fun handleHttpStatusError(statusCode: Int): Resource<T> {
        return when (statusCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                Resource.Error(throwable = UserNotAuthenticatedException())
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                Resource.Error(throwable = UnknownHostException())
            }
            else -> {
                Resource.Error()
            }
        }
    }

    /**
     * Host, connection and timeout failures get a user-facing string resource. Every other
     * exception gives an error with no text.
     */
    private fun handleException(exception: Exception): Resource<T> {
        return when (exception) {
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> {
                // Device is not connected to a valid wifi
                // or the device's network is having some problems
                Resource.Error(uiText = StringResource(R.string.error_has_occurred))
            }
            else -> {
                // Unexpected exception
                Resource.Error()
            }
        }
    }

    private fun logError(message: String?) {
        Timber.e(message)
    }
}
