/*
 * Fetches catalog data through CatalogDataSource: shopper items, supplier items, bundles and the
 * details of one item or bundle. The list methods turn the Retrofit response into a Resource. A
 * successful response with a usable body becomes Resource.Success. An unsuccessful status or a
 * missing body becomes Resource.Error with no throwable. Any other thrown exception is logged and
 * wrapped in Resource.Error. Bundle lists also have their image URLs passed through
 * SignImageUseCase before they are returned, while the two detail calls hand back the raw response
 * untouched.
 */
package ixrador.store.common.domain.repository

import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.common.model.catalog.SupplierItem
import ixrador.store.common.model.catalog.SupplierItemsRequest
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.ProductDetails
import ixrador.store.domain.SignImageUseCase
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

interface CatalogRepository {
    suspend fun getShopperItems(shopperRequest: ShopperRequest): Resource<PaginationData<Product>>

    suspend fun getShopperItemDetails(id: String): Response<BaseResponse<ProductDetails>>


    suspend fun getSupplierItems(request: SupplierItemsRequest): Resource<List<SupplierItem>>

    suspend fun getBundles(bundleRequest: BundleRequest): Resource<PaginationData<BundleItem>>

    suspend fun getBundleDetails(id: Int): Response<BaseResponse<BundleItem>>


    /**
     * Holds no state beyond its two collaborators, so calls are independent and may run in any
     * order.
     */
    class Base(private val catalogDataSource: CatalogDataSource, private val signImageUseCase: SignImageUseCase) :
        CatalogRepository {

        override suspend fun getShopperItems(shopperRequest: ShopperRequest): Resource<PaginationData<Product>> {
            return try {
                val response = catalogDataSource.getShopperItems(shopperRequest)
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only a null body gives Error; a body whose data or items is null still
                    // yields Success wrapping null.
                    body?.let {
                        Resource.Success(it.data?.items)
                    } ?: Resource.Error()
                } else {
                    // A non-2xx status is not an exception, so it is handled here. This logs the
                    // error body object's toString, and the returned Error carries no throwable.
                    Timber.e(response.errorBody().toString())
                    Resource.Error()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic Exception handler below cannot swallow
                // it and let a cancelled coroutine carry on as if it had failed normally.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                Resource.Error(throwable = e)
            }
        }

        // There is no try/catch here, so network exceptions reach the caller, and the caller must
        // check the status itself; image URLs are not signed.
        override suspend fun getShopperItemDetails(id: String): Response<BaseResponse<ProductDetails>> {
            return catalogDataSource.getShopperItemDetails(id)
        }

        override suspend fun getSupplierItems(request: SupplierItemsRequest): Resource<List<SupplierItem>> {
            return try {
                val response = catalogDataSource.getSupplierItems(request)
                if (response.isSuccessful) {
                    val body = response.body()
                    // Unlike getShopperItems, a body with null data is treated as Error here.
                    body?.data?.let {
                        Resource.Success(it)
                    } ?: Resource.Error()
                } else {
                    Timber.e(response.errorBody().toString())
                    Resource.Error()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                Resource.Error(throwable = e)
            }
        }


        override suspend fun getBundles(bundleRequest: BundleRequest): Resource<PaginationData<BundleItem>> {
            return try {
                val response = catalogDataSource.getBundles(bundleRequest)
                if (response.isSuccessful) {
                    val body = response.body()
                    // This return leaves the function directly with the same value the try
                    // expression would produce.
                    return if (body != null) {
                        val bundleItems = body.data

                        // Signing mutates the url of each image object in place, so the returned
                        // PaginationData carries the signed URLs. Null images are skipped, and a
                        // null data or list skips signing and returns Success with null or
                        // unsigned data.
                        bundleItems?.list?.forEach { bundleItem ->
                            bundleItem.image?.run {
                                url = signImageUseCase.apply(url)
                            }

                            // onEach is used only for its side effect; its returned collection is
                            // discarded.
                            bundleItem.discountedItems.onEach {
                                it.image?.run {
                                    url = signImageUseCase.apply(url)
                                }
                                it.divisionThumbnailImage?.run {
                                    url = signImageUseCase.apply(url)
                                }
                            }

                            // Required items get the same two image fields signed as discounted
                            // items.
                            bundleItem.requiredItems.onEach {
                                it.image?.run {
                                    url = signImageUseCase.apply(url)
                                }
                                it.divisionThumbnailImage?.run {
                                    url = signImageUseCase.apply(url)
                                }
                            }
                        }

                        Resource.Success(bundleItems)
                    } else {
                        Resource.Error()
                    }
                } else {
                    Timber.e(response.errorBody().toString())
                    Resource.Error()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                Resource.Error(throwable = e)
            }
        }

        // Like getShopperItemDetails, this passes the raw response through without error handling
        // or URL signing.
        override suspend fun getBundleDetails(id: Int): Response<BaseResponse<BundleItem>> {
            return catalogDataSource.getBundleDetails(id)
        }

    }


}
