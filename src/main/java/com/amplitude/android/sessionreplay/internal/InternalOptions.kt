package com.amplitude.android.sessionreplay.internal

/**
 * Options of the replay itself: pack deflates each stored event, logPayloads logs what is sent,
 * transform turns the view tree into an html document.
 */
open class InternalOptions(
    open val pack: Boolean = true,
    open val logPayloads: Boolean = false,
    open val transform: Boolean = true,
    open val maxStorageBytes: Long = 10 * 1024 * 1024L,
)
