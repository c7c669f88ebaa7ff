package com.quaralio.lite_android.network.adapter.error

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A call whose unsuccessful responses become errors: a body with "error" or "errors" gives a
 * FromServerError (its message is the "error" text, else the first message of the "errors" map,
 * else the whole body; its errors that map), any other body a ServerError with the status code.
 */
class CallWithErrorHandling<T>(private val delegate: Call<T>, private val gson: Gson) : Call<T> {

    override fun execute(): Response<T> {
        val response = delegate.execute()
        if (!response.isSuccessful) throw errorOf(response)
        return response
    }

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) callback.onResponse(this@CallWithErrorHandling, response)
                else callback.onFailure(this@CallWithErrorHandling, errorOf(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(this@CallWithErrorHandling, t)
            }
        })
    }

    private fun errorOf(response: Response<T>): Throwable {
        val body = response.errorBody()?.string().orEmpty()
        val json = try {
            gson.fromJson(body, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
        if (json == null || !(json.has("error") || json.has("errors"))) return ServerError(response.code())
        val error = json.get("error")?.takeIf { it.isJsonPrimitive }?.asString
        val errors = json.get("errors")?.takeIf { it.isJsonObject }?.let { gson.fromJson<Map<String, Any>>(it, Map::class.java) }
        val first = (errors?.values?.firstOrNull() as? List<*>)?.firstOrNull() as? String
        return FromServerError(error ?: first ?: body, response.code(), null, errors)
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<T> = CallWithErrorHandling(delegate.clone(), gson)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
