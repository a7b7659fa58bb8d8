/*
 * Builds a debug line giving how long a snapshot took.
 */
package app.replay.log

internal class SnapshotCompleteLogMessage(private val elapsedMs: Long) : () -> String {
    override fun invoke(): String {
        return "snapshot complete ($elapsedMs ms)"
    }
}
