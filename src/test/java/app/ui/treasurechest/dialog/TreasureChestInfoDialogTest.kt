/*
 * Checks that TreasureChestInfoDialog.show, given string resource ids for the title and message,
 * shows a dialog with those texts. It also checks that the dialog's close button dismisses it.
 */
package app.ui.treasurechest.dialog

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TreasureChestInfoDialogTest {

    @Test
    fun showsTheGivenTitleAndMessageUntilClosed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        TreasureChestInfoDialog.show(
            activity.supportFragmentManager,
            R.string.what_is_my_stickers_chest,
            R.string.what_is_my_stickers_chest_body
        )
        // Lets the posted fragment transaction run, so the dialog exists before it is looked up.
        ShadowLooper.idleMainLooper()

        // The dialog is found under the tag InfoDialog, so show has to add it with that tag.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("InfoDialog") as TreasureChestInfoDialog).requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.what_is_my_stickers_chest), dialog.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(activity.getString(R.string.what_is_my_stickers_chest_body), dialog.findViewById<TextView>(R.id.messageTv).text.toString())

        dialog.findViewById<ImageButton>(R.id.ibClose).performClick()
        // Dismissal is also posted, so the looper runs again before the check.
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
    }
}
