package com.amplitude.android.plugins.internal

/**
 * Represents the configuration options for the Session Replay SDK.
 *
 * @property transform true if transformation should be enabled, false otherwise.
 *                     Default is true.
 * @property maxStorageBytes The maximum storage capacity in bytes. Default is
 *                           10 megabytes.
 */

class InternalOptions(
    override val pack: Boolean = true,
    override val logPayloads: Boolean = false,
    override val transform: Boolean = true,
    override val maxStorageBytes: Long = 10 * 1024 * 1024L,
) : com.amplitude.android.sessionreplay.internal.InternalOptions(pack, logPayloads, transform, maxStorageBytes)
