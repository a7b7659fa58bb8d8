package ixrador.store.upload_order.upload_order_request

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.upload.FileUpload

/**
 * A picked file is identified by its local uri, which it keeps while it uploads, fails or is
 * retried.
 */
object UploadOrderPreviewDiffCallback : DiffUtil.ItemCallback<FileUpload>() {
    /**
     * Two picks of the same uri count as one row for the diff.
     */
    override fun areItemsTheSame(oldItem: FileUpload, newItem: FileUpload): Boolean =
        oldItem.uri == newItem.uri

    override fun areContentsTheSame(oldItem: FileUpload, newItem: FileUpload): Boolean =
        oldItem == newItem
}
