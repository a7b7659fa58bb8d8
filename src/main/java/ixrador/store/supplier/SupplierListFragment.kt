/*
 * Shows a paged list of suppliers under a delivery banner. onCreateView asks the view model for
 * the first page, builds an adapter over the fragment's own arrayList and starts observing. Each
 * supplierList emission is appended to that shared list, the adapter is notified, and the count
 * and empty state are refreshed. The nested scroll view calls onLoadMore, which asks for another
 * page only while the latest response reported more results. The banner text is built from the
 * stored gov and area codes and is rewritten each time areLookupsLoadedSuper emits.
 */
package ixrador.store.supplier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.NestedScrollPaginationView
import ixrador.store.common.SessionManager
import ixrador.store.common.data.model.supplier.Supplier
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentSupplierListBinding
import ixrador.store.supplier.viewholder.ViewHolderSupplier
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SupplierListFragment :
    BaseFragment<SupplierViewModel>(),
    KoinComponent,
    NestedScrollPaginationView.OnMyScrollChangeListener {

    override val viewModel by viewModel<SupplierViewModel>()
    var prefernceManger: PreferencesManager = get()
    val sessionManager: SessionManager by inject()

    private val binding by viewBinding(FragmentSupplierListBinding::inflate)
    /**
     * Copied from each response and checked by onLoadMore before any further page is requested.
     */
    var hasMore = false
    var adaptorSupplier: RecycleAdaptor<Supplier>? = null
    var page = 1
    /**
     * The adapter and updatelistSupplier both use this same list, so rows are appended in place
     * and the adapter is never rebuilt.
     */
    val arrayList = ArrayList<Supplier>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated view starts from an empty list, so a reloaded first page is not appended
        // after rows from the old view.
        arrayList.clear()

        binding.nestedScroll.setMyScrollChangeListener(this)
        // This runs before the observers are attached, but LiveData gives its latest value to an
        // observer when it starts, so the result is not lost.
        viewModel.loadListSuppliers(page)

        supplierAdaptor()
        deliveryBannerSetup()

        observeListener()

        return binding.root
    }

    private fun observeListener() {

        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.loader.updateVisibility(it)
                // The loader value is set back to null once it has been applied, and the null
                // check above skips that null emission.
                viewModel.setLoaderStatus(null)

            }
        }
        viewModel.supplierList.observe(viewLifecycleOwner) {
            it?.let { response ->
                hasMore = response.hasMore
                // A null list counts as empty: nothing is added, but the count text and the empty
                // state below are still updated.
                updatelistSupplier(
                    response.list ?: ArrayList(), arrayList, adaptorSupplier
                )

                checkIfArrayListIsEmpty(arrayList, binding)

                binding.supplierHint.text =
                    getString(R.string.suppliers) + " (${response.totalCount})"

                viewModel.resetSupplier()
            }
        }
    }

    private fun updatelistSupplier(
        newSuppliers: List<Supplier>,
        oldSupplier: ArrayList<Supplier>,
        adaptorSupplier: RecycleAdaptor<Supplier>?
    ) {
        if (newSuppliers.isNotEmpty()) {
            // Later pages notify only the added range. For example, with 20 rows and 10 new ones,
            // the notification covers positions 20 to 29 (start 20, count 10). The first non-empty
            // page refreshes everything.
            if (oldSupplier.size > 0) {
                val currentSize = oldSupplier.size

                oldSupplier.addAll(newSuppliers)
                adaptorSupplier?.notifyItemRangeInserted(
                    currentSize, newSuppliers.size
                )
            } else {
                oldSupplier.addAll(newSuppliers)
                adaptorSupplier?.notifyDataSetChanged()
            }
        }
    }

    private fun checkIfArrayListIsEmpty(
        arrayList: ArrayList<Supplier>, binding: FragmentSupplierListBinding
    ) {
        // The no-result view depends on the whole list after the merge, not on the size of the
        // latest page.
        if (arrayList.size == 0) binding.noResult.visibility = View.VISIBLE
        else binding.noResult.visibility = View.GONE
    }

    override fun onDestroyView() {
        viewModel.supplierList.removeObservers(this)
        super.onDestroyView()
    }

    fun supplierAdaptor() {

        // The supplier's id is passed to the details screen as a string.
        adaptorSupplier = RecycleAdaptor(
            viewHolderProvider = { parent, _ ->
                ViewHolderSupplier(layoutInflater, parent) {

                    findNavController().navigate(
                        SupplierListFragmentDirections.actionSupplierFragmentToSupplierDetailsFragment(
                            it.id.toString()
                        )
                    )
                }
            },
            arrayListInstructions = arrayList
        )
        // The adapter is kept in a field so that updatelistSupplier can send it range
        // notifications.
        binding.supplierList.adapter = adaptorSupplier

    }

    private fun deliveryBannerSetup() = with(binding) {
        // The text is set right away from whatever lookups are already loaded. The coroutine below
        // rewrites it using the gov_code string each time the lookups emit.
        viewModel.loadGovRegionFromApi()
        showHideDelivery()
        binding.tvGovernmentRegion.text =
            getString(
                R.string.delivering,
                viewModel.getGov(prefernceManger.govCode),
                viewModel.getRegion(prefernceManger.govCode, prefernceManger.areaCode)
            )
        // This coroutine is tied to the view's lifecycle, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Failures while collecting are swallowed
            runCatching {

                viewModel.areLookupsLoadedSuper.collectLatest {
                    binding.tvGovernmentRegion.text =
                        getString(
                            R.string.gov_code,
                            viewModel.getGov(prefernceManger.govCode),
                            viewModel.getRegion(prefernceManger.govCode, prefernceManger.areaCode)
                        )

                }

            }


        }
    }

    private fun showHideDelivery() {
        // The delivery row is given false when the user is logged in and true when they are not.
        if (sessionManager.isLoggedIn()) {
            binding.lnDeliver.updateVisibility(false)

        } else {
            binding.lnDeliver.updateVisibility(true)
        }

    }

    override fun onLoadMore(currentPage: Int) {
        // The page number comes from the scroll view. When the last response reported no more
        // results, no request is made.
        if (hasMore) viewModel.loadListSuppliers(currentPage)
    }
}
