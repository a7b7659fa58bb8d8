package com.amplitude.android.sessionreplay.config

/**
 * How much of the screen is masked: LIGHT only sensitive text inputs, MEDIUM and CONSERVATIVE
 * every text input (see ViewMasker).
 */
enum class MaskLevel {
    LIGHT,
    MEDIUM,
    CONSERVATIVE,
}
