/*
 * Fixed singleton log message for remote config that has no privacy section.
 */
package app.replay.log

internal object MissingPrivacyConfigMessage : () -> String {
    override fun invoke(): String {
        return "Missing privacy config in remote config"
    }
}
