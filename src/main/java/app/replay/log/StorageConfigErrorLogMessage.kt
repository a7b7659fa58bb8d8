/*
 * Builds an error line for a failed config update read from storage.
 */
package app.replay.log

internal class StorageConfigErrorLogMessage(private val error: Exception) : () -> String {
    override fun invoke(): String {
        return "Error updating config from storage: $error"
    }
}
