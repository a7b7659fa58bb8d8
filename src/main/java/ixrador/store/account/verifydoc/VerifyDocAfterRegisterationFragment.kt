/*
 * Runs a step-by-step document verification screen shown after registration. Documents to verify
 * arrive from the view model's docVerification flow into arrayListOfDoc, and currentPage picks the
 * one on screen. A picked file goes through viewModel.fileLoaded and comes back on filesState,
 * which drives the preview, the error text and the upload button. Upload sends the current
 * document through putVerifyDoc. Success shows a message and then advances the same way the
 * verify-later button does, until the last step leads home. Re-fetching on a language change keeps
 * the current step.
 */
package ixrador.store.account.verifydoc

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding2.widget.RxTextView
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.normalLoadFromFile
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.setupLanguageButton
import ixrador.store.common.extension.updateEnabled
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.upload.UploadFileError
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.showSnackBar
import ixrador.store.common.validationFine
import ixrador.store.databinding.FragmentVerifyDocAfterRegisterationBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VerifyDocAfterRegisterationFragment : BaseFragment<VerifyViewModel>(), KoinComponent {

    override val viewModel: VerifyViewModel by viewModel()
    val compositeDisposable: CompositeDisposable by inject()
    val preferencesManager: PreferencesManager by inject()
    val sessionManger: SessionManager by inject()
    var onBackPressedCallback: OnBackPressedCallback? = null
    var binding: FragmentVerifyDocAfterRegisterationBinding? = null
    private var arrayListOfDoc = arrayListOf<VerifyDocResponse>()
    var currentPage = 0
    /**
     * Split on ';' into three MIME types, which are passed as the picker's accepted types.
     */
    private val MIME_TYPES: String = "image/png;image/jpg;image/jpeg"
    /**
     * Only the "language" key triggers a re-fetch. The new list reaches the docVerification
     * collector, which keeps the current step. The listener is registered in onResume and removed
     * in onPause and onDestroyView.
     */
    private val onLanguageChanged =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "language") {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.getVerificationDoc()
                }
            }
        }

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * exist before the fragment is started. A cancelled pick gives a null uri, which is ignored.
     */
    private val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let { viewModel.fileLoaded(it, false) }
        }

    companion object {
        /**
         * Formatted into upload error messages by the filesState collector as the size limit.
         */
        var fileMaxSize = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyDocAfterRegisterationBinding.bind(
            inflater.inflate(R.layout.fragment_verify_doc_after_registeration, container, false)
        )

        // The configured size is divided by 1000 before display, so 3000 becomes 3. With no
        // configuration, the previous value stays.
        sessionManger.getConfiguration()?.maxFileDocumentSize?.let {
            OneDocuemenProfileFragment.fileMaxSize = it / 1000
        }
        binding?.fileFormat?.text = getString(R.string.fileformat, OneDocuemenProfileFragment.fileMaxSize)

        // The result arrives asynchronously through docVerification, which fills arrayListOfDoc
        // and draws the first step.
        viewModel.getVerificationDoc()
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        onBackPressedCallback = handleOnBackPressed()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback!!
        )
        setClickAction(binding!!)
        binding?.browseButton?.setOnClickWithDebounce {
            filePickerLauncher.launch(MIME_TYPES.split(';').toTypedArray())
        }
        // Clears the chosen file from both the view and the view model, then disables upload until
        // a new file is picked.
        binding?.removeContainer?.setOnClickWithDebounce {
            binding?.imageFile?.setText("")
            binding?.containerImage?.updateVisibility(show = false)
            binding?.removeContainer?.updateVisibility(show = false)
            viewModel.emitFileState(null)
            binding?.errorUploadDoc?.updateVisibility(show = false)
            binding?.imageCard?.updateVisibility(show = false)
            binding?.btnUpload?.updateEnabled(enabled = false)
        }

        // A missing country is treated as EGYPT. The language button is hidden only for TANZANIA.
        val countryLanguage = preferencesManager.country ?: Country.EGYPT
        binding?.tvLanguage?.updateVisibility(show = countryLanguage != Country.TANZANIA)
        binding?.tvLanguage?.setupLanguageButton(amplitudeAnalyticsExecutor, cleverTapAnalyticsExecutor)

        setOnObserverListener()
        // Must run after binding is set, because it dereferences idEditText with !!.
        changeLisenceText(compositeDisposable)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        preferencesManager.registerOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    override fun onPause() {
        super.onPause()
        preferencesManager.unregisterOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    private fun setOnObserverListener() {
        // A null state is ignored here. Callers that reset the file state also clear the views
        // themselves.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.filesState.collectLatest {
                if (it != null) {
                    binding?.removeContainer?.updateVisibility(show = true)
                    binding?.imageCard?.updateVisibility(show = true)
                    binding?.imageFile?.setText(it.uri?.path ?: "")
                    // With an error, the card gets a 1px stroke and upload is disabled. Without
                    // one, the stroke is removed and the file is previewed.
                    it.errorCode?.let { error ->
                        binding?.errorUploadDoc?.updateVisibility(show = true)
                        binding?.btnUpload?.isEnabled = false
                        binding?.errorUploadDoc?.text = getString(error.message, fileMaxSize)
                        binding?.imageCard?.strokeWidth = 1
                    } ?: run {
                        binding?.imageCard?.strokeWidth = 0
                        binding?.errorUploadDoc?.updateVisibility(show = false)
                        // Files whose url contains ".pdf" get no image preview and only show their
                        // path.
                        if (!checkIfFileIsPdf(it.url)) {
                            binding?.containerImage?.updateVisibility(show = true)
                            binding?.imagePreview?.normalLoadFromFile(it.url)
                        } else {
                            binding?.containerImage?.updateVisibility(show = false)
                        }
                        // Reads arrayListOfDoc[currentPage], so it depends on the document list
                        // already holding the current step.
                        checkIfIsReadyForUpload(binding?.imageFile?.text.toString(), binding?.idEditText?.text.toString(), viewModel.filesState.value?.errorCode,arrayListOfDoc[currentPage])
                    }
                }
            }
        }

        // The value is forwarded once and then reset to null, so re-observing the LiveData does
        // not replay the same loading state.
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.emitLoadingOnUi(it)
                viewModel.setLoaderStatus(null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.docVerification.collectLatest {
                if (it != null) {
                    // The list is replaced but currentPage is kept while it still fits. A reload, for
                    // example after a language change, redraws the same step with the new data.
                    arrayListOfDoc.clear()
                    arrayListOfDoc.addAll(it)
                    if (arrayListOfDoc.isNotEmpty()) {
                        // Example: currentPage 3 and a new list of 2 documents gives page 1. An
                        // empty list skips the redraw entirely.
                        currentPage = currentPage.coerceAtMost(arrayListOfDoc.size - 1)
                        setNextDocument(
                            binding = binding!!, arrayListOfDoc[currentPage],
                            currentStep = currentPage, lastStep = arrayListOfDoc.size, allowAnimation = false
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Any non-null result counts as success. The message names the current document, and
            // the click on verifyLater moves to the next step or home.
            viewModel.verifyDocsState.collect {
                if (it != null) {
                    val msg =
                        getString(R.string.submitted_doc_successfully, arrayListOfDoc[currentPage].name.orEmpty())
                    showSnackBar(requireView(), msg)
                    binding?.verifyLater?.performClick()
                }
            }
        }
    }

    private fun checkIfFileIsPdf(url: String?): Boolean {
        // Case-insensitive substring check, so "FILE.PDF" matches. A null url counts as not a PDF.
        return url?.lowercase()?.contains(".pdf") ?: false
    }

    private fun changeLisenceText(compositeDisposable: CompositeDisposable) {
        // skip(1) drops the current text that RxTextView emits on subscribe. The debounce waits
        // for a 500 ms pause in typing. The subscription is cleared in onDestroyView.
        compositeDisposable.add(
            RxTextView.textChanges(binding?.idEditText!!)
                .skip(1)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkIfIsReadyForUpload(binding?.imageFile?.text.toString(), binding?.idEditText?.text.toString(), viewModel.filesState.value?.errorCode,arrayListOfDoc[currentPage])

                })
    }

    /**
     * Upload is enabled only when there is no file error and either both fields are filled, or a
     * file is present and the document has no value field. Example: file chosen, empty text,
     * hasValueField false, no error gives enabled. The same with hasValueField true gives
     * disabled.
     */
    private fun checkIfIsReadyForUpload( filePath: String?, licenseText: String?, errorCode: UploadFileError?, document: VerifyDocResponse) {
        if (filePath.isNullOrEmpty() || licenseText.isNullOrEmpty()) {
            if(!filePath.isNullOrEmpty() && !document.hasValueField) {
                binding?.btnUpload?.isEnabled = errorCode == null
            } else{
                binding?.btnUpload?.isEnabled =false
            }
        } else{
            binding?.btnUpload?.isEnabled = errorCode == null
        }
    }

    /**
     * Returns the existing callback if there is one, so repeated calls reuse a single instance.
     * Back always navigates home instead of popping the stack.
     */
    private fun handleOnBackPressed(): OnBackPressedCallback {
        return onBackPressedCallback
            ?: run {
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigate(
                            VerifyDocAfterRegisterationFragmentDirections.actionUploadDocToHomeFragment()
                        )
                    }
                }
            }
    }

    /**
     * Unregistering again here is harmless after onPause and covers views destroyed without a
     * pause.
     */
    override fun onDestroyView() {
        onBackPressedCallback?.remove()
        compositeDisposable.clear()
        preferencesManager.unregisterOnSharedPreferenceChangeListener(onLanguageChanged)
        super.onDestroyView()
    }

    /**
     * Assigning a new array replaces every filter already on the field, not only an earlier length
     * filter.
     */
    private fun setMaxLengthIdEditText(number: Int) {
        val filter: InputFilter = InputFilter.LengthFilter(number)
        binding?.idEditText?.filters = arrayOf(filter)
    }

    private fun setClickAction(binding: FragmentVerifyDocAfterRegisterationBinding) {
        binding.verifyLater.setOnClickWithDebounce {
            // Being on the last step, or having an empty list (size - 1 is -1), navigates home.
            // Otherwise the next document is drawn with animation.
            if (currentPage >= arrayListOfDoc.size - 1) {
                findNavController().navigate(VerifyDocAfterRegisterationFragmentDirections.actionUploadDocToHomeFragment())
            } else {
                currentPage++
                setNextDocument(
                    binding = binding, newDocument = arrayListOfDoc[currentPage],
                    currentStep = currentPage, lastStep = arrayListOfDoc.size
                )
            }
        }

        binding.btnUpload.setOnClickWithDebounce {
            // validationFine returns whether the typed value is acceptable and the message to show
            // when it is not.
            val (result, msg) = arrayListOfDoc[currentPage].validationFine(
                binding.idEditText.text.toString(),
                requireContext()
            )

            binding.errorNumberId.updateVisibility(show = !result)
            if (result) {
                // The current file state is sent as-is and may be null when no file is held.
                val request = viewModel.filesState.value
                viewModel.putVerifyDoc(
                    request,
                    arrayListOfDoc[currentPage].id,
                    LinkedHashMap<String, String>().apply {
                        if (arrayListOfDoc[currentPage].hasValueField){
                            put("value",binding.idEditText.text.trim().toString())
                        }
                        put("verification_info_id",arrayListOfDoc[currentPage].id.toString())
                    }
                )
            } else {
                binding.errorNumberId.text = msg
            }
        }
    }

    /**
     * Resets every per-document view and the view model's file state, so nothing from the previous
     * step carries over.
     */
    private fun setNextDocument(binding: FragmentVerifyDocAfterRegisterationBinding,newDocument: VerifyDocResponse,currentStep: Int,lastStep: Int,allowAnimation: Boolean = true) {
        binding.containerImage.updateVisibility(show = false)
        binding.imageCard.updateVisibility(show = false)
        binding.imageFile.setText("")
        binding.idEditText.setText("")
        // Documents without valueMaxLength allow up to 100 characters.
        setMaxLengthIdEditText(newDocument.valueMaxLength ?: 100)
        viewModel.emitFileState(null)
        binding.idNumberContainer.updateVisibility(show = newDocument.hasValueField)
        binding.errorUploadDoc.updateVisibility(show = false)
        binding.errorNumberId.updateVisibility(show = false)
        binding.btnUpload.isEnabled = false
        binding.secondHeaderVerify.text = newDocument.name
        binding.fileName.text = newDocument.name
        // The step number is shown 1-based. Example: currentStep 0 with lastStep 3 formats as 1
        // and 3.
        binding.stepSize.text = getString(R.string.step_size, currentStep.plus(1), lastStep)

        // Disabled when the list is (re)loaded, so only moving to the next step slides the screen
        // in.
        if (allowAnimation) {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.push_left_in)
            binding.root.startAnimation(anim)
        }
    }

}
