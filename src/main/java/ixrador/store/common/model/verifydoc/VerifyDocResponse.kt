/*
 * Maps one verification document entry from a JSON response through Gson, carrying its value
 * limits and verification status. The computed hasValueField decides whether an entry takes a
 * typed value by matching the numeric field type against FiledTypeDocument ordinals.
 */
package ixrador.store.common.model.verifydoc

import com.google.gson.annotations.SerializedName
import ixrador.store.data.model.FiledTypeDocument

data class VerifyDocResponse(
    @SerializedName("document_type")
    val documentType: String,
    @SerializedName("field_type")
    val fieldType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("is_image_required")
    val isImageRequired: Boolean,
    @SerializedName("is_value_required")
    val isValueRequired: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("value_allowed_data_type")
    val valueAllowedDataType: String,
    @SerializedName("value_minimum_length")
    val valueMinLength: Int?,
    @SerializedName("value_maximum_length")
    val valueMaxLength: Int?,
    @SerializedName("verification_status")
    val verificationStatus: String
) {
    val hasValueField: Boolean get() {
        // fieldType is parsed on every read, so a non-numeric string throws NumberFormatException.
        // Reordering FiledTypeDocument changes which codes match ImageAndDocument or
        // ValueDocumentNumber.
        return fieldType.toInt() == FiledTypeDocument.ImageAndDocument.ordinal || fieldType.toInt() == FiledTypeDocument.ValueDocumentNumber.ordinal
    }
}
