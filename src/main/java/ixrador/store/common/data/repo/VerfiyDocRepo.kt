/*
 * Fetches the list of verification documents and submits one document after uploading its file.
 * Base routes both API calls through getResponse inherited from CatchingResponseUseCase, so
 * results come back as Resource values. putVerifyDoc must upload first, because the upload result
 * supplies the image code that the post needs.
 */
package ixrador.store.common.data.repo

import ixrador.store.common.data.remote.verify.VerifyApi
import ixrador.store.common.general.Resource
import ixrador.store.common.general.UIText
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.common.model.upload.UploadFileError
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.upload_order.domain.UploadFileUseCase

import org.koin.core.component.KoinComponent

interface VerfiyDocRepo {

    suspend fun getVerifyDoc(): Resource<List<VerifyDocResponse>>

    suspend fun putVerifyDoc(
        fileupload: FileUpload,
        documentId:  Int,
        requestBody: LinkedHashMap<String, String>,
        clientReferenceNumber: String
    ) : Resource<List<VerifyDocResponse>>

    class Base(
        val verifyApi: VerifyApi,
        private val uploadFileUseCase: UploadFileUseCase
    ) : CatchingResponseUseCase<List<VerifyDocResponse>>(),
        VerfiyDocRepo,
        KoinComponent{

        override suspend fun getVerifyDoc() = getResponse { verifyApi.getVerifyDoc() }

        suspend fun getDocumentImage(fileupload: FileUpload,clientReferenceNumber: String) = uploadFileUseCase.executeImagePdfVerifyDoc(fileupload, clientReferenceNumber)

        override suspend fun putVerifyDoc(
            fileupload: FileUpload,
            documentId: Int,
            requestBody: LinkedHashMap<String, String>,
            clientReferenceNumber: String
        ): Resource<List<VerifyDocResponse>> {
            // upload the document first, its image code goes into the request body
            val documentImage = getDocumentImage(fileupload,clientReferenceNumber)

            // An upload error returns an upload-failed message at once, so postDocValue is never
            // called; a success whose data or imageCode is null still posts, with an empty code.
            val imageCode = when (documentImage) {
                is Resource.Error -> {
                    return Resource.Error(UIText.StringResource(UploadFileError.UPLOAD_FAILED.message))
                }
                is Resource.Success -> documentImage.data?.imageCode ?: ""
            }

            // This writes into the caller's own map, replacing any earlier "image_code" entry, so
            // the map stays changed even if the post later fails.
            requestBody["image_code"] = imageCode

            return getResponse { verifyApi.postDocValue(requestBody) }
        }
    }
}
