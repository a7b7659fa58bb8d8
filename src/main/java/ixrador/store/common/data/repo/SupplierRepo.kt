/*
 * Reads suppliers from SupplierApi. The two paged list calls go through the inherited getResponse,
 * which Base types to SupplierResponse. The single-supplier lookup returns Resource<Supplier> and
 * so unwraps the Retrofit response itself.
 */
package ixrador.store.common.data.repo

import ixrador.store.common.data.model.supplier.SupplierResponse
import ixrador.store.common.data.remote.supplier.SupplierApi
import ixrador.store.common.general.Resource
import ixrador.store.common.model.supplier.Supplier
import ixrador.store.domain.CatchingResponseUseCase
import org.koin.core.component.KoinComponent
import timber.log.Timber

interface SupplierRepo {
    suspend fun getSupplierRepo(pageNumber: Int): Resource<SupplierResponse>
    suspend fun getSupplierRepoWithSize(
        pageNumber: Int,
        pageSize: Int
    ): Resource<SupplierResponse>

    suspend fun getSupplierDetails(id: Int): Resource<Supplier>

    class Base(
        private val supplierApi: SupplierApi
    ) : CatchingResponseUseCase<SupplierResponse>(), SupplierRepo, KoinComponent {

        // Only the page number is sent, and the page size is left to getSupplierList.
        override suspend fun getSupplierRepo(pageNumber: Int): Resource<SupplierResponse> {
            return getResponse {
                supplierApi.getSupplierList(pageNumber)
            }
        }

        override suspend fun getSupplierRepoWithSize(
            pageNumber: Int,
            pageSize: Int
        ): Resource<SupplierResponse> {
            return getResponse {
                supplierApi.getSupplierListWithSize(pageNumber, pageSize)
            }
        }

        override suspend fun getSupplierDetails(id: Int): Resource<Supplier> {
            try {
                val response = supplierApi.getSupplierDetails(id)
                if (response.isSuccessful) {
                    // A successful reply with a body yields Success holding the body's data. A
                    // successful reply with a null body yields an Error with no throwable.
                    response.body()?.let { supplier ->
                        return Resource.Success(supplier.data)
                    } ?: return Resource.Error()
                } else {
                    // On an HTTP error status the error body object is logged and a bare Error is
                    // returned, which callers cannot tell apart from the null-body case.
                    Timber.e(response.errorBody().toString())
                    return Resource.Error()
                }
            } catch (exception: Exception) {
                // Any Exception from the call ends here, and only this path attaches the throwable
                // to the Error.
                Timber.e(exception.message.toString())
                return Resource.Error(throwable = exception)
            }
        }
    }
}
