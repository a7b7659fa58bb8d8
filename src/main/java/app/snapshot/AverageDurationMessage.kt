/*
 * Formats a log line averaging SnapshotProfiler's total duration over its sample count.
 */
package app.snapshot

internal object AverageDurationMessage : () -> String {
    override fun invoke(): String {
        return "===== Average snapshot duration: ${SnapshotProfiler.totalDuration / SnapshotProfiler.sampleCount}ms ====="
    }
}
