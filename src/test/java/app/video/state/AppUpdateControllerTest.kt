/*
 * Checks AppUpdateController against Play Core's FakeAppUpdateManager. The update type set on the
 * controller decides whether checkForUpdate opens the immediate flow, the flexible flow's
 * confirmation, or nothing. In the flexible case, an InstallStateListener registered on the
 * manager reacts to a finished download with a dialog whose positive button starts the install.
 */
package app.video.state

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.quaralio.R
import com.quaralio.consumer.ui.video.ApplicationUpdateType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The in-app update check: the config's update type decides which of Play's flows opens. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateControllerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val manager = FakeAppUpdateManager(activity)
    private val controller = AppUpdateController(manager)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anAvailableUpdateOpensTheImmediateFlowAndNoTypeChecksNothing() {
        // 2 is the available version code the fake reports.
        manager.setUpdateAvailable(2)
        controller.setUpdateType(ApplicationUpdateType.NONE)
        controller.checkForUpdate(activity)
        idle()
        // With NONE, neither flow opens even though an update is available.
        assertFalse(manager.isImmediateFlowVisible || manager.isConfirmationDialogVisible)

        controller.setUpdateType(ApplicationUpdateType.IMMEDIATE)
        controller.checkForUpdate(activity)
        idle()
        assertTrue(manager.isImmediateFlowVisible)
    }

    @Test
    fun aDownloadedFlexibleUpdateAsksToRestartAndTheRestartInstallsIt() {
        manager.setUpdateAvailable(2)
        manager.registerListener(InstallStateListener(controller, activity))
        controller.setUpdateType(ApplicationUpdateType.FLEXIBLE)
        controller.checkForUpdate(activity)
        idle()
        assertTrue(manager.isConfirmationDialogVisible)

        // These calls step the fake through the install states the listener hears: accepted,
        // downloading, downloaded.
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        idle()
        // The restart prompt is the latest dialog. Its positive button must complete the install,
        // which the fake shows as its install splash screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        idle()
        assertTrue(manager.isInstallSplashScreenVisible)
    }
}
