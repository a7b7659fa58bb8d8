package com.amplitude.android.sessionreplay.config

import app.events.EventStorage
import app.snapshot.SessionReplayLogger
import app.upload.HttpRequest
import com.amplitude.core.ServerZone
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import java.net.URL
import remoteconfig.RemoteConfigFetchError
import remoteconfig.RemoteConfigParseError
import remoteconfig.RemoteConfigStorageParseError

/**
 * Fetches the remote config for the zone's server, or for the host of the replay's serverUrl
 * setting when one is set, and keeps the last good answer in storage.
 */
class RemoteConfigServer(
    private val serverZone: ServerZone,
    private val logger: SessionReplayLogger,
    private val serverUrl: () -> String? = { null },
) {
    private val gson = Gson()

    /**
     * The config stored by the last successful fetch, or null when there is none or it can't be
     * parsed.
     */
    fun fetchFromStorage(storage: EventStorage): RemoteConfig? {
        val stored = storage.read(STORAGE_KEY) ?: return null
        return try {
            // Gson gives null for an empty stored string, and that null is returned as is.
            gson.fromJson(stored, RemoteConfig::class.java)
        } catch (e: JsonSyntaxException) {
            logger.errorLazy(RemoteConfigStorageParseError(e))
            null
        }
    }

    /**
     * Asks the server; only a 200 answer that parses is stored and returned.
     */
    fun fetch(
        apiKey: String,
        packageName: String,
        library: String,
        storage: EventStorage,
    ): RemoteConfig? {
        val headers = mapOf("Accept" to "application/json", "Authorization" to "Bearer $apiKey", "X-Client-Bundle-Id" to packageName, "X-Client-Library" to library)
        val response = HttpRequest("GET", getServerUrl(), null, headers, null, logger).send()
        if (response.code != HttpURLConnection.HTTP_OK) {
            logger.errorLazy(RemoteConfigFetchError(response))
            return null
        }
        val remoteConfig =
            try {
                gson.fromJson(response.body, RemoteConfig::class.java)
            } catch (e: JsonSyntaxException) {
                logger.errorLazy(RemoteConfigParseError(e))
                return null
            } ?: return null
        // Written only after parsing succeeds, so this path never stores a body that failed to
        // parse.
        storage.write(STORAGE_KEY, response.body)
        return remoteConfig
    }

    private fun getServerUrl(): String =
        serverUrl()?.let { URL(URL(it), "/config").toString() } ?: if (serverZone == ServerZone.EU) {
            "https://api-sr.eu.amplitude.com/config"
        } else {
            "https://api-sr.amplitude.com/config"
        }

    companion object {
        private const val STORAGE_KEY = "remote-config"
    }
}
