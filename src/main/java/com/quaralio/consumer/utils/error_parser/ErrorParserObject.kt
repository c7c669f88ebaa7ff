/*
 * Turns a failed call into one display string. parse maps the throwable to keys with message
 * codes: server errors and unreadable bodies give "unknown" under "base", timeouts and unresolved
 * hosts give "no_internet", and other HTTP errors read the body's JSON "errors" object. Entries
 * under "base" go to the general formatter and the rest go to the precise one. The formatted lines
 * are capitalized and joined with newlines.
 */
package com.quaralio.consumer.utils.error_parser

import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.get
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import java.nio.charset.Charset

object ErrorParserObject : KoinComponent {
     /**
      * Resolved from Koin on first use; NONE skips locking, so concurrent first calls may each
      * resolve it.
      */
     private val errorParser: ErrorParser by lazy(LazyThreadSafetyMode.NONE) { get<ErrorParser>() }

     fun parse(error: Throwable): String {
        val errorMessages: Map<String, List<String>> = when (error) {
            is HttpException -> if (error.code() >= 500) {
                mapOf("base" to arrayListOf("unknown"))
            } else {
                error.response()
                    ?.errorBody()
                    ?.source()
                    ?.run {
                        // Buffers the whole body and reads a clone, so the source's buffer is not
                        // consumed.
                        request(Long.MAX_VALUE)
                        buffer.clone().readString(Charset.forName("UTF-8"))
                    }?.let { errorBody ->
                        val resultMap: MutableMap<String, List<String>> = mutableMapOf()
                        // If "errors" is missing or a value is not an array, "base" → "unknown" is
                        // added; keys read before the failure stay in the map.
                        try {
                            val errorJson = JSONObject(errorBody).getJSONObject("errors")
                            errorJson.keys().forEach { key ->
                                val resultList = mutableListOf<String>()
                                val array = errorJson.getJSONArray(key)
                                repeat(array.length()) { i ->
                                    resultList.add(array.getString(i))
                                }
                                resultMap[key] = resultList
                            }
                        } catch (e: Throwable) {
                            resultMap["base"] = listOf("unknown")
                        }
                        resultMap
                    } ?: mapOf("base" to arrayListOf("unknown"))
            }
            is InterruptedIOException, is UnknownHostException -> mapOf("base" to listOf("no_internet"))
            else -> {
                mapOf("base" to listOf("unknown"))
            }
        }
        val generalMap = errorMessages.filter {
            it.key == "base"
        }

        val preciseMap = errorMessages.filter {
            it.key != "base"
        }

        val generalError = errorParser.generalErrorLocalizer.format(generalMap)
        val preciseError = errorParser.preciseErrorLocalizer.format(preciseMap)
        // General lines come first, then precise ones; each line gets its first letter upper-cased
        // in the configured locale.
        return (generalError + preciseError).joinToString("\n") {
            it.capitalize(errorParser.locale)
        }
    }

}
