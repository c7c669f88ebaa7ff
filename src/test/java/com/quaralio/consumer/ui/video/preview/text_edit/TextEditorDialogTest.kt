/*
 * Shows TextEditorDialog on a bare AppCompatActivity, drives its views by id, and checks either
 * what it hands back or what its input then holds. Each test shows the dialog, runs the pending
 * fragment transactions and idles the main looper, in that order, before calling requireView,
 * which throws until the dialog's view exists.
 */
package com.quaralio.consumer.ui.video.preview.text_edit

import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.textedit.widgets.EditableStyles
import com.quaralio.R
import com.quaralio.consumer.watch.untilDone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Text typed and styled in the editor comes back to the preview as a text layer's style. */
@RunWith(RobolectricTestRunner::class)
class TextEditorDialogTest {

    @Test
    fun typedAndStyledTextIsHandedBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var edited: EditableStyles? = null
        // The style is kept only when the second argument is above zero; otherwise edited stays
        // null and the wait below never ends.
        val editor = TextEditorDialog(null) { style, width, _ -> if (width > 0) edited = style }
        editor.show(activity.supportFragmentManager, "text")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val view = editor.requireView()

        view.findViewById<EditText>(R.id.etInput).setText("Hello")
        view.findViewById<ImageView>(R.id.btnAlignment).performClick()
        view.findViewById<ImageView>(R.id.btnBackground).performClick()
        val colors = view.findViewById<RecyclerView>(R.id.rvColors)
        // RecyclerView binds no holders until it is measured and laid out; without this the lookup
        // returns null and the !! throws.
        colors.measure(0, 0); colors.layout(0, 0, 1080, 200)
        colors.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        view.findViewById<TextView>(R.id.btnDone).performClick()
        untilDone { edited != null }

        val style = edited!!
        // One list, so that a failure prints all five fields together; the colour is compared as
        // its hex string.
        assertEquals(listOf("Hello", TextAlign.LEFT, TextBackground.FILL, "#FE5252", -1),
            listOf(style.text, style.textAlign, style.textBackground, style.colorId, style.fontId))
    }

    @Test
    fun aLineTypedToTheInputsWidthBreaksOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val editor = TextEditorDialog(null) { _, _, _ -> }
        editor.show(activity.supportFragmentManager, "text")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val input = editor.requireView().findViewById<EditText>(R.id.etInput)
        // 16 characters repeated 60 times gives one 960-character line.
        val line = "Happy birthday! ".repeat(60)

        input.setText(line)

        // Exactly one newline, at the end, with the text before it unchanged.
        assertEquals(line + "\n", input.text.toString())
    }
}
