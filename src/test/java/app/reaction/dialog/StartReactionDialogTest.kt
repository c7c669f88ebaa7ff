/*
 * Checks StartReactionDialog's static show. A second show while one dialog is on screen adds no
 * dialog, and the title and text arguments fill their views. The hint is hidden when none is
 * given. Tapping the record button runs the callback and dismisses the dialog.
 */
package app.reaction.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialog that offers to record a reaction (a thanked post, a done goal). */
@RunWith(RobolectricTestRunner::class)
class StartReactionDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragments = activity.supportFragmentManager

    /**
     * Runs the queued main looper tasks, since fragment transactions and dismissals are posted
     * rather than done at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun itShowsOnceAndRecordingClosesIt() {
        var recorded = 0
        StartReactionDialog.show(fragments, "Say thanks to Ann", text = "Share your reaction", onPrimaryClick = { recorded++ })
        idle()
        StartReactionDialog.show(fragments, "Another one") // ignored while one is shown
        idle()
        // single() fails if the second show added another dialog.
        val view = fragments.fragments.filterIsInstance<StartReactionDialog>().single().requireView()
        assertEquals("Say thanks to Ann", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Share your reaction", view.findViewById<TextView>(R.id.tvText).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvHint).visibility)

        view.findViewById<View>(R.id.tvShotVideo).performClick()
        idle()
        assertEquals(1, recorded)
        assertTrue(fragments.fragments.none { it is StartReactionDialog })
    }
}
