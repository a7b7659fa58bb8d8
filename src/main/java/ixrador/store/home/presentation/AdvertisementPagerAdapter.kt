/*
 * Adapter for advertisement banners that sizes and binds rows from adsList and hands holder
 * creation to the injected factory, which receives this adapter, the parent and the view type.
 */
package ixrador.store.home.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.common.model.advertising.Advertisement

class AdvertisementPagerAdapter(
    private val viewHolderProvider: (
        AdvertisementPagerAdapter,
        ViewGroup,
        Int
    ) -> AdvertisementViewHolder
) : RecyclerView.Adapter<AdvertisementViewHolder>() {
    /**
     * Replacing or changing this list does not notify the adapter by itself, so the caller has to
     * do that for the pager to refresh.
     */
    var adsList: ArrayList<Advertisement> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertisementViewHolder {
        return viewHolderProvider(this, parent, viewType)
    }

    override fun getItemCount(): Int {
        return adsList.count()
    }

    override fun onBindViewHolder(holder: AdvertisementViewHolder, position: Int) {
        holder.bind(adsList[position])
    }
}
