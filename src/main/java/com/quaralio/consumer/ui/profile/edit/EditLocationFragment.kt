/*
 * Lets the user change the profile location, either by picking a place in the Places autocomplete
 * overlay or by reading the device's last known location after a fine-location permission check.
 * Both paths write a LocationManager.LocationData into the view model's currentForm and then call
 * validateForm. The view model is obtained with sharedViewModel, so it is scoped to the host
 * activity and its form state is shared with that activity. Profile emissions fill the location
 * text and the previous value, hasChangesLiveData enables the top bar's right action, and that
 * action logs an edit event before calling updateProfile.
 */
package com.quaralio.consumer.ui.profile.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MyProfileEditedEvent
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.feature.common.PermissionRequester
import app.common.sendAnalyticsEvent
import app.profile.edit.EditLocationFragmentArgs
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.view.TopBar
import com.quaralio.consumer.utils.LocationManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditLocationFragment : Fragment(R.layout.edit_location_fragment), ScreenNameProvider {

    override val screenName: ScreenName = ScreenName.EDIT_LOCATION

    companion object {
        private const val AUTOCOMPLETE_REQUEST_CODE = 2318
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1001
        /**
         * Only coordinates and address are requested, and these are the only two fields
         * onActivityResult reads from the returned Place.
         */
        private val placeFields = listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS)
    }

    private val viewModel: EditProfileViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }
    private val navArgs: EditLocationFragmentArgs by navArgs()

    // Blank values are stored as null
    private var locationText: String? = null
        set(value) {
            // For example, the empty string set when the profile has no location is stored as
            // null, while "Lyon, France" is kept. This value is sent as the previous location in
            // the edit event.
            field = if (value != null && !value.isBlank()) value else null
        }

    private val locationManager by lazy {
        // The callback handles device location the same way as the autocomplete result: it
        // replaces the form value and revalidates.
        LocationManager(lifecycleScope, this) { locationData ->
            viewModel.currentForm?.value = locationData
            viewModel.validateForm()
        }
    }

    private val permissionHelper by lazy {
        // The first callback reads the last known location and the second leaves the screen.
        // PermissionRequester decides which permission outcome runs each one.
        PermissionRequester(
            this,
            LOCATION_PERMISSION_REQUEST_CODE,
            { locationManager.getLastKnownLocation() },
            { navController.navigateUp() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, cancelled pickers and results without data are ignored.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            val lat = place.latLng?.latitude
            val long = place.latLng?.longitude
            // A place without coordinates is dropped entirely, so the text field and the form both
            // keep their earlier values.
            if (lat != null && long != null) {
                // A missing address shows empty text, but the coordinates are still saved to the
                // form.
                val address = place.address ?: ""
                requireView().findViewById<TextView>(R.id.profileLocationTv).text = address
                viewModel.currentForm?.value = LocationManager.LocationData(lat, long)
                viewModel.validateForm()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Every permission result is forwarded to the helper, which was built with
        // LOCATION_PERMISSION_REQUEST_CODE.
        permissionHelper.handlePermissionResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places has to be initialized here, before a tap on the location field builds the
        // autocomplete intent.
        Places.initialize(requireContext(), getString(R.string.place_api_key))

        requireView().findViewById<TopBar>(R.id.topBar).actionLeftClickListener = { navController.navigateUp() }
        // The new name is whatever the field currently shows. The old one is locationText, which
        // is null if the loaded profile had no location.
        requireView().findViewById<TopBar>(R.id.topBar).actionRightClickListener = {
            val locationNameNew = requireView().findViewById<AppCompatTextView>(R.id.profileLocationTv).text.toString()

            AnalyticsTracker.trackEvent(
                MyProfileEditedEvent(
                    navArgs.isQuickAction,
                    navArgs.editFlow.apiField,
                    this.locationText,
                    locationNameNew
                )
            )
            viewModel.updateProfile()
        }

        requireView().findViewById<AppCompatTextView>(R.id.getCurrentLocationBtn)
            .setOnClickListener {
                permissionHelper.checkAndRequest(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        requireView().findViewById<AppCompatTextView>(R.id.profileLocationTv)
            .setOnClickListener {
                startActivityForResult(
                    Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, placeFields)
                        .build(requireContext()), AUTOCOMPLETE_REQUEST_CODE
                )
            }

        // Sets up the view model with the edit flow taken from the navigation arguments, before
        // its LiveData are observed.
        viewModel.initEditFlow(navArgs.editFlow)
        // Any emission of actionLiveData closes this screen.
        viewModel.actionLiveData.observe(this, {
            navController.navigateUp()
        })

        viewModel.profileLiveData
            .observeFragmentLiveData(this@EditLocationFragment) {
                if (it.hasProfileLocation) {
                    // For example, city "Lyon" and country "France" give "Lyon, France".
                    val locationNew = "${it.city}, ${it.country}"
                    locationText = locationNew
                    requireView().findViewById<TextView>(R.id.profileLocationTv).text = locationNew
                } else {
                    locationText = ""
                    requireView().findViewById<TextView>(R.id.profileLocationTv).text = ""
                }
            }

        // The save action stays enabled only while the view model reports changes.
        viewModel.hasChangesLiveData.observeFragmentLiveData(this@EditLocationFragment, requireView().findViewById<TopBar>(R.id.topBar)::setRightActionEnable)

        sendAnalyticsEvent()
    }
}
