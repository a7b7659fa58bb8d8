/*
 * Fetches payment lookups for a mode and, on success, keeps the matching payment types in the
 * session. getResponse from CatchingResponseUseCase runs the request, calls onSuccess with the
 * result and produces the returned Resource.
 */
package ixrador.store.domain

import ixrador.store.checkout.model.PaymentType
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.payment.PaymentDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.payment.Data

import javax.inject.Inject

class LoadPaymentLookupsUseCase @Inject constructor(
    private val paymentDataSource: PaymentDataSource,
    private val sessionManager: SessionManager
) : CatchingResponseUseCase<List<Data>>() {
    suspend fun load(whichMode:String): Resource<List<Data>> {
        return getResponse(
            request = { paymentDataSource.getPaymentLookups(whichMode) },
            onSuccess = {
                val list = ArrayList<PaymentType>()
                for (paymentLookupData in it.data) {
                    // Matching is by type string against the enum constants, so a lookup entry
                    // whose type has no constant is skipped.
                    val paymentTypes = PaymentType.values().firstOrNull { paymentType ->
                        paymentLookupData.type == paymentType.type
                    }
                    // These writes change the shared enum constant itself, so the new values show
                    // wherever that PaymentType is used.
                    paymentTypes?.minOrderAmount = paymentLookupData.min_payment_amount_allowed
                    paymentTypes?.description = paymentLookupData.description
                    paymentTypes?.registerationLink = paymentLookupData.registration_link
                    paymentTypes?.isSupportingBnpl = paymentLookupData.is_supporting_bnpl
                    paymentTypes?.isUserRegisterationRequired = paymentLookupData.is_user_regiseration_required

                    paymentTypes?.let {
                        list.add(it)
                    }
                }
                sessionManager.paymentLookups = list
            })
    }
}
