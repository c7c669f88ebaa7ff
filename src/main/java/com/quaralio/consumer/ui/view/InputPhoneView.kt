/*
 * A phone input that pairs a dialing-code spinner, filled from R.array.DialingCountryCode, with a
 * number field. The spinner's first selection is the entry that starts with the network country
 * ISO code from TelephonyManager. On each text change the combined prefix-and-number string goes
 * to the UserActionListener with a validity flag from Patterns.PHONE. The contacts button sends
 * onDismiss. setData pre-fills the number field when the receiver type ordinal is 2.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.observeTextChanges
import app.common.withOpenedKeyBoard as showKeyboardWithFocus
import app.surprise.price.ReceiverData
import app.ui.widgets.InputView
import app.ui.widgets.UserActionListener
import com.quaralio.R
import java.util.Locale

internal class InputPhoneView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), InputView {

    private val viewCache = hashMapOf<Int, View>()

    /**
     * Declared before the init block, so it is already loaded when countryCodePosition is read
     * during init.
     */
    private val countryCodes = resources.getStringArray(R.array.DialingCountryCode)
    /**
     * May be null, which is why every use below goes through a safe call.
     */
    private val telephonyManager =
        context.getSystemService(TelephonyManager::class.java)

    var listener: UserActionListener? = null

    init {
        inflate(context, R.layout.input_phone_view, this)

        (findCachedView(R.id.phoneCode) as AppCompatSpinner).apply {
            ArrayAdapter.createFromResource(
                context,
                R.array.DialingCountryCode,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                this.adapter = adapter
                // -1 comes back only when no entry matches; the first entry is then selected.
                setSelection(if (countryCodePosition == -1) 0 else countryCodePosition)
            }
        }

        (findCachedView(R.id.editText) as EditText).apply {
            observeTextChanges {
                // Validity is judged on the combined string, which includes the spinner prefix,
                // not on the typed digits alone.
                phone.also {
                    listener?.onUserAction(
                        it,
                        it.isNotEmpty() &&
                                Patterns.PHONE.matcher(it).matches()
                    )
                }
            }
        }

        (findCachedView(R.id.contactsBtn) as AppCompatImageView).setOnClickListener {
            listener?.onDismiss()
        }
    }

    val phone: String
        get() {
            val phoneNumber = (findCachedView(R.id.editText) as EditText).text?.toString().orEmpty()
            // The prefix is the selected entry's text before its first space, or the whole entry
            // when it has no space.
            val prefix = (findCachedView(R.id.phoneCode) as Spinner).selectedItem.toString()
                .substringBefore(" ")
            // For example, prefix "+44" with field "7700" gives "+44 7700", while a field already
            // starting with "+44" is returned as typed.
            return if (phoneNumber.startsWith(prefix)) phoneNumber else "$prefix $phoneNumber"
        }

    /**
     * Recomputed on every read. A null ISO becomes an empty string, and every entry starts with an
     * empty string, so index 0 is returned; -1 is possible only when the array is empty.
     */
    private val countryCodePosition: Int
        get() = countryCodes.indexOfFirst {
            it.startsWith(
                telephonyManager?.networkCountryIso?.uppercase(Locale.getDefault()).orEmpty()
            )
        }

    override fun setData(data: ReceiverData) {
        setText(
            text = getDefaultType(data)
        )
    }

    /**
     * Returns the receiver value when its type is the one this view edits, else an empty string
     */
    private fun getDefaultType(data: ReceiverData): String {
        // Only the text before the first space is kept, e.g. "123 456" gives "123"; other ordinals
        // or a null type give an empty string.
        return data.receiverValueType?.takeIf { it.ordinal == 2 }
            ?.let { data.receiverValue?.substringBefore(" ").orEmpty() }
            .orEmpty()
    }

    private fun setText(text: String) {
        (findCachedView(R.id.editText) as EditText).apply {
            setText(text)
            setSelection(text.length)
            // Focuses the field and opens the keyboard after the cursor is placed at the end.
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
