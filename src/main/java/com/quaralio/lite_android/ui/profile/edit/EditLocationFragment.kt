/*
 * A bottom sheet that edits the profile location in two ways. Tapping the location text opens the
 * Places autocomplete screen, and the chosen place's coordinates go into the view model's current
 * field, where they wait for Save. The current-location button runs a permission check, then a
 * location-settings check, then a location request; LocationManager's listener stores each
 * position it reports and saves the profile at once. The edit flow is started for LOCATION in
 * onViewCreated, before any of these paths can write to currentField.
 */
package com.quaralio.lite_android.ui.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.common.hideKeyboard
import app.profile.args.EditLocationFragmentArgs
import app.profile.location.LastLocationListener
import app.profile.location.LocationResolutionFailureListener
import app.profile.location.LocationUpdateListener
import app.profile.location.PermissionRequester
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import com.quaralio.lite_android.ui.profile.common.LocationManager

class EditLocationFragment : BaseBottomSheet<EditProfileFieldsViewModel>() {
    companion object {
        /**
         * Returned by Params.describeContents.
         */
        const val defaultFlag = 0
    }

    private val navArgs by navArgs<EditLocationFragmentArgs>()
    /**
     * Request code 1001 is matched in onRequestPermissionsResult; the first lambda runs when
     * access is granted, the second when it is denied.
     */
    private val permissionHelper by lazy {
        PermissionRequester(
            this,
            1001,
            {
                // Reading locationManager here creates it on first use, which registers it with
                // the view lifecycle.
                locationManager.fusedLocationClient
                    .lastLocation
                    .addOnSuccessListener(LastLocationListener.INSTANCE)
                // One high-accuracy update is asked for, with a 2000 ms interval and 1000 ms
                // fastest interval; numUpdates = 1 ends the request after the first fix.
                val locationRequest = LocationRequest()
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                locationRequest.interval = 2000L
                locationRequest.fastestInterval = 1000L
                locationRequest.numUpdates = 1
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                val client: SettingsClient =
                    LocationServices.getSettingsClient(locationManager.fragment.requireContext())
                // The device settings are checked against that request, and the check's outcome is
                // routed to LocationUpdateListener on success or to
                // LocationResolutionFailureListener on failure.
                builder.build()
                    .run(client::checkLocationSettings)
                    .addOnSuccessListener(
                        LocationUpdateListener(
                            locationManager,
                            locationRequest
                        )
                    )
                    .addOnFailureListener(LocationResolutionFailureListener(locationManager))
            },
            {
                // When access is denied, the only action taken is hiding the keyboard through the
                // view model.
                viewModel.hideKeyboard()
            }
        )
    }
    /**
     * Unlike the autocomplete path, a position from this manager is saved immediately instead of
     * waiting for Save. If currentField is null, the assignment is skipped but updateProfile still
     * runs.
     */
    private val locationManager by lazy {
        LocationManager(this) {
            viewModel.currentField?.value = it
            viewModel.updateProfile()
        }
    }

    /**
     * Address passed in through the navigation args; it supplies the text shown when the sheet
     * opens.
     */
    private var address: String? = null

    override fun getThemeResId(): Int {
        return R.style.LiteDialogStyleProfileEdit
    }

    override fun getLayoutId() = R.layout.lite_fragment_profile_edit_location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initEditFlow(EditFieldType.LOCATION)
        address = navArgs.params.address
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = getString(EditFieldType.LOCATION.titleRes)
        // Shadows the property so that a null address shows as empty text.
        val address = address ?: ""
        requireView().findViewById<TextView>(R.id.profile_edit_location).run {
            text = address
        }
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        // Saves whatever is in the current field, then closes the sheet.
        requireView().findViewById<MaterialButton>(R.id.save).setOnClickListener {
            viewModel.updateProfile()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.profile_edit_location).setOnClickListener {
            val ctx =
                requireContext().applicationContext
            val apiKey = getString(R.string.lite_place_api_key)
            // Places is initialised once per process with the application context, so later taps
            // reuse it.
            if (!Places.isInitialized()) Places.initialize(ctx, apiKey)

            // LAT_LNG supplies the coordinates that are stored, and ADDRESS supplies the text
            // shown.
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(requireContext())
            // Request code 1002 is matched in onActivityResult.
            startActivityForResult(intent, 1002)
        }
        requireView().findViewById<MaterialButton>(R.id.profile_edit_location_current).setOnClickListener {
            permissionHelper.requestAccess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, results from other requests and results without data are ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            // If no place can be read, the method returns and leaves both the text and the current
            // field unchanged.
            val place: Place = try {
                Autocomplete.getPlaceFromIntent(data)
            } catch (e: Exception) {
                // No place could be read from the result
                return
            }
            val latitude = place.latLng?.latitude
            val longitude = place.latLng?.longitude
            // A place without coordinates is ignored entirely, so even its address is not shown.
            if (latitude != null && longitude != null) {
                val address = place.address ?: ""
                requireView().findViewById<TextView>(R.id.profile_edit_location).text = address
                // Only stored here; the profile is updated when Save is tapped.
                viewModel.currentField?.value =
                    LocationManager.LocationData(latitude, longitude)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val helper = permissionHelper
        // An empty permissions array, as when the request is interrupted, counts as denied, as
        // does any permission that was refused.
        if (requestCode == helper.requestCode) {
            (if (permissions.isNotEmpty() && helper.allPermissionsGranted(permissions)) helper.onGranted else helper.onDenied).invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Navigation argument carrying the starting address, which may be null, and a title, which may
     * not be null. writeToParcel writes address then title, and createFromParcel must read them in
     * that same order.
     */
    data class Params constructor(val address: String?, val title: String) : Parcelable {
        override fun describeContents(): Int {
            return defaultFlag
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = ParamsCreator()
        }

        class ParamsCreator : Parcelable.Creator<Params> {
            override fun createFromParcel(source: Parcel): Params {
                // A null title read back fails the !! check.
                return Params(
                    source.readString(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }
}
