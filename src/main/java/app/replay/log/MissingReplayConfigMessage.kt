/*
 * Fixed singleton log message for remote config that has no session replay section.
 */
package app.replay.log

internal object MissingReplayConfigMessage : () -> String {
    override fun invoke(): String {
        return "Missing session replay config in remote config"
    }
}
