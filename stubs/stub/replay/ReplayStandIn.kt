/*
 * Stand-in for the session-replay server and its remote-config server, which can't be had here:
 * a small HTTP server on a loopback port. It takes the uploads the library's ApiUploader posts
 * (POST /sessions/v2/track, as the zone addresses in NorlaVo.getServerUrl) and keeps each batch,
 * its events inflated when they come deflated (InternalOptions.pack), and it serves the remote
 * config that RemoteConfigServer asks for (GET /config beside it). The plugin's serverUrl setting
 * points at it: trackUrl.
 */
package stub.replay

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class ReplayStandIn private constructor() {

    /** One upload the server took: the query's ids and the events in the order sent. */
    class Batch(
        val apiKey: String,
        val deviceId: String,
        val sessionId: Long,
        val seqNumber: Int,
        val events: List<JsonObject>,
    )

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)
    private val stored = CopyOnWriteArrayList<Batch>()
    private val log = CopyOnWriteArrayList<String>()
    private val gson = Gson()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The address to give the plugin as its serverUrl. */
    val trackUrl: String get() = "${baseUrl}sessions/v2/track"

    /** Every request seen, as "METHOD /path" (no query), in arrival order. */
    val requests: List<String> get() = log.toList()

    /** The batches taken, in arrival order. */
    val batches: List<Batch> get() = stored.toList()

    /** While true, uploads are answered 503 and nothing is kept, as a server that is down. */
    @Volatile
    var refuseUploads = false

    /** The project's replay settings, in the shape RemoteConfig reads. */
    @Volatile
    var remoteConfig: JsonObject = JsonParser.parseString(
        """{"norlaVoConfig":{"privacyConfig":{"maskLevel":"MEDIUM"},"samplingConfig":{"captureEnabled":true}}}""",
    ).asJsonObject

    private fun listen(): ReplayStandIn {
        server.executor = executor
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        log.add("$method $path")
        val apiKey = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
        val (status, body) = when {
            path != "/sessions/v2/track" && path != "/config" -> 404 to error("No endpoint at $path")
            apiKey == null -> 401 to error("Missing API key")
            path == "/config" && method == "GET" -> 200 to gson.toJson(remoteConfig)
            path == "/sessions/v2/track" && method == "POST" -> track(exchange, apiKey)
            else -> 405 to error("$method is not served at $path")
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun track(exchange: HttpExchange, apiKey: String): Pair<Int, String> {
        if (refuseUploads) return 503 to error("Service unavailable")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val deviceId = query["device_id"]?.takeIf { it.isNotEmpty() } ?: return 400 to error("device_id is required")
        val sessionId = query["session_id"]?.toLongOrNull() ?: return 400 to error("session_id must be a number")
        val seqNumber = query["seq_number"]?.toIntOrNull() ?: return 400 to error("seq_number must be a number")
        val events = try {
            val payload = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            if (payload["version"]?.asInt != 2) return 400 to error("version 2 is expected")
            payload.getAsJsonArray("events").map(::event)
        } catch (e: RuntimeException) {
            return 400 to error("Unreadable events: ${e.message}")
        } catch (e: DataFormatException) {
            return 400 to error("Unreadable events: ${e.message}")
        }
        stored.add(Batch(apiKey, deviceId, sessionId, seqNumber, events))
        return 200 to gson.toJson(mapOf("count" to events.size))
    }

    /**
     * An event as sent: a JSON object, or (packed) a string whose chars are the deflated bytes of
     * its JSON, one byte a char (ISO-8859-1).
     */
    private fun event(sent: JsonElement): JsonObject {
        if (sent.isJsonObject) return sent.asJsonObject
        val inflater = Inflater()
        inflater.setInput(sent.asString.toByteArray(Charsets.ISO_8859_1))
        val out = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (!inflater.finished()) {
            val n = inflater.inflate(buffer)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw DataFormatException("truncated event")
            out.write(buffer, 0, n)
        }
        inflater.end()
        return JsonParser.parseString(out.toString(Charsets.UTF_8.name())).asJsonObject
    }

    private fun error(message: String): String = gson.toJson(mapOf("error" to message))

    companion object {
        /** Starts a stand-in on a free loopback port. */
        @JvmStatic
        fun start(): ReplayStandIn = ReplayStandIn().listen()
    }
}
