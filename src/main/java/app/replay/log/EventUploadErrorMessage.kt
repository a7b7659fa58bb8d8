/*
 * Lazy log message for a failed event upload, including the error's string form.
 */
package app.replay.log

internal class EventUploadErrorMessage(
    private val error: Throwable
) : () -> String {
    override fun invoke(): String {
        return "Error uploading events to server: $error"
    }
}
