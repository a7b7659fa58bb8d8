/*
 * Lists the kinds of upload failure.
 */
package ixrador.store.common.model.upload

import ixrador.store.R

/**
 * Each value holds a string resource id for its message.
 */
enum class UploadFileError(val message: Int) {
    EXCEEDED_SIZE(R.string.size_exceeds),
    UPLOAD_FAILED(R.string.upload_failed)
}
