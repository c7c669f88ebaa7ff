/*
 * Gives subclasses one Gson instance, resolved lazily from Koin under the "GSON" qualifier.
 */
package com.quaralio.lite_android.database.converters

import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

open class GsonConverter : KoinComponent {

    val gson: Gson by inject(qualifier = named("GSON"))

}
