/*
 * Reads the bundled solterex JSON asset, decodes it into SolterexData with a custom deserializer,
 * and posts the result to the given LiveData. Any exception is caught and only printed, so on
 * failure the LiveData keeps its earlier value.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.quaralio.consumer.ui.profile.solterex.model.SolterexData
import com.quaralio.consumer.ui.profile.solterex.model.SolterexDeserializer
import kotlinx.coroutines.CoroutineScope
import java.io.InputStreamReader

suspend fun CoroutineScope.parseAsset(context: Context, owner: MutableLiveData<SolterexData>) {
    try {
        // use closes the reader and the asset stream even when decoding throws.
        context.assets.open("full_solterex_assets.json").use { inputStream ->
            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                val gson: Gson = GsonBuilder()
                    .registerTypeAdapter(SolterexData::class.java, SolterexDeserializer())
                    .create()
                val imagesObject: SolterexData =
                    gson.fromJson(reader, SolterexData::class.java)
                // postValue may be called off the main thread, and observers receive the value
                // later on the main thread.
                owner.postValue(imagesObject)
            }
        }
        Log.d("SolterexViewModel", "parseAsset: END ")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
