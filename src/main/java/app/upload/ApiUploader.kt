/*
 * Sends one batch of recorded events as a JSON POST and returns HttpRequest's SimpleUrlResponse
 * unchanged. Session identity goes in the query string, the events go in a body with a version
 * field, and client metadata goes in headers.
 */
package app.upload

import android.util.Base64
import app.snapshot.SessionReplayLogger
import com.google.gson.Gson

class ApiUploader(private val logger: SessionReplayLogger) {

    companion object {
        private val GSON = Gson()
    }

    fun postEvents(serverUrl: String, apiKey: String, deviceId: String, sessionId: Long, seqNumber: Int, events: ArrayList<*>, diagnosticsStr: String, packageName: String, library: String, sampleRate: Number): SimpleUrlResponse {
        val params = listOf(NameValuePair("device_id", deviceId), NameValuePair("session_id", sessionId.toString()), NameValuePair("seq_number", seqNumber.toString()), NameValuePair("mobile_translation", "false"))
        val body = GSON.toJson(mapOf("version" to 2, "events" to events))

        // The diagnostics text is encoded as UTF-8 and then as Base64 with NO_WRAP, so the header
        // value contains no line breaks.
        val headers = mapOf("Content-Type" to "application/json", "Accept" to "*/*", "Authorization" to "Bearer $apiKey", "X-Client-Version" to "2", "X-Client-Bundle-Id" to packageName, "X-Client-Sample-Rate" to sampleRate.toString(), "X-Client-Library" to library, "X-Client-Platform" to "Android", "X-Client-Diagnostics" to String(Base64.encode(diagnosticsStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)))

        val request = HttpRequest("POST", serverUrl, body, headers, params, logger)
        return request.send()
    }
}
