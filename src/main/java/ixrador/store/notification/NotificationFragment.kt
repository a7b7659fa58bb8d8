package ixrador.store.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.NestedScrollPaginationView
import ixrador.store.common.data.model.notification.NotificationResponse
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.NotificationFragmentBinding
import ixrador.store.home.view_holder.ViewHolderNotification
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The shopper's notifications, newest first as the server sends them, a page at a time: the next
 * page is asked for when the list is scrolled to its end, until a page comes back empty.
 */
class NotificationFragment :
    BaseFragment<NotificationViewModel>(),
    NestedScrollPaginationView.OnMyScrollChangeListener {

    override val viewModel by viewModel<NotificationViewModel>()
    private val binding by viewBinding(NotificationFragmentBinding::inflate)
    /**
     * False until a page arrives. An empty page sets it false and stops paging for this view.
     */
    var hasMore = false
    var adaptorNotification: RecycleAdaptor<NotificationResponse>? = null
    val arrayList = ArrayList<NotificationResponse>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list outlives the view, so it is emptied before the first page is asked for.
        arrayList.clear()
        // The listener is set before the first load so scrolling can request the next pages.
        binding.nestedScroll.setMyScrollChangeListener(this)
        notificationAdaptor()
        // Pages start at 1.
        viewModel.loadNotifications(FIRST_PAGE)
        observeListener()
        return binding.root
    }

    private fun observeListener() {
        // Reset to null once handled, so a recreated view does not replay the last loader state.
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.loader.updateVisibility(it)
                viewModel.setLoaderStatus(null)
            }
        }
        viewModel.notificationList.observe(viewLifecycleOwner) {
            it?.let { page ->
                hasMore = page.isNotEmpty()
                // A null page is skipped, since the model resets to null after each page.
                adaptorNotification?.updateList(page, arrayList, adaptorNotification)
                binding.noResult.text = getString(R.string.no_notification_result)
                // The empty text shows only when nothing has been loaded after applying the page.
                binding.noResult.updateVisibility(arrayList.isEmpty())
                // Cleared once handled, so a recreated view does not append the same page again.
                viewModel.resetNotifications()
            }
        }
    }

    private fun notificationAdaptor() {
        adaptorNotification = RecycleAdaptor(
            viewHolderProvider = { parent, _ -> ViewHolderNotification(layoutInflater, parent) {} },
            arrayListInstructions = arrayList
        )
        binding.notificationFragment.adapter = adaptorNotification
    }

    /**
     * currentPage comes from the scroll view. Once hasMore is false, no further page is requested.
     */
    override fun onLoadMore(currentPage: Int) {
        if (hasMore) viewModel.loadNotifications(currentPage)
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
