/*
 * Turns JSON strings into VerifyDocResponse or OffersResponse objects, creating a new Gson for
 * each call. Anonymous TypeToken subclasses supply the target types.
 */
package com.privibex.cartiapp.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.model.verifydoc.VerifyDocResponse

class GetObjectGson {

    fun getVerificationResponse(
        objectData: String,
    ): VerifyDocResponse? {

        val gson = Gson()

        // Gson returns null for empty input and throws JsonSyntaxException for malformed JSON,
        // which is not caught here.
        return gson.fromJson(
            objectData,
            object : TypeToken<VerifyDocResponse>() {}.type
        ) ?: null
    }

    fun getOfferResponse(
        objectData: String,
    ): OffersResponse? {

        val gson = Gson()

        return gson.fromJson(
            objectData,
            object : TypeToken<OffersResponse>() {}.type
        ) ?: null
    }

}
