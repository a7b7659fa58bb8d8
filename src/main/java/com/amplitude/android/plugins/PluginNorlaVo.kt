package com.amplitude.android.plugins

import android.content.Context
import com.amplitude.android.sessionreplay.NorlaVo
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.common.Logger
import com.amplitude.common.android.LogcatLogger
import com.amplitude.core.ServerZone

/**
 * Passes every argument straight to NorlaVo; only the library identifier differs.
 */
internal class PluginNorlaVo(
    apiKey: String,
    context: Context,
    deviceId: String,
    sessionId: Long,
    optOut: Boolean = false,
    sampleRate: Number = 0.0,
    logger: Logger = LogcatLogger(),
    enableRemoteConfig: Boolean = true,
    serverZone: ServerZone = ServerZone.US,
    serverUrl: String? = null,
    bandwidthLimitBytes: Int? = null,
    storageLimitMB: Int? = null,
    internalOptions: InternalOptions = InternalOptions(),
    privacyConfig: PrivacyConfig = PrivacyConfig(),
) : NorlaVo(
        apiKey = apiKey,
        context = context,
        deviceId = deviceId,
        sessionId = sessionId,
        optOut = optOut,
        sampleRate = sampleRate,
        logger = logger,
        enableRemoteConfig = enableRemoteConfig,
        serverZone = serverZone,
        serverUrl = serverUrl,
        bandwidthLimitBytes = bandwidthLimitBytes,
        storageLimitMB = storageLimitMB,
        internalOptions = internalOptions,
        privacyConfig = privacyConfig,
    ) {
    /**
     * Identifies this plugin build to the parent class; keep the version here in step with
     * releases. A getter, so the parent's startup, which fetches the remote config with it, reads
     * it before this class's own fields are set.
     */
    override val library get() = "plugin-session-replay-android/0.14.0"
}
