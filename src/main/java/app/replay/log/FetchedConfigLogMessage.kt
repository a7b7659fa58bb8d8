/*
 * Fixed info message logged after a remote config fetch succeeds.
 */
package app.replay.log

internal object FetchedConfigLogMessage : () -> String {
    override fun invoke(): String {
        return "Fetched remote config"
    }
}
