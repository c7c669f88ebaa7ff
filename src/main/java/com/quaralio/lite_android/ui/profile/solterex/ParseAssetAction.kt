/*
 * Reads a bundled JSON asset, turns it into solterex data through a custom Gson deserializer, and
 * sets the result on the given LiveData. The stream and reader are closed by their use blocks even
 * when parsing fails. Any exception is logged and swallowed, leaving the LiveData as it was.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.content.Context
import android.util.Log
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexData
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import androidx.lifecycle.MutableLiveData

class ParseAssetAction(private val context: Context, private val liveData: MutableLiveData<SolterexData>) {
    /**
     * The return value is either the last log call's Int or Unit, not the parsed data, so callers
     * have to read the result from the LiveData.
     */
    suspend fun parseAsset(): Any {
        Log.d("SolterexViewModel", "parseAsset: start")
        return try {
            context.assets.open("full_solterex_assets.json").use { inputStream ->
                JsonReader(inputStream.reader()).use { reader ->
                    val gson = GsonBuilder()
                    gson.registerTypeAdapter(SolterexData::class.java, SolterexDeserializer())
                    val data = gson.create().fromJson<SolterexData>(reader, SolterexData::class.java)
                    // The value is assigned directly rather than posted, so this line must run on
                    // the main thread.
                    liveData.value = data
                    Log.d("SolterexViewModel", "parseAsset: END ${liveData.value}")
                }
            }
            Log.d("SolterexViewModel", "parseAsset: end ${liveData.value}")
        } catch (e: Exception) {
            Log.d("SolterexViewModel", "parseAsset: exception $e ")
            e.printStackTrace()
        }
    }
}
