/*
 * Reads the uploader's currentUri only when the message is built, so it shows the value at logging
 * time.
 */
package app.upload

internal class UploadInProgressMessage(private val uploader: Uploader) : () -> String {
    override fun invoke() = "Upload already in progress. Waiting for pending upload to complete. uri=${uploader.currentUri}"
}
