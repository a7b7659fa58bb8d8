/*
 * Fixed singleton log message for remote config that has no sampling section.
 */
package app.replay.log

internal object MissingSamplingConfigMessage : () -> String {
    override fun invoke(): String {
        return "Missing sampling config in remote config"
    }
}
