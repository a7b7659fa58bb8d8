/*
 * Stand-in for the maps module of Google Play services, which Robolectric lacks. The Maps SDK
 * (play-services-maps 19.0.0, used as it is) draws nothing itself: it asks Play services for a
 * "creator" that makes the map behind each SupportMapFragment and the factories of camera updates
 * and marker icons. install() hands the SDK this in-memory creator, so the app's getMapAsync is
 * answered with a GoogleMap as on a phone. Its view is blank; each map keeps its camera, markers,
 * my-location layer and settings, and a camera change reports to the camera move and idle
 * listeners as the renderer does. Play services' own interfaces are answered through
 * java.lang.reflect.Proxy; a camera update this map can't compute throws, and the calls that
 * change nothing it keeps (gestures, padding, styles...) answer a default.
 */
package stub.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

object PlayServicesMaps {

    private val made = CopyOnWriteArrayList<StandInMap>()

    /** The maps made since install(), oldest first. */
    val maps: List<StandInMap> get() = made.toList()

    /**
     * Makes this stand-in the maps module that the SDK talks to: the SDK keeps the creator it got
     * from Play services in one static field (of its internal class zzcc in 19.0.0), which it
     * asks before looking for Play services.
     */
    fun install() {
        made.clear()
        val holder = Class.forName("com.google.android.gms.maps.internal.zzcc")
        val field = holder.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type.isInterface }
        field.isAccessible = true
        field.set(null, proxy(field.type) { method, args ->
            when (method.returnType) {
                ICameraUpdateFactoryDelegate::class.java -> cameraUpdates
                IMapFragmentDelegate::class.java -> mapFragment(ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper) as Context)
                else -> inert(method, args)
            }
        })
    }

    /** Camera updates, each a change of the camera position that moveCamera applies. */
    private val cameraUpdates: ICameraUpdateFactoryDelegate = proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
        val update: (CameraPosition) -> CameraPosition = when (method.name) {
            "newCameraPosition" -> { _ -> args[0] as CameraPosition }
            "newLatLng" -> { camera -> CameraPosition(args[0] as LatLng, camera.zoom, camera.tilt, camera.bearing) }
            "newLatLngZoom" -> { camera -> CameraPosition(args[0] as LatLng, args[1] as Float, camera.tilt, camera.bearing) }
            "zoomTo" -> { camera -> CameraPosition(camera.target, args[0] as Float, camera.tilt, camera.bearing) }
            else -> throw UnsupportedOperationException("The stand-in map does not do ${method.name}")
        }
        ObjectWrapper.wrap(update)
    }

    /** The delegate behind one SupportMapFragment: a blank view and its map, ready once the view is. */
    private fun mapFragment(context: Context): IMapFragmentDelegate {
        val map = StandInMap(context).also { made.add(it) }
        return proxy(IMapFragmentDelegate::class.java) { method, args ->
            when (method.name) {
                "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper) as LayoutInflater).context))
                "getMap" -> map.delegate
                "isReady" -> true
                // As the SDK does, the callback comes on the main thread after the call returns.
                "getMapAsync" -> Handler(Looper.getMainLooper()).post { call(method.parameterTypes[0], args[0], map.delegate) }
                else -> inert(method, args)
            }
        }
    }

    /** Calls the one method of a Play services callback interface [type] on [callback]. */
    internal fun call(type: Class<*>, callback: Any?, vararg args: Any?) {
        callback ?: return
        type.methods.single { it.declaringClass == type && it.name != "asBinder" }.invoke(callback, *args)
    }

    internal fun <T> proxy(type: Class<T>, handle: (Method, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> "stand-in ${type.simpleName}"
                else -> handle(method, args ?: emptyArray())
            }
        })

    /** What a call with no effect on this map answers: nothing, a default, or an inert delegate. */
    internal fun inert(method: Method, args: Array<Any?>): Any? = when (val type = method.returnType) {
        Void.TYPE -> null
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Long.TYPE -> 0L
        java.lang.Double.TYPE -> 0.0
        // A marker icon and the like: the stand-in keeps what it was made from.
        IObjectWrapper::class.java -> ObjectWrapper.wrap(args.firstOrNull() ?: Unit)
        else -> if (type.isInterface && IInterface::class.java.isAssignableFrom(type)) proxy(type, ::inert) else null
    }
}

