/*
 * Builds a line saying snapshot processing was skipped because its latency passed a fixed limit.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class SkipSnapshotLogMessage(private val latencyMs: Long, private val replay: NorlaVo) :
    () -> String {
    override fun invoke(): String {
        return "Skipping snapshot processing since processing latency ($latencyMs) " +
            "> (${5 * 100L})"
    }
}
