/*
 * Fixed message marking the start of incremental snapshot processing.
 */
package app.replay.log

internal object IncrementalSnapshotLogMessage : () -> String {
    override fun invoke(): String {
        return "Processing an incremental snapshot."
    }
}
