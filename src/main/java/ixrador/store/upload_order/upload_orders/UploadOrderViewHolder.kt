/*
 * Binds one UploadOrder to a row of the file-order list: file count, request id, submission date,
 * optional rejection reason and a colored status label. bind fills each text from string-resource
 * templates, then hands the status to setStatus.
 */
package ixrador.store.upload_order.upload_orders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemFileOrderBinding
import ixrador.store.upload_order.data.model.UploadOrder

class UploadOrderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : DefaultViewHolder<UploadOrder>(
    layoutInflater = layoutInflater,
    parent = parent,
    layoutRes = R.layout.item_file_order,
) {

    /**
     * Bound once to itemView, so each later bind call only updates the existing views.
     */
    private val binding = ItemFileOrderBinding.bind(itemView)

    override fun bind(item: UploadOrder) {
        binding.apply {
            val context = itemView.context

            tvFileCount.text = context.getString(R.string.files, item.filesCount)

            tvRequestId.text = context.getString(R.string.request_id, item.id)

            // DateHelper gets both a full date-and-time format and a time-only format and picks
            // between them from creationDate; its result fills the submitted_date template.
            tvSubmittedDay.text = context.getString(
                R.string.submitted_date,
                DateHelper.formatWithTypeSinceTodayTime(
                    context = itemView.context,
                    dateFormat = DateHelper.DateFormat.DAY_MONTH_YEAR_TIME,
                    todayTimeFormat = DateHelper.DateFormat.TIME_FORMAT,
                    date = item.creationDate
                )
            )

            // reasonOfRejection holds a string resource id, which getString resolves before it
            // goes into the rejection_reason template.
            item.reasonOfRejection?.let {
                tvReason.text = context.getString(
                    R.string.rejection_reason, context.getString(it)
                )
            }

            // The reason group is shown only when rejectionReason is neither null nor empty.
            groupReason.updateVisibility(show = !item.rejectionReason.isNullOrEmpty())

            setStatus(item = item)
        }
    }

    /**
     * The label's text and background tint come from the status's statusName and statusColor
     * resources.
     */
    private fun setStatus(
        item: UploadOrder
    ) {
        binding.tvStatus.apply {
            // When orderRequestStatus is null, the text and tint stay as they were.
            item.orderRequestStatus?.let {
                setText(it.statusName)
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, it.statusColor)
                )
            }
        }
    }
}
