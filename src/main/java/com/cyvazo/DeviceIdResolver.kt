package com.cyvazo

import android.content.SharedPreferences
import java.util.UUID

/**
 * The device id kept in storage; the first call makes and keeps a random one.
 */
internal object DeviceIdResolver {
    private const val KEY = "device_id"

    fun resolve(storage: SharedPreferences): DeviceId {
        val stored = storage.getString(KEY, null)
        if (stored != null) {
            return DeviceId(stored)
        }
        val id = UUID.randomUUID().toString()
        // apply() writes to disk in the background, but the in-memory value is updated at once, so
        // the next resolve finds this id.
        storage.edit().putString(KEY, id).apply()
        return DeviceId(id)
    }
}

internal class DeviceId(private val id: String) {
    fun getId(): String = id
}
