// Stand-in for the old Google Places API's autocomplete widget (com.google.android.libraries.places,
// not served here). IntentBuilder starts AutocompleteActivity: a search field over the made-up places
// (see MadeUpPlacesClient) that match it; picking one finishes with RESULT_OK and the place, with the
// fields asked for, which getPlaceFromIntent reads back. Back finishes with RESULT_CANCELED.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_FIELDS = "com.google.android.libraries.places.FIELDS"
    internal const val EXTRA_MODE = "com.google.android.libraries.places.MODE"
    internal const val EXTRA_PLACE = "com.google.android.libraries.places.PLACE"

    /**
     * Takes only the mode and fields: the library builder's setters, such as setInitialQuery or
     * setTypeFilter, are absent, so the search runs with no type filter.
     */
    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_MODE, mode.name)
            .putStringArrayListExtra(EXTRA_FIELDS, ArrayList(fields.map { it.name }))
    }

    /** The place an AutocompleteActivity result holds; IllegalArgumentException when it holds none. */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place =
        intent.getParcelableExtra(EXTRA_PLACE) ?: throw IllegalArgumentException("The intent holds no place.")
}

class AutocompleteActivity : Activity() {
    private val predictions = mutableListOf<AutocompletePrediction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = Places.createClient(this)
        val fields = intent.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS).orEmpty().map { Place.Field.valueOf(it) }
        val shown = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        val search = EditText(this).apply { isSingleLine = true }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val request = FindAutocompletePredictionsRequest.builder().setQuery(s?.toString()).build()
                client.findAutocompletePredictions(request).addOnSuccessListener { response ->
                    predictions.clear()
                    predictions += response.autocompletePredictions
                    shown.clear()
                    shown.addAll(predictions.map { "${it.getPrimaryText(null)}, ${it.getSecondaryText(null)}" })
                }
            }
        })
        val list = ListView(this).apply { adapter = shown }
        // A failed fetch is dropped and the activity stays open, where the library's widget
        // finishes with AutocompleteActivity.RESULT_ERROR and a status for
        // Autocomplete.getStatusFromIntent, which this stub lacks.
        list.setOnItemClickListener { _, _, position, _ ->
            client.fetchPlace(FetchPlaceRequest.builder(predictions[position].placeId, fields).build())
                .addOnSuccessListener { response ->
                    setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, response.place))
                    finish()
                }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        })
    }
}
