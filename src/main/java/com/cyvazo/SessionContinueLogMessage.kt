/*
 * Builds a log line with the sessionId and recordIndex of a SessionPosition, and only builds it
 * when invoked.
 */
package com.cyvazo

internal class SessionContinueLogMessage(private val sessionPosition: SessionPosition) : () -> String {

    override fun invoke(): String {
        return "setupNewOrContinueWithSession() continue with session: sessionId = ${sessionPosition.sessionId}, recordIndex = ${sessionPosition.recordIndex}"
    }
}
