/*
 * Lazy log message for a snapshot failure, using only the error's message text.
 */
package app.replay.log

internal class SnapshotErrorMessage(
    private val error: Throwable
) : () -> String {
    override fun invoke(): String {
        return "Error creating snapshot. ${error.message}"
    }
}
