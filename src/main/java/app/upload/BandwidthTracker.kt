/*
 * Caps how many bytes may be uploaded per calendar day and keeps the running total in
 * EventStorage, so it survives restarts. The constructor restores the saved count only if its date
 * is today. canUpload and recordUpload both roll the day over first, so a new date resets the
 * total to zero before it is checked or added to.
 */
package app.upload

import app.events.EventStorage
import app.snapshot.SessionReplayLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BandwidthTracker(val limitBytes: Int, storage: EventStorage, private val logger: SessionReplayLogger) : UploadLimiter {
    /**
     * When false, canUpload never blocks, but recordUpload still counts the bytes.
     */
    var active = true

    private val storage: EventStorage = storage

    private var dateStamp: String = ""
    var bytesSentToday = 0

    init {
        val today = BandwidthTracker.DATE_FORMAT.format(Date())

        // Stored as "<date>|<bytes sent that day>"
        val v = storage.read(STORAGE_KEY)
        if (v != null) {
            // A limit of 2 keeps any further bars inside the count part, which then fails to parse
            // and falls back to zero.
            val parts = v.split("\\|".toRegex(), 2)
            val d = parts.getOrNull(0)
            val t = parts.getOrNull(1)

            if (d != null) {
                dateStamp = d
            }

            if (dateStamp == today && t != null) {
                bytesSentToday = try {
                    t.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }
        }
    }

    /**
     * Only an active tracker (a metered connection) holds uploads back once today's bytes reach
     * the limit.
     */
    override fun canUpload(): Boolean {
        startToday()
        if (active && bytesSentToday >= limitBytes) {
            logger.warnLazy(BandwidthLimitMessage(this))
            return false
        }
        return true
    }

    override fun recordUpload(bytes: Int) {
        startToday()
        bytesSentToday += bytes
        // With 1000 bytes already sent, a 500-byte upload stores the date, a bar and 1500.
        storage.write(STORAGE_KEY, "$dateStamp|$bytesSentToday")
    }

    // A new day starts from zero.
    private fun startToday() {
        val today = DATE_FORMAT.format(Date())
        if (dateStamp != today) {
            dateStamp = today
            bytesSentToday = 0
        }
    }

    companion object {
        @JvmStatic
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        private const val STORAGE_KEY = "bandwidth"
    }
}
