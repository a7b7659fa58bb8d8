package ixrador.store.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.bitMapFromVector
import ixrador.store.common.checkPermssionGrantedForLocation
import ixrador.store.common.checkStatusGPS
import ixrador.store.common.extension.isNullOrZero
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.getDeviceLocation
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.databinding.FragmentMapBinding

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MapsFragment : BaseFragment<BaseViewModel>(), OnMapReadyCallback, KoinComponent {
    private var mMap: GoogleMap? = null
    lateinit var mapFragment: SupportMapFragment
    lateinit var binding: FragmentMapBinding
    private val TAG = "MapActivity"
    val sessionManger: SessionManager by inject()

    lateinit var geocoder: Geocoder

    var marker: Marker? = null

    private var mLocationPermissionsGranted = false
    private val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    private val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    private val LOCATION_PERMISSION_REQUEST_CODE = 1234
    private val DEFAULT_ZOOM = 15f
    var longitude = 0.0
    var latitude = 0.0
    private var isForEdit = false
    override val viewModel: BaseViewModel by viewModels()
    lateinit var locationManager: LocationManager
    val callbackSelectLocation: (String) -> Unit = {
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            binding.currentLocation.setText(it)
        }
    }

    val registerLocationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.all {
                it.value
            }
            if (granted && !permissions.isNullOrEmpty()) {
                mLocationPermissionsGranted = true
                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                checkStatusGPS(isGpsEnabled, requireContext())
                getDeviceLocation(viewModel, requireContext(), true)
                mMap?.isMyLocationEnabled = true
                mMap?.uiSettings?.isMyLocationButtonEnabled = true
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    2000,
                    10f,
                    locationListenerGPS
                )
            }
        }
    var locationListenerGPS: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {

        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {
            mMap?.uiSettings?.isMyLocationButtonEnabled = true
        }

        override fun onProviderDisabled(provider: String) {
            mMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(layoutInflater, container, false)
        // Runs after inflation so the map fragment declared in the layout can be found in the
        // child manager; the cast throws if R.id.maps is not a SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.maps) as SupportMapFragment
        locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        geocoder = Geocoder(requireContext(), Locale.getDefault())
        // Edit mode is on when the stored shop latitude is not null-or-zero by isNullOrZero; only
        // latitude is checked, so a shop with latitude 0.0 and any longitude is treated as new.
        isForEdit = !sessionManger.shop?.addressCoordinates?.lat.isNullOrZero()
        // With no configuration or no flag, the add-later button stays visible because the default
        // is true.
        binding.addLater.updateVisibility(
            sessionManger.configuration?.isUserAllowedToSubmitWithoutLocation ?: true
        )
        binding.addLater.setOnClickListener {
            setFragmentResult(true)
        }
        // Observers are attached to the view lifecycle here, before the map exists, so early
        // locations only update latitude and longitude while mMap is still null.
        observeListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map arrives later through onMapReady; every map call before that is skipped by the
        // safe calls on mMap.
        initMap()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Stops GPS updates started by either permission path, so the listener no longer touches
        // the map after the fragment is gone.
        viewModel.responseDataCodeLocation?.removeObservers(this)
        locationManager.removeUpdates(locationListenerGPS)
        super.onDestroy()
    }

    fun observeListener() {
        // Clearing first keeps a recreated view from stacking a second observer on the same
        // LiveData.
        viewModel.responseDataCodeLocation.removeObservers(viewLifecycleOwner)
        viewModel.responseDataCodeLocation.observe(viewLifecycleOwner) { location ->
            location?.let {
                // In edit mode the first emission is ignored so the camera stays on the saved shop
                // coordinates instead of jumping to the device position.
                if (!isForEdit) {
                    latitude = location.latitude
                    longitude = location.longitude
                    val latLng = LatLng(location.latitude, location.longitude)
                    // The marker is created once, draggable, with the vector icon; later fixes
                    // only move it.
                    if (marker == null)
                        marker = mMap?.addMarker(
                            MarkerOptions().position(latLng)
                                .icon(requireContext().bitMapFromVector(R.drawable.map_marker))
                                .draggable(true)
                        )
                    else
                        marker?.position = latLng
                    mMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng, DEFAULT_ZOOM
                        )
                    )
                }

            }
            // Reset on every emission, null included, so only the first location after entering
            // edit mode is skipped; e.g. two fixes in edit mode: the first is dropped, the second
            // moves the marker.
            isForEdit = false
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            // Any non-null value closes the screen with addLaterClicked false; collectLatest
            // cancels handling of an older value when a newer one arrives.
            viewModel.areLocationUpdated.collectLatest {
                it?.let {
                    setFragmentResult(false)
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Either starts location work at once when both permissions are held, or launches the
        // permission request whose result is handled by registerLocationPermission.
        getLocationPermission()
        // The blue dot and its button are enabled only when both permissions are granted and the
        // GPS provider is on.
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            mMap?.isMyLocationEnabled = true
            mMap?.uiSettings?.isMyLocationButtonEnabled = true
        }
        // Missing saved coordinates fall back to 0.0 each, so the camera would open at latitude 0,
        // longitude 0.
        if (isForEdit)
            mMap?.let {
                val lat = sessionManger.shop?.addressCoordinates?.lat
                val lng = sessionManger.shop?.addressCoordinates?.lng
                val latLng = LatLng(lat ?: 0.0, lng ?: 0.0)
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng, DEFAULT_ZOOM
                    )
                )
            }
        // Wired only after the map is ready, so the done button does nothing before then.
        init()
        // Geocodes the fields that the move listener keeps equal to the camera centre, so the
        // address text follows the point under the marker once panning stops.
        mMap?.setOnCameraIdleListener {
            viewLifecycleOwner.lifecycleScope.launch() {
                setLocationAddressCallBack(latitude, longitude, false, callbackSelectLocation)
            }
        }

        mMap?.setOnCameraMoveListener {
            // mMap is set at the top of onMapReady, before this listener is attached.
            val centerOfMap = mMap!!.cameraPosition.target
            latitude = centerOfMap.latitude
            longitude = centerOfMap.longitude
            val latLng = LatLng(latitude, longitude)
            if (marker == null)
                marker = mMap?.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(requireContext().bitMapFromVector(R.drawable.map_marker))
                        .draggable(true)
                )
            else
                marker?.position = latLng
        }
    }

    fun setFragmentResult(addLaterClicked: Boolean) {
        // A result is posted when IS_NEEDED_RESULT is absent or true, and also when there are no
        // arguments; navigation up happens in every case.
        if (arguments?.getBoolean(IS_NEEDED_RESULT, true) ?: true) {
            requireActivity().supportFragmentManager.setFragmentResult(
                RESULT_MAPS,
                bundleOf(ADDLATER_CLICKED to addLaterClicked)
            )
        }
        findNavController().navigateUp()
    }

    private fun init() {
        binding.doneMap.setOnClickListener {
            // A zero coordinate is treated as no selection, so a tap before any location or camera
            // move is ignored.
            if (latitude != 0.0 && longitude != 0.0) {
                latitude = String.format(Locale.US, "%.6f", latitude).toDouble()
                longitude = String.format(Locale.US, "%.6f", longitude).toDouble()
                viewLifecycleOwner.lifecycleScope.launch {
                    // The rounded values go to the view model first, then the same point is
                    // geocoded into the address field.
                    viewModel.updateLocation(latitude, longitude)
                    setLocationAddressCallBack(latitude, longitude, true, callbackSelectLocation)

                }
            }
        }
    }

    private fun initMap() {
        mapFragment.getMapAsync(this@MapsFragment)
    }


    private fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                COURSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            checkStatusGPS(isGpsEnabled, requireContext())
            getDeviceLocation(viewModel, requireActivity(), true)
            mLocationPermissionsGranted = true
            // Same listener as the grant path but with a 10000 ms interval instead of 2000 ms,
            // both with a 10 m minimum distance.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                10000,
                10f,
                locationListenerGPS
            )
        } else {
            checkPermssionGrantedForLocation(requireActivity(), registerLocationPermission)
        }
    }

    /**
     * Reverse-geocodes one point on the IO dispatcher and hands the first line of the first
     * address to the callback, which switches back to the view lifecycle scope to set the text.
     */
    suspend fun setLocationAddressCallBack(
        latititude: Double,
        longtute: Double,
        actionAddLocation: Boolean,
        callbackSelectLocation: (String) -> Unit
    ) {
        this@MapsFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // From API 33 the listener overload returns results asynchronously; older versions
                // use the blocking call on this IO coroutine.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(latititude, longtute, 1,
                        object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                // An empty result list leaves the address field unchanged.
                                if (addresses.isNotEmpty()) {
                                    callbackSelectLocation(addresses[0].getAddressLine(0))
                                }
                            }

                            // Geocoder errors are ignored, leaving the previous address text in
                            // place.
                            override fun onError(errorMessage: String?) {
                            }
                        })
                } else {

                    // On this path an empty list makes it[0] throw, which the catch below
                    // swallows; a null list sends an empty string, clearing the field.
                    val model = geocoder.getFromLocation(latititude, longtute, 1)?.let {
                        it[0]
                    }
                    callbackSelectLocation(model?.getAddressLine(0) ?: "")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Keys shared with the screen that opens this fragment: the result name, the add-later flag in
     * the result bundle and the argument that controls whether a result is sent.
     */
    companion object {
        val RESULT_MAPS = "RESULT_MAPS"
        val ADDLATER_CLICKED = "ADD_LATER"
        const val LATITUDE = "LATITUDE"
        const val LONGITUDE = "LONGITUDE"
        const val IS_NEEDED_RESULT = "IS_NEEDED"
    }
}
