/*
 * Drives PINView through its editTextArray fields. The tests type into the fields, key them or
 * send editor actions, then check getCode, which field has focus and what the listeners heard. The
 * code-changed listener is registered in init, before any test runs, so codes holds every code
 * reported since construction, in order. setCode shows that there are six fields.
 */
package com.quaralio.lite_android.ui.view

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in code: one digit a field, read together as one code. */
@RunWith(RobolectricTestRunner::class)
class PINViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val pin = PINView(activity, null).also { activity.setContentView(it) }
    /**
     * Holds every code passed to onCodeChanged, in call order, so whole sequences can be compared.
     */
    private val codes = mutableListOf<String>()

    init {
        pin.setOnCodeChangedListener(object : PINView.CodeChangedListener {
            override fun onCodeChanged(code: String) {
                codes += code
            }
        })
    }

    @Test
    fun typingADigitInEachFieldBuildsTheCodeAndMovesOn() {
        "1234".forEachIndexed { i, digit -> pin.editTextArray[i].setText(digit.toString()) }

        assertEquals("1234", pin.getCode())
        // The listener fires once per digit with the code built so far: "1", then "12", and so on.
        assertEquals(listOf("1", "12", "123", "1234"), codes)
        // After the fourth digit, focus has moved on to the fifth field, at index 4.
        assertTrue(pin.editTextArray[4].isFocused)
    }

    @Test
    fun aSecondDigitInAFieldKeepsOnlyTheNewOne() {
        val field = pin.editTextArray[0]
        field.setText("3")
        // append makes the field's text "35". The view keeps only the newly typed 5, so the code
        // is "5".
        field.append("5")
        assertEquals("5", pin.getCode())

        // Typed in front of the old digit: the new one is the first character.
        field.text.insert(0, "7")
        assertEquals("7", pin.getCode())
    }

    @Test
    fun setCodeFillsTheFieldsAndDeleteStepsBack() {
        pin.setCode("42")
        // setCode("42") fills the first two fields one digit each and leaves the other four empty.
        assertEquals(listOf("4", "2", "", "", "", ""), pin.editTextArray.map { it.text.toString() })

        // DEL on the empty third field moves focus back to the second one.
        pin.editTextArray[2].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(pin.editTextArray[1].isFocused)
    }

    @Test
    fun theKeyboardsDoneCallsTheListenerAndNextMovesOn() {
        var done = 0
        pin.setListener(object : PINView.ImeDoneListener {
            // Returns true and counts each call, so the assertion can check that the listener ran
            // exactly once.
            override fun onImeDone() = true.also { done++ }
        })
        // IME_ACTION_DONE on the last field reaches the ImeDoneListener.
        pin.editTextArray[5].onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(1, done)

        shadowOf(Looper.getMainLooper()).idle() // laid out: the next field is found to the right
        pin.editTextArray[0].requestFocus()
        // NEXT on the first field moves focus to the second, which is the field to its right after
        // layout.
        pin.editTextArray[0].onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(pin.editTextArray[1].isFocused)
    }
}