/** One map: its camera, markers, my-location layer, settings and camera listeners. */
class StandInMap internal constructor(private val context: Context) {

    /** Where the camera looks: the centre of the map on screen. */
    @Volatile
    var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set

    private val markerPositions = CopyOnWriteArrayList<LatLng>()

    /** Where the map's markers stand now, in the order they were added. */
    val markers: List<LatLng> get() = markerPositions.toList()

    @Volatile
    var myLocationEnabled = false
        private set

    /** The UI settings set on the map (setMyLocationButtonEnabled = true, ...). */
    val settings: MutableMap<String, Boolean> = mutableMapOf()

    private val listeners = mutableMapOf<String, Pair<Class<*>, Any?>>()

    internal val delegate: IGoogleMapDelegate = PlayServicesMaps.proxy(IGoogleMapDelegate::class.java) { method, args ->
        when (method.name) {
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera" -> {
                // animateCamera jumps to the new camera at once, as moveCamera does; the Maps SDK
                // moves it over time and calls the move listener as it goes.
                @Suppress("UNCHECKED_CAST")
                val update = ObjectWrapper.unwrap<Any>(args[0] as IObjectWrapper) as (CameraPosition) -> CameraPosition
                move(update(camera))
            }
            "addMarker" -> marker(method.returnType, (args[0] as com.google.android.gms.maps.model.MarkerOptions).position)
            "getUiSettings" -> uiSettings
            "setMyLocationEnabled" -> {
                // The map itself refuses the my-location layer to an app without the permission.
                val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .any { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
                if (!granted) throw SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
                myLocationEnabled = args[0] as Boolean
                null
            }
            "isMyLocationEnabled" -> myLocationEnabled
            "setOnCameraMoveListener", "setOnCameraIdleListener" -> { listeners[method.name] = method.parameterTypes[0] to args[0]; null }
            else -> PlayServicesMaps.inert(method, args)
        }
    }

    private val uiSettings: IUiSettingsDelegate = PlayServicesMaps.proxy(IUiSettingsDelegate::class.java) { method, args ->
        when {
            method.name.startsWith("set") && args.size == 1 -> { settings[method.name.removePrefix("set")] = args[0] as Boolean; null }
            // A setting never set reads false here, while on the Maps SDK most of them, such as
            // the zoom and scroll gestures, start enabled.
            method.name.startsWith("is") -> settings[method.name.removePrefix("is")] ?: false
            else -> PlayServicesMaps.inert(method, args)
        }
    }

    /** A marker at [position]; moving it (setPosition) moves it on this map. */
    private fun marker(type: Class<*>, position: LatLng): Any {
        markerPositions.add(position)
        val index = markerPositions.size - 1
        // A marker's remove() falls to inert and does nothing here, so its position stays in
        // markers; on the Maps SDK it takes the marker off the map.
        return PlayServicesMaps.proxy(type) { method, args ->
            when {
                method.parameterTypes.contentEquals(arrayOf(LatLng::class.java)) -> { markerPositions[index] = args[0] as LatLng; null }
                method.returnType == LatLng::class.java && args.isEmpty() -> markerPositions[index]
                else -> PlayServicesMaps.inert(method, args)
            }
        }
    }

    /** The camera goes to [position]; then, on the main thread, the move and idle listeners hear of it. */
    private fun move(position: CameraPosition): Any? {
        camera = position
        Handler(Looper.getMainLooper()).post {
            listOf("setOnCameraMoveListener", "setOnCameraIdleListener").forEach { name ->
                listeners[name]?.let { (type, listener) -> PlayServicesMaps.call(type, listener) }
            }
        }
        return null
    }
}
