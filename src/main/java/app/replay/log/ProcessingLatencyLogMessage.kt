/*
 * Builds a debug line showing a processing latency in milliseconds.
 */
package app.replay.log

internal class ProcessingLatencyLogMessage(private val latencyMs: Long) : () -> String {
    override fun invoke(): String {
        return "Processing latency: $latencyMs ms"
    }
}
