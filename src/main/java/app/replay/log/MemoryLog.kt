/*
 * Builds the low-memory pause message only when it is logged.
 */
package app.replay.log

internal object MemoryLog : () -> String {
    override fun invoke(): String {
        return "Low memory, pausing session replay until the next session"
    }
}
