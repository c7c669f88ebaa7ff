/*
 * Shows a full-screen dialog that asks for camera and microphone access before recording, and
 * closes itself through navigation once both are granted. Each of the two PermissionRequester
 * helpers owns one request code. onRequestPermissionsResult routes results to the matching helper,
 * whose callbacks mark that permission's button as granted or, on a second final denial, open the
 * app's settings page. Permission state is read again in onViewCreated and onResume, so grants
 * made in system settings are picked up on return. Results also update per-permission attempt
 * counters in preferences and send a granted event that carries the count.
 */
package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics.events.AnalyticsTracker
import app.analytics.events.CameraGrantedEvent
import app.analytics.events.MicrophoneGrantedEvent
import app.feature.common.PermissionRequester
import com.quaralio.R
import com.quaralio.consumer.ui.view.PermissionDescriptionView

class RecordPermissionDialog : DialogFragment() {

    /**
     * Starts true and flips to false the first time a camera denial comes back with no rationale;
     * only a later denial of that kind opens settings.
     */
    private var cameraRationaleShown = true
    /**
     * Same one-strike flag as cameraRationaleShown, for the microphone.
     */
    private var audioRationaleShown = true
    /**
     * Set once popIfAllGranted has popped, so later grant callbacks or resumes don't pop the back
     * stack a second time.
     */
    private var closed = false

