/*
 * Validates a voucher code against an optional order amount through the ordering data source, with
 * the call run by the inherited getResponse to produce a Resource of VoucherValidation.
 */
package ixrador.store.domain

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.VoucherValidation

class ValidateVoucherUseCase(private val orderingDataSource: OrderingDataSource) :
    CatchingResponseUseCase<VoucherValidation>() {

    suspend fun validate(
        voucher: String,
        totalOrderAmount: Double?
    ): Resource<VoucherValidation> =
        getResponse(request = {
            orderingDataSource.getValidateVoucher(
                voucher,
                totalOrderAmount
            ).also {
                    // Logs the raw response body to Crashlytics and hands the same response on to
                    // getResponse.
                    voucherResponse -> FirebaseCrashlytics.getInstance().log("Voucher log: ${voucherResponse.body()}")
            }
        })

}
