/*
 * View holder for a notification row. It shows the title and body and forwards debounced taps,
 * with the bound notification, to the callback. Koin supplies a dispatcher set lazily and two
 * named analytics executors when the holder is constructed.
 */
package ixrador.store.home.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.model.notification.NotificationResponse
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.OneItemNotificationBinding
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import org.koin.java.KoinJavaComponent.inject

class ViewHolderNotification(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (NotificationResponse) -> Unit
) : DefaultViewHolder<NotificationResponse>(layoutInflater, parent, R.layout.one_item_notification) {
    private val binding = OneItemNotificationBinding.bind(itemView)
    /**
     * The delegate resolves the dispatcher on first access, not at construction.
     */
    private val dispatchers: CustomDispatchers by inject(CustomDispatchers::class.java)
    /**
     * The executor is looked up by qualifier in Koin's root scope as the holder is created, so a
     * missing definition fails at construction.
     */
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor = getKoin().scopeRegistry.rootScope.get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))
    private val cleverTapAnalyticsExecutor : AnalyticsExecutor = getKoin().scopeRegistry.rootScope.get(named("CLEVER_TAP_ANALYTICS_EXECUTOR"))
    override fun bind(item: NotificationResponse) {
        // Null fields become empty strings, so a recycled row does not keep the previous
        // notification's text.
        binding.tvHeaderNew.text = item.title ?: ""
        binding.tvNameNew.text = item.body ?: ""
        binding.root.setOnClickWithDebounce {
            onItemClick(item)
        }
    }
}
