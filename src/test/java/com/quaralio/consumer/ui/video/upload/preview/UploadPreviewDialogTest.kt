/*
 * Shows UploadPreviewDialog in a Robolectric activity with arguments for an unselected video whose
 * id is 7, taps its SelectVideoCheck, and checks that the selection listener got the id and the
 * check's label changed. The dialog must be shown, its transaction run and the main looper idled,
 * in that order, before its view can be looked up.
 */
package com.quaralio.consumer.ui.video.upload.preview

import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.SelectVideoCheck
import d.a.b.a.a.a.progress.ProgressCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A gallery video previewed full screen is selected from its check. */
@RunWith(RobolectricTestRunner::class)
class UploadPreviewDialogTest {

    @Test
    fun theCheckSelectsThePreviewedVideo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val selectedIds = mutableListOf<Long>()
        val preview = UploadPreviewDialog().apply {
            // The video URI and item_id both carry 7, and is_selected false means the first tap is
            // a select.
            arguments = bundleOf("content_uri_key" to MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("7").build(),
                "is_selected" to false, "item_id" to 7L)
            // ProgressCallback is used as a single-method lambda that records each id the dialog
            // passes, so the final assertion also shows the listener fired exactly once.
            selectionListener = ProgressCallback { selectedIds += it }
        }
        preview.show(activity.supportFragmentManager, "preview")
        activity.supportFragmentManager.executePendingTransactions()
        // Idling lets work the dialog posted to the main thread run before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        val check = preview.requireView().findViewById<SelectVideoCheck>(R.id.vCheck)

        check.performClick()

        // One tap gives exactly one entry, the previewed item's id.
        assertEquals(listOf(7L), selectedIds)
        assertEquals("Selected", check.findViewById<TextView>(R.id.tvStatus).text.toString())
    }
}
