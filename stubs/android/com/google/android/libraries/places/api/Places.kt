// Stand-in for the old Google Places API (com.google.android.libraries.places, not served here; the
// served places 6.x has another API). Places hands out the stand-in client, which answers from a
// small list of made-up places (see MadeUpPlacesClient).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.MadeUpPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /** Throws IllegalStateException before initialize. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return MadeUpPlacesClient(context.applicationContext)
    }
}
