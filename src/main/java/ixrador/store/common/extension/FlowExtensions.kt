/*
 * Provides coroutine timing helpers: one runs a callback after a delay in milliseconds, the other
 * builds a flow that counts a duration down in fixed steps.
 */
package ixrador.store.common.extension

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

suspend inline fun scheduleFlow(delay: Long, crossinline callback: suspend () -> Unit) {
    delay(delay)
    callback()
}

/**
 * Each step waits initialDelay, subtracts it, and emits what remains. For example, 3s with a 1s
 * step emits 2s, 1s and 0s. With a zero step, the whole duration is subtracted at once, so only
 * zero is emitted.
 */
inline fun tickerFlow(duration: Duration, initialDelay: Duration = Duration.ZERO): Flow<Duration> = flow {
    delay(initialDelay)
    var originalDurationSeconds = duration
    while (originalDurationSeconds > Duration.ZERO) {
        originalDurationSeconds -= if (initialDelay > Duration.ZERO) initialDelay else originalDurationSeconds
        emit(originalDurationSeconds)
        delay(initialDelay)
    }
}
