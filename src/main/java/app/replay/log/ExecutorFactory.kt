/*
 * Singleton factory that returns a new single-thread scheduled executor on every invocation.
 */
package app.replay.log

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object ExecutorFactory : () -> ScheduledExecutorService {
    override fun invoke(): ScheduledExecutorService {
        return Executors.newSingleThreadScheduledExecutor()
    }
}
