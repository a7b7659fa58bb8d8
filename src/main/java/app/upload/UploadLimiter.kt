package app.upload

/**
 * Decides whether the uploader may send now, and counts what it sent.
 */
interface UploadLimiter {
    /**
     * When this is false, the uploader skips the file and does not schedule a retry.
     */
    fun canUpload(): Boolean

    fun recordUpload(bytes: Int)
}
