/*
 * Fixed message explaining that a session is skipped because its sessionId is not positive.
 */
package app.replay.log

internal object InvalidSessionIdLogMessage : () -> String {
    override fun invoke(): String {
        return "Session is not being recorded due to invalid sessionId. " +
            "sessionId must be a positive integer, usually Date().time."
    }
}
