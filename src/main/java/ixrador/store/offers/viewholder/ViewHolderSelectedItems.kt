/*
 * Shows one selectable name in a list row, with an icon placed on the left or the right depending
 * on the app's saved language. When the row is clicked, the name is passed back to the caller. The
 * icon resource is chosen by whoever creates the holder and is the same for every row that holder
 * binds.
 */
package ixrador.store.offers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.Language
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.OneItemSelectionCategoryBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ViewHolderSelectedItems(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (itemName: String) -> Unit,
    private val whichIcon: Int
) : DefaultViewHolder<String>(layoutInflater, parent, R.layout.one_item_selection_category),
    KoinComponent {

    private val binding: OneItemSelectionCategoryBinding =
        OneItemSelectionCategoryBinding.bind(itemView)
    /**
     * Resolved from Koin once, when the holder is built. shortLanguage is read again on every
     * bind, so a changed language applies to rows bound after the change.
     */
    private val preferenceManager: PreferencesManager = get()
    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        getKoin().scopeRegistry.rootScope
            .get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))

    private val cleverTapAnalyticsExecutor: AnalyticsExecutor =
        getKoin().scopeRegistry.rootScope
            .get(named("CLEVER_TAP_ANALYTICS_EXECUTOR"))


    /**
     * The icon goes before the text in English and after it in Arabic.
     */
    override fun bind(item: String) {
        with(binding) {
            currentItemView.text = item ?: ""
            // The arguments are left, top, right and bottom in absolute terms, not start and end,
            // so the icon's side is set only by the language check and not by the layout
            // direction. A language that is neither English nor Arabic gets no icon at all.
            currentItemView.setCompoundDrawablesWithIntrinsicBounds(
                if (preferenceManager.shortLanguage == Language.ENGLISH) {
                    ContextCompat.getDrawable(
                        itemView.context, whichIcon
                    )
                } else null,
                null,
                if (preferenceManager.shortLanguage == Language.ARABIC) {
                    ContextCompat.getDrawable(
                        itemView.context, whichIcon
                    )
                } else null,
                null,
            )
            // The callback receives the same string that was displayed, and the listener is
            // replaced on each bind so it follows the current item.
            root.setOnClickWithDebounce { onItemClick(item) }
        }
    }
}
