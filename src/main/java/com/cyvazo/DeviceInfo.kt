package com.cyvazo

/**
 * What the SDK reports about the device, the app and itself.
 */
interface DeviceInfo {
    val userAgent: String
    val versionName: String
    /**
     * A string here, even though the platform's version code is numeric.
     */
    val versionCode: String
    val deviceModel: String
    val frameworkName: String
    val osVersionLabel: String
    val frameworkPluginVersion: String
    val osRelease: String
    val deviceId: String
    val timeZoneId: String
    val language: String
    val packageName: String
    val frameworkVersion: String
    val sdkVersion: String
    val sdkPackageName: String
    val buildType: String
}
