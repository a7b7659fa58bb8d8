/*
 * Formats one DurationStats line: key, total, caller-supplied elapsed time, maximum and sample
 * count.
 */
package app.snapshot

internal class SnapshotStatsMessage(
    val stats: DurationStats,
    val elapsedMs: Long,
) : () -> String {
    override fun invoke(): String {
        return "===== ${stats.key} - ${stats.totalMs}ms - ${elapsedMs}ms - ${stats.maxMs}ms - ${stats.count} snapshots"
    }
}
