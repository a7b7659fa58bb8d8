/*
 * Fixed message logged when an incremental snapshot holds no changes and is skipped.
 */
package app.replay.log

internal object NoChangeSkipLogMessage : () -> String {
    override fun invoke(): String {
        return "No changes in incremental snapshot. Skipping."
    }
}
