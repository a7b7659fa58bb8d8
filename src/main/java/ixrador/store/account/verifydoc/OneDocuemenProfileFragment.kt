/*
 * Shows one verification document, parsed from a JSON string argument, and lets the user pick an
 * image or PDF and enter an ID value before submitting both through VerifyViewModel. onCreateView
 * fills the form from the parsed response, wires the buttons and starts the observers. A picked
 * Uri goes to viewModel.fileLoaded, and the result comes back through filesState, which drives the
 * preview, the error text and the upload button. Readiness is checked both from that collector and
 * from a debounced watcher on the ID field, so the button follows whichever changed last. A
 * non-null verifyDocsState shows a snackbar and leaves the screen.
 */
package ixrador.store.account.verifydoc

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privibex.cartiapp.util.GetObjectGson
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.normalLoadFromFile
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateEnabled
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.upload.UploadFileError
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.showSnackBar
import ixrador.store.common.validationFine
import ixrador.store.data.model.VerficationStatus
import ixrador.store.databinding.OneDocProfileFragmentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class OneDocuemenProfileFragment : BaseFragment<VerifyViewModel>(), KoinComponent {
    companion object {
        /**
         * Used as the size figure in the format hint and in upload error messages; onCreateView
         * replaces the default with the configured size divided by 1000, so 3000 becomes 3 and
         * 3500 also becomes 3 because the division is on integers.
         */
        var fileMaxSize = 3

        /**
         * Bundle key whose string value is the JSON of the VerifyDocResponse this screen shows.
         */
        const val VERFICATION_OBJECT = "VERIFICATION_OBJECT"
    }

    var binding: OneDocProfileFragmentBinding? = null

    override val viewModel: VerifyViewModel by viewModel()

    /**
     * Semicolon-separated so it can be split into the MIME type array that the document picker
     * expects.
     */
    private val MIME_TYPES = "image/png;image/jpg;image/jpeg"
    val compositeDisposable: CompositeDisposable by inject()
    val preferencesManager: PreferencesManager by inject()
    val getGson: GetObjectGson = get()
    val sessionManger: SessionManager by inject()
    /**
     * Re-parses the argument on every call, so every caller gets a response built from the same
     * stored JSON; a missing argument is passed on as an empty string.
     */
    fun getGetVerficationStatus(): VerifyDocResponse? {
        val obj = arguments?.getString(VERFICATION_OBJECT).orEmpty()
        return getGson.getVerificationResponse(obj)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OneDocProfileFragmentBinding.bind(inflater.inflate(R.layout.one_doc_profile_fragment, container, false))

        sessionManger.configuration?.maxFileDocumentSize?.let {
            fileMaxSize = it / 1000
        }

        binding?.fileFormat?.text = getString(R.string.fileformat, fileMaxSize)
        binding?.containerLoader?.containerFrame?.updateVisibility(false)

        // The response must be non-null here, and setClickAction is only wired from inside this
        // call.
        setDocumentDependOnStatus(getGetVerficationStatus()!!)

        binding?.browseButton?.setOnClickWithDebounce {
            filePickerLauncher.launch(MIME_TYPES.split(";").toTypedArray())
        }

        // The collector skips null states, so emitting null changes nothing on screen; these
        // resets are the only UI change, and a later submit would send the null file state.
        binding?.removeContainer?.setOnClickWithDebounce {
            binding?.imageFile?.setText("")
            binding?.containerImage?.updateVisibility(false)
            binding?.errorUploadDoc?.updateVisibility(false)
            binding?.imageCard?.updateVisibility(false)
            binding?.btnUpload?.updateEnabled(false)
            viewModel.emitFileState(null)
        }
        binding?.ivBack?.setOnClickWithDebounce {
            findNavController().popBackStack()
        }
        setOnObserverListener()
        changeLisenceText(compositeDisposable)

        return binding?.root
    }

    private fun setDocumentDependOnStatus(verificationResponse: VerifyDocResponse) {
        // Matches the numeric status against enum ordinals, so "2" selects the third entry; a
        // value with no match leaves the status text, colour and both branches untouched.
        val stututs =
            VerficationStatus.values().firstOrNull { it.ordinal == verificationResponse.verificationStatus.toInt() }
        stututs?.nameStatus?.run {
            binding?.statusOfDoc?.text = getString(this)
        }
        stututs?.docColor?.run {
            binding?.docStatusCard?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), this))
        }
        when (stututs) {
            // Documents under review or already verified are read-only: the existing image is
            // shown and every editing control is hidden or disabled.
            VerficationStatus.UnderReview, VerficationStatus.Verified -> {
                binding?.btnUpload?.updateVisibility(false)
                binding?.browseButton?.updateVisibility(false)
                binding?.removeContainer?.updateVisibility(false)
                binding?.idEditText?.updateEnabled(false)
                binding?.idNumberContainer?.alpha = 0.5f
                binding?.imageCard?.updateVisibility(true)
                binding?.containerImage?.updateVisibility(true)
            }
            // A rejected document can be replaced; browse and upload keep the visibility they
            // already have.
            VerficationStatus.Rejected -> {
                binding?.removeContainer?.updateVisibility(true)
                binding?.imageCard?.updateVisibility(true)
                binding?.idEditText?.updateEnabled(true)
                binding?.containerImage?.updateVisibility(true)
            }
            else -> {}
        }

        binding?.idNumberContainer?.updateVisibility(verificationResponse.hasValueField)
        // Falls back to 100 characters when the response gives no limit.
        setMaxLengthIdEditText(verificationResponse.valueMaxLength ?: 100)
        binding?.secondHeaderVerify?.text = verificationResponse.name ?: ""
        binding?.fileName?.text = verificationResponse.name ?: ""
        binding?.idEditText?.setText(verificationResponse.value ?: "")
        // A stored image fills imageFile, and that text then counts as an already chosen file in
        // checkIfIsReadyForUpload.
        verificationResponse.image?.let {
            binding?.imagePreview?.normalLoadFromFile(it.url)
            binding?.imageFile?.setText(it.imageCode)
        }
        setClickAction(this.binding!!, verificationResponse)
    }

    private fun setMaxLengthIdEditText(valueMaxLength: Int) {
        // Replaces any existing filters with this single length limit.
        binding?.idEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(valueMaxLength))
    }


    private fun setOnObserverListener() {
        // Bound to the view lifecycle, so collection stops with the view; collectLatest drops
        // handling of an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.filesState.collectLatest { fileUploadResponse ->
                fileUploadResponse?.run {
                    binding?.removeContainer?.updateVisibility(true)
                    binding?.imageCard?.updateVisibility(true)
                    binding?.imageFile?.setText(url?.split("/")?.last())

                    // message is a string resource id that is formatted with fileMaxSize; a
                    // present error disables upload and outlines the image card.
                    errorCode?.message?.let { errorCode ->
                        binding?.errorUploadDoc?.updateVisibility(true)
                        binding?.btnUpload?.isEnabled = false
                        binding?.errorUploadDoc?.text = getString(errorCode, fileMaxSize)
                        binding?.imageCard?.strokeWidth = 1
                    } ?: kotlin.run {
                        binding?.imageCard?.strokeWidth = 0
                        binding?.errorUploadDoc?.updateVisibility(false)
                        // A PDF has no image preview, so its container is hidden.
                        if (!checkIfFileIsPdf(this.url)) {
                            binding?.containerImage?.updateVisibility(true)
                            binding?.imagePreview?.normalLoadFromFile(this.url)
                        } else {
                            binding?.containerImage?.updateVisibility(false)
                        }
                        // Reached only when the state has no error, so the error argument read
                        // from filesState.value is normally null here.
                        checkIfIsReadyForUpload(
                            binding?.imageFile?.text.toString(),
                            binding?.idEditText?.text.toString(),
                            viewModel.filesState.value?.errorCode,
                            getGetVerficationStatus()
                        )
                    }
                }
            }
        }

        viewModel.loaderLiveData.observe(viewLifecycleOwner) { status: Boolean? ->
            status?.run {
                binding?.containerLoader?.containerFrame?.updateVisibility(status)
                binding?.containerLoader?.ivLoadingAnimation?.updateVisibility(status)
                // Resets the value to null after handling; null values are skipped above, so each
                // status is applied once.
                viewModel.setLoaderStatus(null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Any non-null value is taken as a finished submission.
            viewModel.verifyDocsState.collect {
                it?.let {
                    val msg =
                        getString(R.string.submitted_doc_successfully, getGetVerficationStatus()?.name ?: "")
                    showSnackBar(requireView(), msg)
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Case-insensitive substring test, so "Scan.PDF" gives true, as would any URL containing
     * ".pdf" anywhere.
     */
    private fun checkIfFileIsPdf(url: String?) = url?.lowercase()?.contains(".pdf") == true

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { drawPath: Uri? ->
            drawPath?.let {
                viewModel.fileLoaded(it, false)
            }
        }

    // Enables upload once a file is chosen, the ID value is filled in (or not required) and the file has no error.
    fun checkIfIsReadyForUpload(
        filePath: String?,
        licenseText: String?,
        errorCode: UploadFileError?,
        getVerficationStatus: VerifyDocResponse?,
    ) {
        // Both fields filled enables upload if there is no error. With an empty ID value and a
        // chosen file, upload is enabled only when the response exists, does not require a value
        // and there is no error. With no file, upload stays disabled.
        if (filePath.isNullOrEmpty() || licenseText.isNullOrEmpty()) {
            if (filePath.isNullOrEmpty() || getVerficationStatus == null || getVerficationStatus.hasValueField) {
                binding?.btnUpload?.isEnabled = false
            } else {
                binding?.btnUpload?.isEnabled = errorCode == null
            }
        } else {
            binding?.btnUpload?.isEnabled = errorCode == null
        }
    }

    private fun changeLisenceText(compositeDisposable: CompositeDisposable) {
        // skip(1) drops the current-text emission that textChanges makes on subscribe, and the 500
        // ms debounce checks readiness only after typing pauses.
        compositeDisposable.add(
            RxTextView.textChanges(binding!!.idEditText)
                .skip(1)
                .debounce(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkIfIsReadyForUpload(
                        binding?.imageFile?.text.toString(),
                        binding?.idEditText?.text.toString(),
                        viewModel.filesState.value?.errorCode,
                        getGetVerficationStatus()
                    )
                })
    }

    /**
     * Runs before the binding is released, so no text subscription outlives the view.
     */
    override fun onDestroyView() {
        // Clears the injected composite's subscriptions while keeping it usable, so a recreated
        // view adds a working text subscription.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * The handler keeps the response passed in, not a newly parsed one.
     */
    private fun setClickAction(binding: OneDocProfileFragmentBinding, verificationResponse: VerifyDocResponse) {
        binding.btnUpload.setOnClickWithDebounce {
            // first tells whether the entered value passes; second is the message shown when it
            // does not.
            val validation = verificationResponse.validationFine(
                binding.idEditText.text.toString(),
                requireContext()
            )
            binding.errorNumberId.updateVisibility(!validation.first)
            if (validation.first) {
                // Sends the current file state with the document id; the linked map keeps
                // insertion order, and "value" is included only for documents that use the ID
                // field.
                viewModel.putVerifyDoc(
                    viewModel.filesState.value,
                    verificationResponse.id,
                    linkedMapOf<String, String>().apply {
                        if (verificationResponse.hasValueField)
                            put("value", binding.idEditText.text.toString().trim())
                        put("verification_info_id", verificationResponse.id.toString())
                    }
                )
            } else {
                binding.errorNumberId.text = validation.second

            }

        }
    }
}
