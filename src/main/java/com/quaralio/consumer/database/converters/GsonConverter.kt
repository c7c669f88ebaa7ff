/*
 * Gives each converter instance one Gson, built lazily on the first getGson call.
 */
package com.quaralio.consumer.database.converters

import com.google.gson.Gson

open class GsonConverter {
    private val gsonLazy = lazy { Gson() }

    fun getGson(): Gson {
        return gsonLazy.value
    }
}
