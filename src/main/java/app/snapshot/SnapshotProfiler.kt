/*
 * Gathers per-view-class draw-time statistics while DEBUG logging is on. recordStats walks a
 * ViewNode tree depth-first and folds each node's draw time into statsByKey, keyed by class name.
 * Nothing is recorded until setLogger supplies a logger with DEBUG enabled.
 */
package app.snapshot

import com.amplitude.common.Logger
import model.ViewNode

object SnapshotProfiler {
    /**
     * Insertion order keeps classes in first-seen order.
     */
    internal val statsByKey = LinkedHashMap<String, DurationStats>()
    internal var sampleCount = 0
    internal var totalDuration = 0F
    internal var snapshotCount = 0
    internal var sessionLogger: SessionReplayLogger? = null

    fun setLogger(value: SessionReplayLogger) {
        sessionLogger = value
    }

    fun recordStats(node: ViewNode) {
        if (sessionLogger?.isEnabled(Logger.LogMode.DEBUG) == true) {
            val key = node.viewClassName
            // A node without a style adds zero ms but still bumps the count.
            val duration = node.style?.drawTimeMillis ?: 0L
            val existing = statsByKey[key]
            if (existing != null) {
                existing.totalMs += duration
                if (duration > existing.maxMs) existing.maxMs = duration
                existing.count++
            } else {
                statsByKey[key] = DurationStats(key = key, totalMs = duration, maxMs = duration)
            }
            node.children?.forEach { recordStats(it) }
        }
    }
}
