/*
 * Maps JSON rejection keys, matched exactly in UploadOrder, to string resources explaining the
 * rejection.
 */
package ixrador.store.upload_order.data.model

import ixrador.store.R

enum class RejectionReason(val reasonKey: String, val reasonName: Int) {
    UNCLEAR_IMAGE("UnclearImage", R.string.photo_is_not_clear),
    CORRUPTED_FILES("FileCorrupted", R.string.file_is_corrupted)
}
