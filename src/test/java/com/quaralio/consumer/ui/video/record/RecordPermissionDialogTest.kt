/*
 * Hosts the record navigation graph in a hand-built NavHostFragment on a bare activity, starts it
 * at the permission screen, and drives RecordPermissionDialog's camera and microphone buttons.
 * Permissions are granted through Robolectric's application shadow between clicks. With the camera
 * alone, the screen must stay in place; with both permissions, navigation must end.
 */
package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.quaralio.R
import com.quaralio.consumer.ui.view.PermissionDescriptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recording waits behind the permission screen until the camera and the microphone are both granted. */
@RunWith(RobolectricTestRunner::class)
class RecordPermissionDialogTest {

    @Test
    fun theScreenClosesOnceCameraAndMicrophoneAreGranted() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController is usable on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_record)
        // This is set before the graph is assigned, because assigning the graph navigates to its
        // start destination.
        graph.startDestination = R.id.recordPermissionScreen
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.single() as RecordPermissionDialog
        val camera = dialog.requireView().findViewById<PermissionDescriptionView>(R.id.cameraAccessBtn)
        val microphone = dialog.requireView().findViewById<PermissionDescriptionView>(R.id.audioAccessBtn)

        camera.performClick()
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Granting does not notify the dialog; this second click is what makes it see the camera
        // grant.
        camera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(camera.isEnabled)
        assertTrue(microphone.isEnabled)
        assertEquals(R.id.recordPermissionScreen, host.navController.currentDestination!!.id)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        microphone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No current destination means the permission screen was popped and nothing is left on the
        // graph's back stack.
        assertEquals(null, host.navController.currentDestination)
    }
}
