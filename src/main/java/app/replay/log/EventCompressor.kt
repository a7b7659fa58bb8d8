/*
 * Serializes a track event with Gson, adds a version key, deflates the UTF-8 bytes in one pass and
 * returns them as a quoted JSON string.
 */
package app.replay.log

import com.google.gson.Gson
import model.TrackEvent
import org.json.JSONObject
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.Deflater

/**
 * Serializes an event to JSON, compresses it with [Deflater] and returns the compressed data as a JSON string.
 */
internal class EventCompressor {
    private val gson = Gson()

    fun compress(event: TrackEvent): String {
        val eventJson = JSONObject(gson.toJson(event))
        eventJson.put("v", "v1")
        val eventJsonStr = eventJson.toString()

        val bytes = eventJsonStr.toByteArray(Charset.forName("UTF-8"))
        // The buffer is four times the input size: 100 JSON bytes get a 400-byte buffer, which is
        // later trimmed to the deflated length.
        val output = ByteArray(bytes.size * 4)

        val compresser = Deflater()
        compresser.setInput(bytes)
        compresser.finish()
        val compressedDataLength = compresser.deflate(output)
        compresser.end()

        val finalOutput = output.copyOfRange(0, compressedDataLength)

        // ISO-8859-1 maps each byte to exactly one char, so the compressed bytes survive as a
        // string.
        val serializedCompressedOutput = String(finalOutput, StandardCharsets.ISO_8859_1)
        return gson.toJson(serializedCompressedOutput)
    }
}
