/*
 * An email field that, on every text change, reports the current address and whether it passes
 * isValidEmail to the UserStateListener. The same change shows the clear button only while the
 * field holds text; tapping it empties the field. setData pre-fills the field from ReceiverData,
 * puts the cursor at the end and opens the keyboard. Child views are cached through
 * findCachedView.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.isValidEmail
import app.common.withOpenedKeyBoard as showKeyboardWithFocus
import app.surprise.price.ReceiverData
import app.ui.widgets.InputView
import app.ui.widgets.UserStateListener
import com.quaralio.R

internal class InputEmailView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), InputView {

    private val viewCache = hashMapOf<Int, View>()

    /**
     * Assigned after construction; text changes made while it is null are not reported.
     */
    var listener: UserStateListener? = null

    init {
        inflate(context, R.layout.input_email_view, this)

        (findCachedView(R.id.editText) as EditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Reads the field through the email property rather than s, so null text is
                    // reported as an empty string.
                    val email = email
                    listener?.onUserUpdated(
                        email,
                        email.isValidEmail()
                    )
                    (findCachedView(R.id.clearBtn) as AppCompatImageView).visibility =
                        if (s.isNullOrEmpty()) View.GONE else VISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        (findCachedView(R.id.clearBtn) as AppCompatImageView).setOnClickListener {
            (findCachedView(R.id.editText) as EditText).setText("")
        }
    }

    /**
     * Never null: missing text yields an empty string.
     */
    val email: String
        get() = (findCachedView(R.id.editText) as EditText).text?.toString().orEmpty()

    /**
     * Returns the receiver value when its type is the one this view edits, else an empty string
     */
    private fun getDefaultType(data: ReceiverData): String {
        // For example, type ordinal 0 with receiverValue null gives an empty string, and any other
        // ordinal or a null type also gives an empty string.
        return data.receiverValueType?.takeIf { it.ordinal == 0 }
            ?.let { data.receiverValue.orEmpty() }
            .orEmpty()
    }

    /**
     * Replacing the text fires the watcher, so the listener is notified with the pre-filled value.
     */
    override fun setData(data: ReceiverData) {
        setText(
            text = getDefaultType(data)
        )
    }

    private fun setText(text: String) {
        (findCachedView(R.id.editText) as EditText).apply {
            setText(text)
            // Moves the cursor past the last character, e.g. to index 6 for a six-character
            // address.
            setSelection(text.length)
            showKeyboardWithFocus()
        }
    }

    /**
     * Caches each view after its first findViewById lookup.
     */
    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }
}
