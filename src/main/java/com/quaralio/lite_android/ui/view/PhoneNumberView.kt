/*
 * Combines a country-code dropdown and a number field into one phone input that reports the joined
 * number to an optional listener. Construction builds the country list from the platform's locales
 * and presets the dropdown from the network country or the default locale. It then attaches the
 * selection handler and a text watcher, which both report through fullPhoneNumber. fullPhoneNumber
 * indexes countries by spinner position, so the list and the adapter rows must stay in the same
 * order.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

import app.animation.PhoneNumberParser
import app.BindingAdapters.dpToPx as toPixels

import com.quaralio.R

import io.michaelrocks.libphonenumber.android.NumberParseException

import java.util.Locale

class PhoneNumberView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), AdapterView.OnItemSelectedListener {

    var onPhoneNumberChangedListener: OnPhoneNumberChangedListener? = null


    /**
     * countryCode holds a region code such as "US"; phoneNumberCode holds the calling code with a
     * plus, such as "+1".
     */
    data class CountryCodeItem(val countryCode: String, val phoneNumberCode: String)

    private val countries: List<CountryCodeItem> = getAllCountriesList()

    init {
        inflate(context, R.layout.lite_view_phone_number, this)

        val spinner = findViewById<AppCompatSpinner>(R.id.countryCodeSpinner)

        // The dropdown height of AppCompatSpinner is only reachable through its private popup
        try {
            val popupField = AppCompatSpinner::class.java.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popup = popupField.get(spinner)

            // A missing field lands in the catch, which only logs. In that case, and for any other
            // popup type, the dropdown keeps its default height.
            if (popup is ListPopupWindow) {
                popup.setHeight(toPixels(300))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /**
         * Rows read like "US +1" in countries order, so a spinner position is also an index into
         * countries.
         */
        val displayItems = countries.map { "${it.countryCode} ${it.phoneNumberCode}" }

        val adapter = ArrayAdapter(context, R.layout.lite_item_country_code_spinner, displayItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        val tm = context.getSystemService(TelephonyManager::class.java)

        var simReady: String? = null
        var simCountryIso: String? = null

        if (tm != null) {
            simReady = tm.networkCountryIso
            if (simReady != null) {
                // The network country is only used when the phone is not CDMA and it is not blank
                if (!(tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA && !simReady.isBlank())) {
                    simReady = null
                }

                if (simReady != null) {
                    simCountryIso = simReady
                } else {
                    simCountryIso = Locale.getDefault().country
                }
            } else {
                simCountryIso = Locale.getDefault().country
            }
        } else {
            simCountryIso = Locale.getDefault().country
        }

        /**
         * Every branch above assigns simCountryIso, so the assertion holds. Uppercasing lets a
         * lower-case network code such as "us" match "US" in the list.
         */
        val desiredCountryCode = simCountryIso!!.uppercase(Locale.ROOT)
        var selectedIndex = countries.indexOfFirst { country -> country.countryCode == desiredCountryCode }

        /**
         * For a region not in the list, such as an empty default country, the US row is chosen.
         */
        if (selectedIndex < 0) {
            countries.forEachIndexed { i, country ->
                if (country.countryCode == Locale.US.country) {
                    selectedIndex = i
                    return@forEachIndexed
                }
            }
        }
        spinner.setSelection(selectedIndex)

        spinner.onItemSelectedListener = this
        val editText = findViewById<EditText>(R.id.phoneNumberEditText)
        editText.addTextChangedListener(PhoneNumberTextWatcher())
    }

    /**
     * Pairs each distinct non-empty locale region with "+" and its calling code from the phone
     * number library, for example "US" to "+1". The first locale seen for a region wins, and the
     * result is sorted by region code.
     */
    private fun getAllCountriesList(): List<CountryCodeItem> {
        val locales = Locale.getAvailableLocales()
        val countryMap = mutableMapOf<String, String>()

        for (locale in locales) {
            val country = locale.country
            if (country.isNotEmpty() && !countryMap.containsKey(country)) {
                countryMap[country] = buildString {
                    append('+')
                    append(PhoneNumberParser.getPhoneNumberUtil().getCountryCodeForRegion(country))
                }
            }
        }

        return countryMap.toSortedMap().map { (country, code) ->
            CountryCodeItem(country, code)
        }
    }

    /**
     * Joins the code and the field text as shown, spaces included, so "+1" and "555 123 4567" give
     * "+1555 123 4567".
     */
    val fullPhoneNumber: String
        get() {
            val spinner = findViewById<Spinner>(R.id.countryCodeSpinner)
            val selectedCountry = countries[spinner.selectedItemPosition]

            val rawNumber = findViewById<EditText>(R.id.phoneNumberEditText)
                .text?.toString()

            return buildString {
                append(selectedCountry.phoneNumberCode)
                append(rawNumber)
            }
        }

    fun setPhoneNumber(phoneNumber: String) {
        val spinner = findViewById<Spinner>(R.id.countryCodeSpinner)

        val selectedCountry = countries[spinner.selectedItemPosition]
        val cleanedNumber = PhoneNumberParser.stripNonDigits(phoneNumber)

        val current = selectedCountry.phoneNumberCode +
                findViewById<EditText>(R.id.phoneNumberEditText).text?.toString().orEmpty()

        val cleanedCurrent = PhoneNumberParser.stripNonDigits(current)

        // For example, "+1 555" against "+1" plus "555" both reduce to "1555", so the field is not
        // rewritten.
        if (cleanedNumber == cleanedCurrent) return

        val (parsedCode, parsedNumber) =
            try {
                // When parsing fails, the code stays null and the raw input goes into the field
                // unchanged, leaving the dropdown as it is.
                val res = PhoneNumberParser.parseNumber(phoneNumber, null)
                ("+${res.countryCode}") to res.nationalNumber.toString()
            } catch (e: NumberParseException) {
                null to phoneNumber
            }

        // The dropdown moves only when the current row's code differs, which keeps a choice among
        // regions sharing a code. Otherwise it takes the first matching row in region order, or
        // stays put if none matches.
        parsedCode?.let { code ->
            if (countries[spinner.selectedItemPosition].phoneNumberCode != code) {
                spinner.setSelection(
                    countries.indexOfFirst { it.phoneNumberCode == code }.takeIf { it >= 0 }
                        ?: spinner.selectedItemPosition
                )
            }
        }

        findViewById<EditText>(R.id.phoneNumberEditText).setText(parsedNumber)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onPhoneNumberChangedListener?.onPhoneNumberChanged(fullPhoneNumber)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // NoOp
    }

    /**
     * View.setEnabled does not reach child views, so both inner controls are switched by hand.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<Spinner>(R.id.countryCodeSpinner).isEnabled = enabled
        findViewById<EditText>(R.id.phoneNumberEditText).isEnabled = enabled
    }

    private inner class PhoneNumberTextWatcher : TextWatcher {

        private var isFormatting = false
        /**
         * Set when an edit removes more characters than it adds; afterTextChanged then skips
         * regrouping, so backspacing over a space is not undone.
         */
        private var isDeleting = false

        override fun afterTextChanged(s: Editable) {
            if (isFormatting || isDeleting) return

            isFormatting = true

            val stripped = PhoneNumberParser.stripNonDigits(s.toString())
            // Clearing and inserting fire this watcher again; isFormatting makes those nested
            // calls return at once and keeps onTextChanged quiet.
            s.clear()

            // One group of three digits for short numbers, otherwise two, then the rest
            val groupCount = if (stripped.length / 3 == 0) 0 else 1
            // Traced: "5551234567" gives "555 123 4567", "12345" gives "123 45", and "55" stays
            // "55". A space is added only when digits follow the group.
            val groups = buildString {
                var i = 0
                when {
                    groupCount >= 0 -> repeat(groupCount + 1) { index ->
                        val part = stripped.substring(i, (i + 3).coerceAtMost(stripped.length))
                        append(part)
                        if (stripped.length - (i + 3) > 0) append(" ")
                        i += 3
                    }
                }
                if (stripped.length > i) {
                    append(stripped.substring(i))
                }
            }

            s.insert(0, SpannableStringBuilder(groups))

            isFormatting = false
        }

        /**
         * This runs before afterTextChanged, so the listener receives the text as typed, before it
         * is regrouped.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isFormatting) {
                onPhoneNumberChangedListener?.onPhoneNumberChanged(fullPhoneNumber)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            isDeleting = count > after
        }
    }

    interface OnPhoneNumberChangedListener {
        fun onPhoneNumberChanged(fullPhoneNumber: String)
    }
}
