/*
 * Shows the screen where the user attaches documents to an order request and submits it. The user
 * picks a file through the system document picker, and the URI goes to the view model. The view
 * model's filesState then feeds the file grid's adapter, and the adapter's list callback turns the
 * upload and submit buttons on or off. A separate collector opens the success screen whenever
 * orderSubmitted emits. setupView must run before initObservers, because the collectors use the
 * lateinit filesAdapter.
 */
package ixrador.store.upload_order.upload_order_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.GridSpacingItemDecoration
import ixrador.store.databinding.FragmentUploadOrderRequestBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadOrderRequestFragment : BaseFragment<UploadOrderRequestViewModel>() {

    private val binding by viewBinding(FragmentUploadOrderRequestBinding::inflate)
    override val viewModel by viewModel<UploadOrderRequestViewModel>()
    private val sessionManager by inject<SessionManager>()
    private lateinit var filesAdapter: DefaultAdapter<FileUpload>
    /**
     * Semicolon-joined MIME types, split into an array at launch so the picker only offers these
     * document kinds.
     */
    private val MIME_TYPES =
        "application/pdf;image/png;image/jpg;application/csv;text/csv;application/vnd.ms-excel;application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;image/jpeg"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayoutCompat = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initObservers()
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The file list is collected only while the view is at least STARTED, and collection
            // restarts each time the view returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filesState.collect { files ->
                    filesAdapter.submitList(files)
                }
            }
        }

        // Unlike the file list, this collector is not gated by STARTED, so it runs for the whole
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.orderSubmitted.collect {
                navigate(
                    UploadOrderRequestFragmentDirections
                        .actionUploadOrderRequestFragmentToSuccessfulOrderRequestFragment(),
                )
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which is before it reaches STARTED; a cancelled pick delivers a null URI, which
     * is ignored.
     */
    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
        ) { uri ->
            if (uri != null) {
                viewModel.fileLoaded(uri)
            }
        }

    private fun setupView() {
        // Falls back to 4 files and a size limit of 3 when the configuration, or its field, is
        // null; the size limit is also passed to each view holder as fileMaxSize.
        val maxFileCount = sessionManager.configuration?.maxOrderRequestFileCount ?: 4
        val maxFileSize = sessionManager.configuration?.maxOrderRequestFileSize ?: 3
        val description =
            getString(
                R.string.upload_request_description,
                maxFileCount,
                maxFileSize,
            )
        with(binding) {
            tvRequestOrderDescription.text = description
            filesAdapter =
                DefaultAdapter(
                    viewHolderProvider = { parent, _ ->
                        UploadOrderPreviewViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            fileMaxSize = maxFileSize,
                            onClickDelete = { viewModel.fileRemoved(it) },
                            onClickRetry = { viewModel.reloadFile(it) },
                            amplitudeAnalyticsExecutor = amplitudeAnalyticsExecutor,
                        )
                    },
                    diffCallback = UploadOrderPreviewDiffCallback,
                ) { files ->
                    btnUploadFile.updateEnabledWithAlpha((files?.size ?: 0) < maxFileCount)
                    // A null list counts as empty. With the limit of 4 and 4 files, upload is
                    // disabled; any file with an errorCode, or no files at all, disables submit.
                    val hasError = (files?.any { it.errorCode != null } ?: false)
                    val isEnabled = !hasError && !files.isNullOrEmpty()
                    btnSubmitOrder.updateEnabledWithAlpha(isEnabled)
                }
            // Back and cancel both just navigate up and differ only in the tracked event.
            ivBack.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("UO_BackToRequests")
                findNavController().navigateUp()
            }
            tvCancelOrder.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("UO_CancelRequest")
                findNavController().navigateUp()
            }
            btnUploadFile.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("UO_Upload")
                filePickerLauncher.launch(MIME_TYPES.split(';').toTypedArray())
            }
            btnSubmitOrder.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("UO_SubmitOrder")
                viewModel.submitOrderRequest()
            }
            rvFiles.run {
                adapter = filesAdapter
                // getDimension returns the gap_large dimension as a float pixel value, and toInt
                // truncates it to whole pixels for the two-span spacing.
                addItemDecoration(
                    GridSpacingItemDecoration(
                        spanCount = 2,
                        spacing = resources.getDimension(R.dimen.gap_large).toInt(),
                        false,
                        false,
                    ),
                )
            }
        }
    }
}
