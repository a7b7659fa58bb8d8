/*
 * Tracks one file upload, with server fields beside a local Uri, File and error; only imageCode
 * has a renamed JSON key.
 */
package ixrador.store.common.model.upload

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.File

data class FileUpload(
    var code: String? = null,
    var name: String? = null,
    @SerializedName("image_code")
    var imageCode: String? = null,
    var url: String? = null,
    var uri: Uri? = null,
    var file: File? = null,
    var errorCode: UploadFileError? = null
)
