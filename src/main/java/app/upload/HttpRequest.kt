/*
 * Performs one blocking HttpURLConnection exchange and folds the outcome into a SimpleUrlResponse
 * instead of throwing. It appends the parameters as a query string, sets the headers, writes the
 * body if there is one, and reads the reply from the input stream, or from the error stream on an
 * HTTP error. Any failure is logged and leaves the initial response values in place.
 */
package app.upload

import app.snapshot.SessionReplayLogger
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

internal class HttpRequest(private val method: String, private val url: String, private val body: String?, private val headers: Map<String, String>?, private val params: List<NameValuePair>?, val logger: SessionReplayLogger) {

    fun send(): SimpleUrlResponse {
        var queryParams = ""
        params?.forEach { queryParams += "&${it.name}=${it.value}" }
        // For params a=1 and b=2 the string becomes "&a=1&b=2" and then "?a=1&b=2". With no params
        // it stays empty.
        queryParams = queryParams.replaceFirst("&", "?")

        val conn = URL(url + queryParams).openConnection() as HttpURLConnection
        conn.requestMethod = method

        if (!headers.isNullOrEmpty()) {
            headers.keys.forEach { conn.setRequestProperty(it, headers[it]) }
        }
        // Only non-GET requests enable output for a body.
        conn.doOutput = method != "GET"
        conn.doInput = true
        conn.connectTimeout = 15000
        conn.readTimeout = 201000

        // The exchange below fills in bytesSent, body and code. If it throws first, the caller
        // gets these initial values back.
        val response = SimpleUrlResponse(0, null, 3)

        try {

            var bytesSent = 0
            if (body != null) {
                val out = BufferedOutputStream(conn.outputStream)
                val bodyBytes = body.toByteArray()
                // Kotlin's toByteArray encodes as UTF-8, so this is the encoded byte length, not
                // the character count.
                bytesSent = bodyBytes.size
                out.write(bodyBytes, 0, bodyBytes.size)
                out.close()
            }

            response.bytesSent = bytesSent
            response.body = readResponseBody(conn)
            response.code = conn.responseCode

        } catch (e: Throwable) {
            logger.logErrorWithStack(e, ConnectionErrorMessage(e))
        } finally {
            conn.disconnect()
        }

        return response
    }

    private fun readResponseBody(conn: HttpURLConnection): String? {
        var stream: InputStream? = null
        return try {
            val input: InputStream =
                    try {
                        conn.inputStream
                    } catch (e: IOException) {
                        // On an HTTP error status, inputStream throws, so the server's error body
                        // is read instead. With no error stream the result is null.
                        conn.errorStream ?: return null
                    }
            stream = input
            BufferedReader(InputStreamReader(input)).use(BufferedReader::readText)
        } catch (e: IOException) {
            "Error: Unable to read response body"
        } finally {
            stream?.close()
        }
    }
}
