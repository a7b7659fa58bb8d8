/*
 * Builds an error line for a failed activity lifecycle callback registration.
 */
package app.replay.log

internal class LifecycleRegisterErrorLogMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "Error registering activity lifecycle callbacks: $error"
    }
}
