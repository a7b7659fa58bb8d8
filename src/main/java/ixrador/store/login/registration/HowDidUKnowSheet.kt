/*
 * Shows a bottom sheet listing every HowKnowAboutUs value, and tapping one stores it in the shared
 * RegistrationViewModel and closes the sheet. onCreateDialog builds the dialog, and onCreateView
 * fills the list and registers a LiveData observer. After the first layout pass, the sheet is
 * stretched to the window height. The binding and the observer are held in fields and released in
 * onDestroyView.
 */
package ixrador.store.login.registration

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.data.model.HowKnowAboutUs
import ixrador.store.databinding.BottomSheetHowDidKnowBinding
import ixrador.store.login.adaptor.HearAboutUsAdaptor
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HowDidUKnowSheet : BaseRoundedBottomSheetFragment() {
    /**
     * Scoped to the hosting activity, so the chosen value outlives this sheet and is shared with
     * any other user of the activity-scoped instance.
     */
    val model: RegistrationViewModel by activityViewModel()
    /**
     * Kept in a field so the exact instance passed to observe can be removed in onDestroyView.
     */
    private var observerOfHear: Observer<HowKnowAboutUs>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before onCreateDialog builds the dialog, which is
        // why it runs here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Nullable so it can be cleared in onDestroyView; the !! accesses assume they run only while a
     * binding is set.
     */
    var binding: BottomSheetHowDidKnowBinding? = null
    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigns the field, so later code that reaches the views through binding uses this
        // inflation rather than the one made in onCreateDialog.
        binding = BottomSheetHowDidKnowBinding.inflate(layoutInflater)

        val items: ArrayList<HowKnowAboutUs> = ArrayList()
        // The list keeps the enum declaration order, so the first constant appears as the top row.
        items.addAll(HowKnowAboutUs.values())
        setUpHearAboutUs(items)

        setViewModelObservers()

        return binding!!.root
    }

    private fun setUpHearAboutUs(itemsHeardAbout: ArrayList<HowKnowAboutUs>) {
        // The callback receives the tapped value, writes it to the view model, then dismisses the
        // sheet.
        val adaptor = HearAboutUsAdaptor(requireContext(), itemsHeardAbout, {
            model.setHowToKnowAboutUs(it)
            dismiss()
        })
        binding?.apply {
            recycleViewItems?.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        binding?.apply {
            recycleViewItems?.adapter = adaptor
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        // Stored so onActivityCreated can look up design_bottom_sheet; being lateinit, it must be
        // assigned before that lookup runs.
        bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = BottomSheetHowDidKnowBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding!!.root)

        return bottomSheetDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Once laid out, stretch the sheet to the window height and set a fixed peek height
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first because changing layoutParams below triggers another layout pass,
                // which would otherwise run this resize again.
                binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val bottomSheet: FrameLayout = bottomSheetDialog.findViewById(
                    R.id.design_bottom_sheet
                )!!
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams

                // Falls back to 0 if the fragment is no longer attached to an activity.
                val windowHeight: Int = activity?.window?.decorView?.measuredHeight ?: 0
                layoutParams.height = windowHeight

                bottomSheet.layoutParams = layoutParams
                behavior.peekHeight = 800
            }
        })
    }

    private fun setViewModelObservers() {
        observerOfHear = Observer {
        }

        // Registered against the activity's lifecycle rather than the view's, so it stays active
        // past this view unless removed in onDestroyView.
        model.howToKnowLiveData.observe(requireActivity(), observerOfHear!!)
    }

    override fun onDestroyView() {
        binding = null
        observerOfHear?.apply {
            model.howToKnowLiveData.removeObserver(this)
        }
        super.onDestroyView()
    }

    companion object
}
