/*
 * Wraps the list of file code strings that Gson reads and writes under the files_codes key.
 */
package ixrador.store.upload_order.data.model

import com.google.gson.annotations.SerializedName

data class FileCodes(
    @SerializedName("files_codes") val fileCodes: List<String>
)
