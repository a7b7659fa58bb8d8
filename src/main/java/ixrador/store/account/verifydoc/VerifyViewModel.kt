/*
 * Holds the state of the document verification screen. It loads the list of documents from the
 * repository into docVerification, turns a picked Uri into a FileUpload held in filesState, and
 * submits one document with its field values. After a successful submit it refreshes the shop from
 * the ordering repository, stores it in the session and authorization managers, then emits the
 * submitted document id on verifyDocsState. In getVerificationDoc and putVerifyDoc the loader is
 * raised before the call and lowered on both the normal and the thrown-error path.
 */
package ixrador.store.account.verifydoc

import android.net.Uri
import androidx.lifecycle.viewModelScope
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.OrderingRepository
import ixrador.store.common.data.repo.VerfiyDocRepo
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.upload_order.domain.GetFileFromUriUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class VerifyViewModel(
    private val verifyDocRepo: VerfiyDocRepo,
    private val orderingRepository: OrderingRepository,
    private val sessionManger: SessionManager,
    private val authManager: AuthorizationManager,
) : BaseViewModel() {

    // Max file size comes from the configuration, falling back to 3 MB; the use case takes it as
    // a Long.
    private val getFileFromUriUseCase: GetFileFromUriUseCase by KoinJavaComponent.inject(
        GetFileFromUriUseCase::class.java,
        parameters = {
            parametersOf(
                (sessionManger.configuration?.maxFileDocumentSize?.times(1000L))
                    ?: (1024 * 1024 * 3L)
            )
        }
    )

    /**
     * Stays null until a successful load delivers a non-null list, so null means nothing has been
     * loaded yet.
     */
    private val _docVerification: MutableStateFlow<List<VerifyDocResponse>?> =
        MutableStateFlow(
            null
        )
    val docVerification: StateFlow<List<VerifyDocResponse>?> = _docVerification

    private val _filesState =
        MutableStateFlow<FileUpload?>(null)
    val filesState: StateFlow<FileUpload?> = _filesState

    private val _verifyDocsState =
        MutableStateFlow<Int?>(null)
    val verifyDocsState: StateFlow<Int?> = _verifyDocsState


    /**
     * Lets the UI set or clear the current file directly, bypassing the use case; passing null
     * clears it.
     */
    fun emitFileState(fileUpload: FileUpload?) {
        viewModelScope.launch { _filesState.emit(fileUpload) }
    }

    fun emitLoadingOnUi(itemBoolean: Boolean) {
        viewModelScope.launch { emitLoading(itemBoolean) }
    }


    /**
     * Reads the Uri on the IO dispatcher. Only a result with data is emitted, so a failed read
     * leaves the previous file in filesState. Here emitLoading(false) is not in a try, so a thrown
     * error skips it.
     */
    fun fileLoaded(fileUri: Uri, shouldUpload: Boolean = false) =
        viewModelScope.launch(dispatchers.io) {
            emitLoading(true)
            getFileFromUriUseCase.getFileFromUri(fileUri, shouldUpload = shouldUpload)
                .data?.let {
                    _filesState.emit(it)
                }
            emitLoading(false)
        }

    fun getVerificationDoc() =
        viewModelScope.launch(dispatchers.io) {
            setLoaderStatus(true)
            try {
                // A Success with null data emits nothing, so docVerification keeps its earlier
                // value.
                when (val response = verifyDocRepo.getVerifyDoc()) {
                    is Resource.Error -> sendError(response)
                    is Resource.Success -> {
                        response.data?.let {
                            _docVerification.emit(it)
                        }
                    }
                }
                setLoaderStatus(false)
            } catch (throwable: Throwable) {
                sendError(throwable)
                setLoaderStatus(false)
            }
        }


    fun putVerifyDoc(
        fileUpload: FileUpload?,
        documentId: Int,
        verificationMap: LinkedHashMap<String, String>
    ) =
        viewModelScope.launch(dispatchers.io) {
            setLoaderStatus(true)
            try {
                // The !! throws if no file was picked; the catch below passes that exception to
                // sendError and lowers the loader. The client reference number is the current time
                // in milliseconds.
                when (val response = verifyDocRepo.putVerifyDoc(
                    fileupload = fileUpload!!,
                    documentId = documentId,
                    requestBody = verificationMap,
                    clientReferenceNumber = System.currentTimeMillis().toString()
                )) {
                    is Resource.Error -> sendError(response)
                    is Resource.Success -> {
                        // A failed shop refresh is ignored: the session keeps its old shop and the
                        // document id is still emitted.
                        val shopResponse = orderingRepository.getMyShop()
                        if (shopResponse is Resource.Success) {
                            sessionManger.shop = shopResponse.data
                            authManager.saveMyShop(shopResponse.data)
                        }
                        // StateFlow skips equal values, so submitting the same document id twice
                        // in a row does not notify collectors again.
                        _verifyDocsState.emit(documentId)
                    }
                }
                setLoaderStatus(false)
            } catch (throwable: Throwable) {
                sendError(throwable)
                setLoaderStatus(false)
            }
        }

}
