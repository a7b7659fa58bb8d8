package com.amplitude.android.sessionreplay.config

/**
 * The remote config as fetched and stored; every part may be missing, and a missing field leaves
 * the local value unchanged.
 */
class RemoteConfig(
    val norlaVoConfig: NorlaVoConfig? = null,
)

/**
 * Absent JSON fields come out null, which is why every field is nullable.
 */
class NorlaVoConfig(
    val privacyConfig: PrivacyConfig? = null,
    val samplingConfig: SamplingConfig? = null,
)

class SamplingConfig(
    val captureEnabled: Boolean? = null,
    val sampleRate: Double? = null,
)
