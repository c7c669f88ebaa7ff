// Stand-in for the old Google Places API's prediction models (com.google.android.libraries.places,
// not served here): what the stand-in client answers a search or a current-place request with.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

enum class TypeFilter { CITIES }

/** A place that matches a search: its name (primary text) and where it is (secondary text). */
class AutocompletePrediction internal constructor(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val query: String,
) {
    /** The name, with the searched text in the given style. */
    fun getPrimaryText(matchStyle: CharacterStyle?): SpannableString = styled(primaryText, matchStyle)

    fun getSecondaryText(matchStyle: CharacterStyle?): SpannableString = styled(secondaryText, matchStyle)

    private fun styled(text: String, matchStyle: CharacterStyle?) = SpannableString(text).apply {
        val at = text.indexOf(query, ignoreCase = true)
        if (matchStyle != null && query.isNotEmpty() && at >= 0) {
            setSpan(CharacterStyle.wrap(matchStyle), at, at + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** A place near the device, nearest first. */
class PlaceLikelihood internal constructor(val place: Place)
