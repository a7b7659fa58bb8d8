/*
 * When run, cancels the flush and command channels and then marks the uploader as no longer
 * running.
 */
package app.upload

internal class UploaderShutdownThread(private val uploader: Uploader) : Thread() {
    override fun run() {
        uploader.flushChannel.cancel()
        uploader.commandChannel.cancel()
        uploader.running = false
    }
}
