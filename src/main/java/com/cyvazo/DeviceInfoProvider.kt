/*
 * Supplies the DeviceInfo values by reading Build, system properties, the time zone, the package
 * manager and framework info on each access. Missing values fall back to "", "-" or "UNKNOWN".
 * Only the locale and package info are cached lazily, so later changes to either are not seen.
 */
package com.cyvazo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale
import java.util.TimeZone

object DeviceInfoProvider : DeviceInfo {
    override val userAgent: String
        get() = System.getProperty("http.agent") ?: ""

    override val versionName: String
        get() = packageInfo?.versionName ?: ""

    override val versionCode: String
        get() = packageInfo?.versionCode?.toString() ?: ""

    override val deviceModel: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The framework info is fetched again on every read, and null gives "-".
     */
    override val frameworkName: String
        get() = BridgeInfoHolder.getFrameworkInfo()?.framework ?: "-"

    override val osVersionLabel: String
        get() = (Build.VERSION_CODES::class.java.fields.firstOrNull {
            it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT
        }?.name ?: "UNKNOWN") + " " + Build.VERSION.SDK_INT

    override val frameworkPluginVersion: String
        get() = BridgeInfoHolder.getFrameworkInfo()?.frameworkPluginVersion ?: "-"

    override val osRelease: String
        get() = Build.VERSION.RELEASE

    /**
     * The ID is resolved again through the storage on every read.
     */
    override val deviceId: String
        get() = DeviceIdResolver.resolve(DependencyContainer.getDeviceIdStorage()).getId()

    override val timeZoneId: String
        get() = TimeZone.getDefault().id

    override val language: String
        get() = locale.language

    override val packageName: String
        get() = ContextHolder.getContext().packageName

    override val frameworkVersion: String
        get() = BridgeInfoHolder.getFrameworkInfo()?.frameworkVersion ?: "-"

    val sdkVersionInt: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Fixed strings that do not depend on the device.
     */
    override val sdkVersion: String
        get() = "2.3.23"

    override val sdkPackageName: String
        get() = "com.cyvazo.android"

    override val buildType: String
        get() = "release"

    private val locale: Locale by lazy { Locale.getDefault() }

    /**
     * A missing package is cached as null, so versionName and versionCode stay "" from then on.
     */
    private val packageInfo: PackageInfo? by lazy {
        try {
            ContextHolder.getContext().packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
