package ixrador.store.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseViewModel

/**
 * Draws a vector drawable into a bitmap so it can be used as a map marker icon.
 */
fun Context.bitMapFromVector(@DrawableRes vectorResId: Int): BitmapDescriptor {
    // The !! throws when the id does not resolve to a drawable.
    val drawable = ContextCompat.getDrawable(this, vectorResId)!!
    // A drawable without an intrinsic size reports -1. createBitmap rejects sizes of zero or less,
    // so each side is at least 1 pixel.
    val width = drawable.intrinsicWidth.coerceAtLeast(1)
    val height = drawable.intrinsicHeight.coerceAtLeast(1)
    drawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Asks for fine and coarse location through the given launcher; its callback gets the result.
 */
fun checkPermssionGrantedForLocation(
    activity: Activity,
    launcher: ActivityResultLauncher<Array<String>>
) {
    launcher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

/**
 * With GPS off, asks the user to turn it on and offers the location settings screen.
 */
fun checkStatusGPS(isGpsEnabled: Boolean, context: Context) {
    // With GPS on, nothing is shown.
    if (isGpsEnabled) return
    // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of its
    // buttons.
    AlertDialog.Builder(context)
        .setMessage(R.string.gps_disabled)
        .setCancelable(false)
        .setPositiveButton(R.string.ok) { _, _ ->
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        .show()
}

/**
 * Posts the device location to the view model's responseDataCodeLocation: the newest last known
 * fix of the enabled providers, else a fresh fix from GPS (or the network when GPS is off). Does
 * nothing without the location permission; says so when no location can be had.
 */
@SuppressLint("MissingPermission")
fun getDeviceLocation(
    viewModel: BaseViewModel,
    context: Context,
    locationPermissionsGranted: Boolean
) {
    if (!locationPermissionsGranted) return
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    try {
        // Only enabled providers are asked, and the newest fix by time wins. A last known fix is
        // used whatever its age, ahead of any fresh request.
        val lastKnown: Location? = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        if (lastKnown != null) {
            viewModel.setResponseDataLocation(lastKnown)
            return
        }
        // Network is chosen whenever GPS is off, even when network is off too; the request then
        // returns null and the toast is shown.
        val provider =
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER
            else LocationManager.NETWORK_PROVIDER
        // The callback runs on the main executor, so the toast and the view model update happen on
        // the main thread.
        LocationManagerCompat.getCurrentLocation(
            locationManager,
            provider,
            null as CancellationSignal?,
            ContextCompat.getMainExecutor(context)
        ) { location ->
            if (location != null) viewModel.setResponseDataLocation(location)
            else Toast.makeText(context, R.string.unable_to_get_location, Toast.LENGTH_SHORT).show()
        }
    } catch (e: SecurityException) {
        // getLastKnownLocation and getCurrentLocation throw SecurityException when the permission
        // is missing despite the flag passed in.
        Toast.makeText(context, R.string.unable_to_get_location, Toast.LENGTH_SHORT).show()
    }
}
