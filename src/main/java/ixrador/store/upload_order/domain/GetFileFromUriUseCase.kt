/*
 * Turns a content or file Uri into a FileUpload. It checks the reported size against the
 * configured limit, copies the bytes into the app cache directory, and then either returns that
 * local copy or passes it to UploadFileUseCase. getFileFromContentUri does the copy and uses
 * getFileName to name the cache file. Failures return Resource.Error carrying the FileUpload with
 * an errorCode set.
 */
package ixrador.store.upload_order.domain

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import ixrador.store.common.general.Resource
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.common.model.upload.UploadFileError
import java.io.File

/**
 * Mendapatkan data [FileUpload] dari content [uri]
 * @param uri [Uri] file
 * @param shouldUpload jika true akan melakukan upload ke server, sebaliknya direct return
 * apabila proses upload berhasil file path url di isi dengan URL server sebaliknya local cache file.
 */
class GetFileFromUriUseCase(
    private val context: Context,
    private val fileSize: Long,
    private val uploadFileUseCase: UploadFileUseCase
) {
    suspend fun getFileFromUri(uri: Uri, shouldUpload: Boolean = true): Resource<FileUpload> {
        val fileUpload = FileUpload(uri = uri)

        // check valid uri file size
        context.contentResolver.query(uri, null, null, null, null)?.use {
            // If the query gives no cursor or no row, the size check and the copy are both
            // skipped, and the FileUpload continues without a file or url.
            if (it.moveToFirst()) {
                val size = it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
                // lewat dari yang ditentukan
                if (size > fileSize) {
                    fileUpload.errorCode = UploadFileError.EXCEEDED_SIZE
                    return Resource.Error(data = fileUpload)
                }

                // assign
                val file = getFileFromContentUri(uri)
                if (file != null) {
                    fileUpload.apply {
                        this.file = file
                        this.url = file.absolutePath
                    }
                } else {
                    fileUpload.errorCode = UploadFileError.UPLOAD_FAILED
                    return Resource.Error(data = fileUpload)
                }
            }
        }


        if (!shouldUpload) return Resource.Success(fileUpload)

        // get result
        val result = uploadFileUseCase.execute(fileUpload)
        if (result is Resource.Error) {
            // When the error carries data, any upload failure is reported as UPLOAD_FAILED,
            // replacing whatever errorCode the upload set.
            result.data?.errorCode = UploadFileError.UPLOAD_FAILED
        }

        return result
    }

    private fun getFileFromContentUri(uri: Uri): File? =
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val fileName = getFileName(uri)?.let { File(it).name } ?: return null
            val cacheDir = context.cacheDir
            val tempFile = File(cacheDir, fileName)
            // File.name keeps only the last path segment. This check rejects names that still
            // resolve outside the cache directory: for example, ".." resolves to the cache
            // directory's parent, so the method returns null.
            if (!tempFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                return null
            }
            tempFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            tempFile
        }

    private fun getFileName(uri: Uri): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    return cursor.getString(displayNameIndex)
                }
            }
        }
        // Uris that are not content Uris use the text after the last '/', so "/x/y.jpg" gives
        // "y.jpg". A null path gives null.
        return uri.path?.lastIndexOf('/')?.let { index ->
            if (index != -1) uri.path?.substring(index + 1) else uri.path
        }
    }
}
