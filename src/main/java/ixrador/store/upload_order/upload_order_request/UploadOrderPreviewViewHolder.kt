/*
 * Renders one file-upload preview card in a list. It loads the file's thumbnail, shows its display
 * name, and switches the card between normal and error styling according to the item's error code.
 * Delete and retry taps are debounced and logged to analytics, then handed to callbacks from the
 * adapter, so the list owner decides what removing or retrying does.
 */
package ixrador.store.upload_order.upload_order_request

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import coil.load
import coil.transform.RoundedCornersTransformation
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemUploadPreviewBinding

class UploadOrderPreviewViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val fileMaxSize: Int,
    private val onClickDelete: (FileUpload) -> Unit,
    private val onClickRetry: (FileUpload) -> Unit,
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor,
) : DefaultViewHolder<FileUpload>(layoutInflater, parent, R.layout.item_upload_preview) {

    private val binding = ItemUploadPreviewBinding.bind(itemView)

    override fun bind(item: FileUpload) = with(binding) {
        val cornerRadius = itemView.resources.getDimensionPixelSize(R.dimen.gap_xxsmall).toFloat()
        val uri = item.uri
        ivFileImage.load(uri) {
            // Only the top two corners are rounded, with a radius taken from a dimension resource
            // in pixels.
            transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, 0f, 0f))
            // This placeholder replaces the thumbnail when the image cannot be loaded.
            error(R.drawable.ic_upload_order)
        }

        ivDeleteFile.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("UO_FileRemove")
            onClickDelete(item)
        }

        tvRetry.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("UO_FileRetry")
            onClickRetry(item)
        }

        // The retry link and the failure text share this condition, so they always appear and hide
        // together.
        tvRetry.updateVisibility(item.errorCode != null)

        tvUploadFailed.updateVisibility(item.errorCode != null)

        item.errorCode?.let { errorCode ->
            val errorMessageId = errorCode.message
            // The message resource is formatted with fileMaxSize, so a size-limit error can show
            // the allowed maximum.
            tvUploadFailed.text = itemView.context.getString(errorMessageId, fileMaxSize)
        }

        uri?.let { itemUri ->
            tvFileName.text = DocumentFile.fromSingleUri(itemView.context, itemUri)?.name
        }

        // The border colour follows the same error check as the retry and failure views.
        llUploadContent.setBackgroundResource(
            if (item.errorCode != null) R.drawable.bg_corners_4dp_white_scarlet_border
            else R.drawable.bg_corners_4dp_white_gainsboro_border,
        )
    }
}
