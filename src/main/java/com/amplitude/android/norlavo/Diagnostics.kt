package com.amplitude.android.norlavo

import com.google.gson.Gson

/**
 * Counts captures and errors between two uploads; each upload carries them and starts afresh.
 */
class Diagnostics {
    private var captureCount = 0
    private var captureMs = 0L
    private val errors = LinkedHashMap<String, Int>()

    @Synchronized
    fun trackCaptureMs(ms: Long) {
        captureCount++
        captureMs += ms
    }

    /**
     * Counted per place and error class, e.g. "startup: SecurityException".
     */
    @Synchronized
    fun trackError(
        error: Throwable,
        where: String,
    ) {
        val key = "$where: ${error.javaClass.simpleName}"
        // The first error for a key starts at 1, and LinkedHashMap keeps first-seen order in the
        // JSON.
        errors[key] = (errors[key] ?: 0) + 1
    }

    @Synchronized
    fun toJsonAndClear(gson: Gson): String {
        val json = gson.toJson(mapOf("captures" to captureCount, "capture_ms" to captureMs, "errors" to errors))
        // The reset happens under the same lock as the serialization, so nothing tracked in
        // between is lost.
        captureCount = 0
        captureMs = 0L
        errors.clear()
        return json
    }
}
