/*
 * Shows a PIN as a row of single-character text fields, one per child of the inflated layout, and
 * reports the joined code as the user types. Every field shares this view as its text watcher and
 * editor-action listener, and gets its own PinKeyListener with its index. beforeTextChanged
 * records the field's old text, and afterTextChanged keeps one character per field, moves focus
 * forward and notifies the code listener. setCode fills the fields one character each, which runs
 * the same watcher path.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.model.feed.PinKeyListener
import com.quaralio.R

class PINView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), TextWatcher, TextView.OnEditorActionListener {
    lateinit var editTextArray: Array<EditText>
    private var doneListener: ImeDoneListener? = null
    private var codeChangedListener: CodeChangedListener? = null
    /**
     * Old text of whichever field is about to change, captured in beforeTextChanged; one value
     * serves all fields because they share this watcher.
     */
    private var previousText: String? = null

    init {
        LinearLayout.inflate(context, R.layout.lite_view_pin, this)

        // Every child is cast to EditText, so the layout must hold only EditTexts; the array index
        // follows child order and is the index handed to PinKeyListener.
        editTextArray = Array<EditText>(childCount) { i ->
            (getChildAt(i) as EditText).apply {
                addTextChangedListener(this@PINView)
                setOnKeyListener(PinKeyListener(i, this@PINView))
                setOnEditorActionListener(this@PINView)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        for (i in editTextArray.indices) {
            // Identity comparison finds which field's Editable changed, since one watcher serves
            // all fields.
            if (s === editTextArray[i].editableText) {
                if (s?.isBlank() == false) {
                    // Example: a field holds "3" and "7" is typed after it, giving "37"; the last
                    // char "7" differs from previousText "3", so "7" is kept. Typed before it,
                    // giving "73", the last char equals "3", so "7" is kept instead.
                    if (s.length >= 2) {
                        // If multiple chars were entered, keep only the last character
                        var charToKeep: String = s.toString().substring(s.length - 1, s.length)

                        // If the last char is the text that was there before, keep the part in front of it instead
                        if (charToKeep == previousText) {
                            charToKeep = s.toString().substring(0, s.length - 1)
                        }

                        editTextArray[i].apply {
                            // setText re-enters afterTextChanged with one character, which takes
                            // the single-character branch to move focus and report the code.
                            setText(charToKeep)

                            // If it is last element, set selection to the end
                            if (i == editTextArray.size - 1) {
                                setSelection(this.length())
                            }
                        }
                    } else {
                        // only one char, move focus to next
                        if (i != editTextArray.size - 1) {
                            editTextArray[i + 1].apply {
                                requestFocus()
                                setSelection(this.length())
                            }
                        }
                        codeChangedListener?.onCodeChanged(getCode())
                    }
                } else {
                    // An empty or blank field still reports the code but leaves focus where it is.
                    codeChangedListener?.onCodeChanged(getCode())
                    return
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Empty fields add nothing, so fields "1", "", "3" give "13" and positions are not kept.
     */
    fun getCode() : String {
        return StringBuilder().apply {
            for (i in editTextArray.indices) {
                val v = editTextArray[i]
                append(v.text?.toString() ?: "")
            }
        }.toString()
    }

    fun setCode(code:String) {
        // Skips rewriting the fields, and the watcher calls that would follow, when the code is
        // unchanged.
        if (code == getCode()) {
            return
        }

        for (i in editTextArray.indices) {
            // Example: "12" into four fields gives "1", "2", "", ""; characters beyond the field
            // count are dropped.
            val c =
                if (i > code.length - 1) {
                    ""
                } else {
                    code.substring(i, i + 1)
                }

            editTextArray[i].setText(c)
        }
    }

    fun setListener(listener: ImeDoneListener?) {
        doneListener = listener
    }

    fun setOnCodeChangedListener(onCodeChangedListener: CodeChangedListener?) {
        codeChangedListener = onCodeChangedListener
    }

    /**
     * ImeDoneListener attaches to PINView
     * Used to decide what should be done when user presses the Ime(keyboard) 'Done' button
     * by returning boolean
     */
    interface ImeDoneListener {
        fun onImeDone() : Boolean
    }

    /**
     * CodeChangedListener attaches to PINView
     * Receives the current code whenever the user changes it
     */
    interface CodeChangedListener {
        fun onCodeChanged(code:String)
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when(actionId) {
            // With no listener set, false reports the action as not handled.
            EditorInfo.IME_ACTION_DONE -> return doneListener?.onImeDone() ?: false

            EditorInfo.IME_ACTION_NEXT -> {
                // Moves to the field on the right; the last field has none, so focus stays but the
                // action is still consumed.
                v.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                return true
            }
        }
        return false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabling the LinearLayout alone leaves its children editable, so each field is switched
        // too.
        for (edit in editTextArray) {
            edit.isEnabled = enabled
        }
    }
}
