/*
 * Runs a Runnable at most about once per 100 ms, posting a delayed run on the handler's looper
 * when calls come too soon; lastRunNanos and pendingFlag decide whether to run now, schedule, or
 * drop.
 */
package capture

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Throttles the execution of a given [Runnable] at a constant interval.
 */
class ThrottledRunner(
    val handler: Handler = Handler(Looper.getMainLooper())
) {

    val delayNanos = TimeUnit.MILLISECONDS.toNanos(100L)

    /**
     * The same gap in milliseconds.
     */
    val interval: Long
        get() = TimeUnit.NANOSECONDS.toMillis(delayNanos)

    val pendingFlag = AtomicBoolean(false)

    var lastRunNanos = 0L

    fun throttle(runnable: Runnable) {
        // Zero means nothing has run yet.
        if (lastRunNanos == 0L) {
            runnable.run()
            lastRunNanos = System.nanoTime()
        }

        val diff = System.nanoTime() - lastRunNanos
        if (diff >= delayNanos) {
            if (!pendingFlag.get()) {
                runnable.run()
                lastRunNanos = System.nanoTime()
            }
        } else if (!pendingFlag.getAndSet(true)) {
            handler.postDelayed(
                Runnable {
                    try {
                        runnable.run()
                        lastRunNanos = System.nanoTime()
                    } finally {
                        // Cleared in finally so an exception from the runnable still lets later
                        // calls post.
                        pendingFlag.set(false)
                    }
                },
                TimeUnit.NANOSECONDS.toMillis(delayNanos)
            )
        }
    }
}
