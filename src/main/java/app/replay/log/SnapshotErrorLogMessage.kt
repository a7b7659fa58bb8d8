/*
 * Builds an error line for a failed snapshot processing run.
 */
package app.replay.log

internal class SnapshotErrorLogMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "Error processing snapshot: $error"
    }
}
