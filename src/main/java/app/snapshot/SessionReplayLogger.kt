/*
 * Wraps an optional Amplitude Logger so callers can log whether or not one was supplied. The lazy
 * variants first ask isEnabled, so a message lambda runs only when the delegate exists and its
 * mode admits that level. The plain overrides forward unconditionally and silently do nothing when
 * the delegate is null.
 */
package app.snapshot

import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode

class SessionReplayLogger(private val delegate: Logger?) : Logger {
    fun debugLazy(message: () -> String) {
        if (delegate != null && isEnabled(LogMode.DEBUG)) delegate.debug(message())
    }

    fun logErrorWithStack(throwable: Throwable, message: () -> String) {
        if (delegate != null && isEnabled(LogMode.ERROR)) {
            delegate.error(message())
            // The stack trace is sent as a second error entry after the message.
            delegate.error(throwable.stackTraceToString())
        }
    }

    fun isEnabled(value: LogMode): Boolean {
        // Enum comparison follows declaration order, so a level passes when the delegate's mode is
        // declared no later than it.
        return delegate != null && delegate.logMode <= value
    }

    fun errorLazy(message: () -> String) {
        if (delegate != null && isEnabled(LogMode.ERROR)) delegate.error(message())
    }

    fun infoLazy(message: () -> String) {
        if (delegate != null && isEnabled(LogMode.INFO)) delegate.info(message())
    }

    fun warnLazy(message: () -> String) {
        if (delegate != null && isEnabled(LogMode.WARN)) delegate.warn(message())
    }

    override fun debug(message: String) {
        delegate?.debug(message)
    }

    override fun error(message: String) {
        delegate?.error(message)
    }

    override var logMode: LogMode
        get() = delegate?.logMode ?: LogMode.INFO
        set(value) {
            delegate?.logMode = value
        }

    override fun info(message: String) {
        delegate?.info(message)
    }

    override fun warn(message: String) {
        delegate?.warn(message)
    }
}
