package com.cyvazo

import android.content.Context
import android.content.SharedPreferences

/**
 * Hands out the SDK's shared parts.
 */
internal object DependencyContainer {
    /**
     * Private mode lets only this app's uid read the file.
     */
    fun getDeviceIdStorage(): SharedPreferences =
        ContextHolder.getContext().getSharedPreferences("com.cyvazo.device", Context.MODE_PRIVATE)
}
