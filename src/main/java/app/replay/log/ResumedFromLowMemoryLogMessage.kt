/*
 * Fixed message logged when recording resumes after the low-memory state ends.
 */
package app.replay.log

internal object ResumedFromLowMemoryLogMessage : () -> String {
    override fun invoke(): String {
        return "No longer in low memory state, resuming session replay"
    }
}
