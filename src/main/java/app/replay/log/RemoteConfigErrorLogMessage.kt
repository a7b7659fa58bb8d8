/*
 * Builds an error line for a failed config update from the remote fetch.
 */
package app.replay.log

internal class RemoteConfigErrorLogMessage(private val error: Exception) : () -> String {
    override fun invoke(): String {
        return "Error updating config from remote: $error"
    }
}
