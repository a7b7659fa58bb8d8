/*
 * Shows the shop's verification documents as a list and opens a detail screen when one is tapped.
 * onViewCreated first asks the view model for the documents, then attaches observers, then sets up
 * static views. Each non-null list emitted by docVerification rebuilds the adapter. A tapped item
 * is passed on as JSON under the "VERIFICATION_OBJECT" key. A label's visibility and text come
 * from the logged-in shop held by SessionManager.
 */
package ixrador.store.account.verifydoc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import ixrador.store.R
import ixrador.store.account.verifydoc.viewholder.ViewHolderDoc
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DocuementFragmentLayoutBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentPreviewFragment : BaseFragment<VerifyViewModel>() {

    private val preferencesManager: PreferencesManager by inject()
    private val binding by viewBinding(DocuementFragmentLayoutBinding::inflate)
    private val sessionManager: SessionManager by inject()
    /**
     * Null until the first list arrives; a new instance replaces it on every non-null emission of
     * docVerification.
     */
    internal var adaptorVerifyDocs: RecycleAdaptor<VerifyDocResponse>? = null

    override val viewModel: VerifyViewModel by viewModel()

    companion object {
        const val WHICH_DOC_UPDATED = "open_shortage"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers exist, so results must come through
        // docVerification for initObservers to pick them up.
        viewModel.getVerificationDoc()
        initObservers()
        initViews()
    }

    private fun initViews() {
        binding.ivBack.setOnClickWithDebounce {
            findNavController().popBackStack()
        }
        // Shown only when logged in and the shop's flag is exactly true; a null shop hides it.
        binding.tvAccountVerify.updateVisibility(
            sessionManager.isLoggedIn() && sessionManager.getShop()?.isVerficationRequired == true,
        )
        val shop = sessionManager.getShop()
        // A missing shop counts as inactive, so it gets the "needs action" text.
        val isActive = shop?.isActive ?: false
        binding.tvAccountVerify.text = if (isActive) {
            getString(R.string.docs_action_active)
        } else {
            getString(R.string.docs_meed_action)
        }
    }

    fun docAdaptor(arrayList: List<VerifyDocResponse>) {

        // The row callback gets the tapped item as it. The same JSON bundle goes to
        // setNavigationValue and to navigate.
        adaptorVerifyDocs = RecycleAdaptor<VerifyDocResponse>({ parent, _ ->
            ViewHolderDoc(
                layoutInflater,
                parent,
            ) {
                setNavigationValue(
                    DocumentPreviewFragmentDirections
                        .actionDocPreviewToDocFragment(),
                    bundleOf("VERIFICATION_OBJECT" to Gson().toJson(it)),
                )
                findNavController().navigate(
                    R.id.doc_one_fragment,
                    bundleOf("VERIFICATION_OBJECT" to Gson().toJson(it)),
                )
            }
        }, arrayListInstructions = arrayList as ArrayList<VerifyDocResponse>)
        binding.docsRecycle.adapter = adaptorVerifyDocs
    }

    private fun initObservers() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            // Null means already handled. Resetting to null after applying stops a re-attached
            // observer from replaying a stale loader state.
            it?.let {
                binding.containerLoader.ivLoadingAnimation.updateVisibility(it)
                viewModel.setLoaderStatus(null)
            }
        }

        // Collection is bound to the view lifecycle. collectLatest drops work on an older list
        // when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch(context = dispatchers.main) {
            viewModel.docVerification.collectLatest {
                it?.let {
                    // Null emissions are skipped. The previous adapter's list is cleared before a
                    // fresh adapter is built.
                    adaptorVerifyDocs?.clearArrayList()
                    docAdaptor(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
