/*
 * Builds the log text for a missing current event file, on demand.
 */
package app.events

internal class FileMissingMessage(private val uri: String) : () -> String {
    override fun invoke() = "Current event file is missing: $uri"
}
