package com.amplitude.android.sessionreplay.config

/**
 * The privacy settings that decide which views are masked.
 */
class PrivacyConfig(
    val maskLevel: MaskLevel? = MaskLevel.MEDIUM,
)
