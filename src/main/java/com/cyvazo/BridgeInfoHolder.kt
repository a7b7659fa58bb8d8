package com.cyvazo

/**
 * The cross-platform framework the SDK runs under, if a bridge reported one.
 */
internal object BridgeInfoHolder {
    /**
     * Null when no bridge has reported, and callers must handle that.
     */
    private var frameworkInfo: FrameworkInfo? = null

    fun getFrameworkInfo(): FrameworkInfo? = frameworkInfo
}

internal class FrameworkInfo(
    val framework: String,
    val frameworkVersion: String,
    val frameworkPluginVersion: String,
)
