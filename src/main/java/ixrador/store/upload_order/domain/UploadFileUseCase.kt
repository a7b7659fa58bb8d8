/*
 * Uploads the file held by a FileUpload through FileUploadDataSource, either plainly or together
 * with a client reference number, and wraps the outcome in a Resource using the inherited
 * getResponse. After either call, the input's file, uri and errorCode are copied onto the returned
 * data object, so callers get them back alongside the server's fields.
 */
package ixrador.store.upload_order.domain

import ixrador.store.common.data.remote.upload.FileUploadDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.domain.CatchingResponseUseCase
import java.io.File

class UploadFileUseCase(private val fileUploadDataSource: FileUploadDataSource) :
    CatchingResponseUseCase<FileUpload>() {

    suspend fun execute(fileUpload: FileUpload): Resource<FileUpload> {
        // A missing file returns an empty Resource.Error at once, and the data source is never
        // called.
        val file = fileUpload.file ?: return Resource.Error()

        // The safe calls skip all three copies whenever the resource carries no data, as on a
        // failed response.
        return getResponse { fileUploadDataSource.fileUpload(file) }.also { resource ->
            resource.data?.file = file
            resource.data?.uri = fileUpload.uri
            resource.data?.errorCode = fileUpload.errorCode
        }
    }

    suspend fun executeImagePdfVerifyDoc(
        fileUpload: FileUpload,
        clientReferenceNumber: String
    ): Resource<FileUpload> {
        val file = fileUpload.file ?: return Resource.Error()

        return getResponse {
            // This is the only difference from execute: the data source call also takes
            // clientReferenceNumber.
            fileUploadDataSource.fileUploadAccessible(
                file,
                clientReferenceNumber
            )
        }.also { resource ->
            resource.data?.file = file
            resource.data?.uri = fileUpload.uri
            resource.data?.errorCode = fileUpload.errorCode
        }
    }
}
