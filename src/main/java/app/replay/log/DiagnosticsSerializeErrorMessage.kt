/*
 * Lazy log message for a failure to serialize diagnostics, including the error.
 */
package app.replay.log

internal class DiagnosticsSerializeErrorMessage(
    private val error: Throwable
) : () -> String {
    override fun invoke(): String {
        return "Error serializing diagnostics: $error"
    }
}
