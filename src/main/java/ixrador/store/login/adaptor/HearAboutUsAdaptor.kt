/*
 * Shows a list of HowKnowAboutUs entries in a RecyclerView, one inflated row per entry, and passes
 * the tapped row's entry to the caller through callBackDeleteComment. Each bind reads arrayList
 * directly by position, so changes to that list need an adapter notify call to show up.
 */
package ixrador.store.login.adaptor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.data.model.HowKnowAboutUs
import ixrador.store.databinding.TextHearOneItemBinding

class HearAboutUsAdaptor(
    var context: Context,
    var arrayList: ArrayList<HowKnowAboutUs>,
    val callBackDeleteComment: (HowKnowAboutUs) -> Unit,
    val selectedValue: String? = null
) : RecyclerView.Adapter<HearAboutUsAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with attachToRoot set to false, because the RecyclerView attaches the row
        // itself; passing the parent still gives the row its layout params.
        val binding = TextHearOneItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(arrayList[position])
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(val itemViews: TextHearOneItemBinding) : RecyclerView.ViewHolder(itemViews.root) {
        @SuppressLint("StringFormatInvalid")
        fun bindItems(selectedItem: HowKnowAboutUs?) {
            // The entry's value is used as a string resource id and resolved through the row
            // view's context; a null entry throws NullPointerException here.
            itemViews.currentHearAbout.text = itemViews.currentHearAbout.context.getString(selectedItem!!.value)
            if (selectedValue?.equals(selectedItem.key) == true) {

            }
            // The listener is set again on every bind, so a recycled row reports the entry it
            // shows now, not the one it was first bound to.
            itemViews.containerItem.setOnClickListener {
                callBackDeleteComment.invoke(selectedItem)
            }

        }
    }
}
