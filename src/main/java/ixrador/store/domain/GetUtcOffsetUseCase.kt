/*
 * Gives the device's current UTC offset in minutes, sign flipped, as text.
 */
package ixrador.store.domain

import java.time.Instant
import java.time.ZoneId

class GetUtcOffsetUseCase {

    fun get(): String {
        val localOffset = ZoneId.systemDefault().rules.getOffset(Instant.now())
        val offsetInMinutes = localOffset.totalSeconds / 60
        // UTC+02:00 gives 7200 seconds, 120 minutes, "-120".
        return (offsetInMinutes * -1).toString()
    }
}
