/*
 * Builds an error line that embeds the throwable's string form.
 */
package app.replay.log

internal class ClearBlockErrorLogMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "Error clearing block: $error"
    }
}
