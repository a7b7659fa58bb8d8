/*
 * Destination plugin that wires session replay into an Amplitude instance. setup has to run first:
 * it casts the instance and its configuration to the Android types, builds the PluginNorlaVo that
 * the instance members delegate to, and registers the enrichment plugin. Once the instance
 * finishes building, the device and session IDs are pushed to NorlaVo again. The companion
 * forwards mask, unmask and block to NorlaVo's static helpers, so they need no plugin instance.
 */
package com.amplitude.android.plugins

import android.view.View
import com.amplitude.android.Configuration
import com.amplitude.android.plugins.internal.InternalOptions
import com.amplitude.android.sessionreplay.NorlaVo
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.core.Amplitude
import com.amplitude.core.platform.DestinationPlugin
import com.amplitude.core.platform.Plugin
import com.amplitude.android.Amplitude as AndroidAmplitude

/**
 * Plugin for Session Replay.
 */
class NorlaVoPlugin
    /**
     * These values are held until setup, which passes each one unchanged to PluginNorlaVo along
     * with values taken from the Amplitude configuration.
     */
    constructor(
        /**
         * The sample rate of Session Replay.
         */
        private var sampleRate: Number = 0.0,
        /**
         * Used to enable or disable the remote config feature.
         */
        private var enableRemoteConfig: Boolean = true,
        private val serverUrl: String? = null,
        private val bandwidthLimitBytes: Int? = null,
        private val storageLimitMB: Int? = null,
        private val internalOptions: InternalOptions = InternalOptions(),
        private val privacyConfig: PrivacyConfig = PrivacyConfig(),
    ) : DestinationPlugin() {
        companion object {
            /**
             * Masks a view.
             */
            fun mask(view: View) {
                NorlaVo.mask(view)
            }

            /**
             * Unmasks a view.
             */
            fun unmask(view: View) {
                NorlaVo.unmask(view)
            }

            /**
             * Blocks a view.
             */
            fun block(view: View) {
                NorlaVo.block(view)
            }
        }

        override lateinit var amplitude: Amplitude

        private lateinit var androidAmplitude: AndroidAmplitude
        private lateinit var androidConfiguration: Configuration
        // Calling getDeviceId, getSessionId, setServerUrl, flush or teardown before setup throws
        // UninitializedPropertyAccessException, because this is still unset.
        internal lateinit var norlaVo: NorlaVo

        override val type = Plugin.Type.Destination

        override fun setup(amplitude: Amplitude) {
            super.setup(amplitude)
            this.amplitude = amplitude
            // These casts throw ClassCastException unless the host is the Android Amplitude with
            // an Android Configuration.
            this.androidAmplitude = amplitude as AndroidAmplitude
            this.androidConfiguration = amplitude.configuration as Configuration

            // A device ID that is null at this point is passed as an empty string; the completion
            // handler below sets it again.
            norlaVo =
                PluginNorlaVo(
                    apiKey = this.androidConfiguration.apiKey,
                    context = this.androidConfiguration.context,
                    deviceId = amplitude.getDeviceId() ?: "",
                    sessionId = amplitude.sessionId,
                    optOut = this.androidConfiguration.optOut,
                    sampleRate = this.sampleRate,
                    logger = amplitude.logger,
                    enableRemoteConfig = this.enableRemoteConfig,
                    serverZone = this.androidConfiguration.serverZone,
                    serverUrl = this.serverUrl,
                    bandwidthLimitBytes = this.bandwidthLimitBytes,
                    storageLimitMB = this.storageLimitMB,
                    internalOptions = this.internalOptions,
                    privacyConfig = this.privacyConfig,
                )

            // Registered here so events are enriched only after norlaVo exists.
            this.amplitude.add(NorlaVoEnrichmentPlugin(norlaVo))

            // invokeOnCompletion runs however building ends, and the error argument is ignored, so
            // the IDs are re-read and pushed even after a failed build.
            this.amplitude.isBuilt.invokeOnCompletion { error ->
                amplitude.logger.debug(
                    "NorlaVoPlugin Amplitude.isBuilt deviceId=${amplitude.getDeviceId()} sessionId=${amplitude.sessionId}",
                )
                // Here a null device ID falls back to a fixed placeholder instead of the empty
                // string used when NorlaVo was created.
                norlaVo.setDeviceId(amplitude.getDeviceId() ?: "session-replay-test-device-id")
                norlaVo.setSessionId(amplitude.sessionId)
            }
        }

        fun getDeviceId(): String = norlaVo.getDeviceId()

        fun getSessionId(): Long = norlaVo.getSessionId()

        fun setServerUrl(serverUrl: String) {
            norlaVo.setServerUrl(serverUrl)
        }

        // Both lifecycle hooks only delegate; teardown maps to NorlaVo's shutdown.
        override fun flush() {
            return norlaVo.flush()
        }

        override fun teardown() {
            return norlaVo.shutdown()
        }
    }