    /**
     * Lazy, so it is built on first use after the fragment exists; its callbacks capture this
     * dialog.
     */
    private val cameraPermissionHelper: PermissionRequester by lazy {
        PermissionRequester(
            fragment = this@RecordPermissionDialog,
            requestCode = CAMERA_PERMISSION_REQUEST_CODE,
            onGranted = {
                popIfAllGranted()
                runIfGranted(this@RecordPermissionDialog, Manifest.permission.CAMERA) {
                    // Updates the button only when runIfGranted's live check passes.
                    requireView().findViewById<PermissionDescriptionView>(R.id.cameraAccessBtn)
                        .setViewState(true)
                }
            },
            onDenied = {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    //if shouldShowRequestPermissionRationale() == false afetr request permission then permission is denied, we can't request permission on this app's process
                    if (!cameraRationaleShown) {
                        // Reached on the second denial with no rationale, when the prompt cannot
                        // be shown again in this process.
                        openAppSettings()
                    }
                    cameraRationaleShown = false
                }
            }
        )
    }
    /**
     * Mirror of the camera helper for RECORD_AUDIO, with its own request code and flag.
     */
    private val audioPermissionHelper: PermissionRequester by lazy {
        PermissionRequester(
            fragment = this@RecordPermissionDialog,
            requestCode = AUDIO_PERMISSION_REQUEST_CODE,
            onGranted = {
                popIfAllGranted()
                runIfGranted(this@RecordPermissionDialog, Manifest.permission.RECORD_AUDIO) {
                    requireView().findViewById<PermissionDescriptionView>(R.id.audioAccessBtn)
                        .setViewState(true)
                }
            },
            onDenied = {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    //if shouldShowRequestPermissionRationale() == false afetr request permission then permission is denied, we can't request permission on this app's process
                    if (!audioRationaleShown) {
                        openAppSettings()
                    }
                    audioRationaleShown = false
                }
            }
        )
    }

    /**
     * Marks the camera button granted if camera access is held, otherwise checks the microphone
     * the same way, then lets popIfAllGranted decide whether to close.
     */
    private fun refreshPermissionViews() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requireView().findViewById<PermissionDescriptionView>(R.id.cameraAccessBtn)
                .setViewState(true)

        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requireView().findViewById<PermissionDescriptionView>(R.id.audioAccessBtn)
                .setViewState(true)
        }
        popIfAllGranted()
    }

    private fun popIfAllGranted() {

        // если все разрешения выданы, закрыть диалог
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ).toTypedArray()
        // closed blocks a second pop; all() stops at the first permission that is not granted.
        if (!closed && permissions.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            closed = true
            // Pops only this dialog's destination, unlike the close button and the back press,
            // which pop the whole record graph.
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_permission_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are set, so the buttons start out showing the current state;
        // it may already pop if both permissions are held.
        refreshPermissionViews()
        requireView().apply {
            // Each listener gets an action code: 0 closes, 1 asks for the camera, 2 asks for the
            // microphone.
            findViewById<ImageView>(R.id.closeBtn).setOnClickListener(
                PermissionClickListener(
                    0,
                    this@RecordPermissionDialog
                )
            )
            findViewById<PermissionDescriptionView>(R.id.cameraAccessBtn).setOnClickListener(
                PermissionClickListener(
                    1,
                    this@RecordPermissionDialog
                )
            )
            findViewById<PermissionDescriptionView>(R.id.audioAccessBtn).setOnClickListener(
                PermissionClickListener(
                    2,
                    this@RecordPermissionDialog
                )
            )
        }
    }

    /**
     * owner is typed Any and cast in onClick, so it must be a Fragment for 0 and a
     * RecordPermissionDialog for 1 and 2, or the cast throws ClassCastException.
     */
    class PermissionClickListener(val id: Int, val owner: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (id) {
                // Pops the record graph inclusive, leaving the recording flow rather than only
                // this dialog.
                0 -> {
                    (owner as Fragment).findNavController().popBackStack(R.id.nav_graph_record, true)
                }
                1 -> {
                    (owner as RecordPermissionDialog).cameraPermissionHelper.checkAndRequest(Manifest.permission.CAMERA)

                }
                2 -> {
                    (owner as RecordPermissionDialog).audioPermissionHelper.checkAndRequest(Manifest.permission.RECORD_AUDIO)
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks again on return, for example from the settings screen opened by openAppSettings,
        // where the user may have granted access.
        refreshPermissionViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the app theme lets the layout fill the window instead of sitting in
        // a framed dialog box.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), theme) {
            // Back acts like the close button: it leaves the whole record graph, not just this
            // dialog.
            override fun onBackPressed() {
                (this@RecordPermissionDialog as Fragment).findNavController().popBackStack(R.id.nav_graph_record, true)
            }
        }
        dialog.window?.apply {
            setStatusBarColor(Color.BLACK)
            val drawable = ColorDrawable(Color.BLACK)
            // Alpha 225 out of 255 keeps the black background nearly opaque while the screen
            // behind still shows through slightly.
            drawable.alpha = 225
            setBackgroundDrawable(drawable)
        }

        return dialog
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
        // result order of fields is same that he client request
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the helper that owns the request code gets the result, so each helper sees only its
        // own permission.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            cameraPermissionHelper.handlePermissionResult(requestCode, permissions, grantResults)
        } else if (requestCode == AUDIO_PERMISSION_REQUEST_CODE) {
            audioPermissionHelper.handlePermissionResult(requestCode, permissions, grantResults)
        }

        // Runs after the helpers for every returned permission, whatever the request code; 0 is
        // PackageManager.PERMISSION_GRANTED.
        for (i in permissions.indices) {
            val isGranted = grantResults[i] == 0
            when (permissions[i]) {
                Manifest.permission.CAMERA -> {

                    // Counts denials since the last grant, and missing userInfo or preferences
                    // reads as 0. Example: two denials store 1 and then 2, and the next grant
                    // sends CameraGrantedEvent(2) and resets the key to 0.
                    var attemps = AnalyticsTracker.userInfo?.preferences?.getInt("camera_granted_attempts", 0) ?: 0
                    if (isGranted) {
                        AnalyticsTracker.trackEvent(
                            CameraGrantedEvent(
                                attemps
                            )
                        )
                        AnalyticsTracker.userInfo?.preferences?.edit()?.putInt("camera_granted_attempts", 0)?.apply()
                    } else {
                        AnalyticsTracker.userInfo?.preferences?.edit()?.putInt("camera_granted_attempts", attemps + 1)?.apply()
                    }
                }
                Manifest.permission.RECORD_AUDIO -> {
                    // Same counting as the camera branch, under its own key.
                    var attemps = AnalyticsTracker.userInfo?.preferences?.getInt("mic_granted_attempts", 0) ?: 0
                    if (isGranted) {
                        AnalyticsTracker.trackEvent(
                            MicrophoneGrantedEvent(
                                attemps
                            )
                        )
                        AnalyticsTracker.userInfo?.preferences?.edit()?.putInt("mic_granted_attempts", 0)?.apply()
                    } else {
                        AnalyticsTracker.userInfo?.preferences?.edit()?.putInt("mic_granted_attempts", attemps + 1)?.apply()
                    }
                }
            }
        }
    }

    /**
     * Builds a package URI from the activity's package name so the settings screen opens on this
     * app's detail page.
     */
    private fun openAppSettings() {
        val myAppSettings =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireActivity().packageName, null)

            }
        requireContext().startActivity(myAppSettings)
    }

    // ☆ STATICS

    companion object {
        /**
         * Distinct codes let onRequestPermissionsResult tell the two helpers' requests apart.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 2407
        private const val AUDIO_PERMISSION_REQUEST_CODE = 2425

        /**
         * Runs action only if the permission is held at call time; both helpers' onGranted
         * callbacks use it, so the button update follows the live check.
         */
        private fun runIfGranted(fragment: Fragment, permission: String, action: () -> Unit) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                action()
            }
        }
    }
    // EOF STATICS

}
