/*
 * Opens CommentActionMenuFragment twice in the same activity, once to tap copy and once to tap
 * delete. Both sheets share one delete flag, so the copy step can show that copying never triggers
 * the delete. After each tap the main looper is idled so the sheet's dismissal has run before
 * isAdded is checked.
 */
package com.quaralio.consumer.watch

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.quaralio.R
import com.quaralio.consumer.ui.video.comments.CommentActionMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A comment's action sheet copies its text, or hands the delete to its listener, then closes. */
@RunWith(RobolectricTestRunner::class)
class CommentActionMenuTest {

    /**
     * Running the pending transactions makes the sheet's view available at once, so callers can
     * use requireView straight after.
     */
    private fun open(activity: AppCompatActivity, onDelete: () -> Unit): CommentActionMenuFragment {
        val sheet = CommentActionMenuFragment().apply {
            // do_show_delete_comment true is why the delete row is asserted VISIBLE later.
            arguments = bundleOf("comment_text" to "Nice run @ben", "do_show_delete_comment" to true)
            onDeleteListener = onDelete
        }
        sheet.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        return sheet
    }

    @Test
    fun copyPutsTheCommentOnTheClipboardAndDeleteGoesToTheListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var deleted = false

        val copySheet = open(activity) { deleted = true }
        copySheet.requireView().findViewById<View>(R.id.copy).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is read back from the system clipboard's first clip item.
        assertEquals("Nice run @ben", clipboard.primaryClip!!.getItemAt(0).text)
        assertFalse(copySheet.isAdded)
        assertFalse(deleted)

        // A new sheet is opened because the copy tap dismissed the first one.
        val deleteSheet = open(activity) { deleted = true }
        val delete = deleteSheet.requireView().findViewById<View>(R.id.deleteComment)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(deleted)
        assertFalse(deleteSheet.isAdded)
    }
}
