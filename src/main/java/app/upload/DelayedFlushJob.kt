/*
 * Queues one flush command after the uploader's delay. While a delay is pending, the flushing flag
 * makes later calls return without queueing another.
 */
package app.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DelayedFlushJob(private val uploader: Uploader) {
    suspend fun execute(scope: CoroutineScope) {
        if (!scope.isActive || !uploader.running || uploader.flushing) return

        uploader.flushing = true
        delay(uploader.flushDelay)
        // trySend does not suspend; if the channel refuses the command, the command is dropped.
        uploader.commandChannel.trySend(FlushCommand(CommandType.FLUSH, null))
        uploader.flushing = false
    }
}
