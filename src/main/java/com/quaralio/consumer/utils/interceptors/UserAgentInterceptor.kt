/*
 * Sets one User-Agent header on every outgoing request, built from the app label, package name,
 * SDK level and device name. The device name and the full string are computed lazily, once per
 * interceptor, and then reused.
 */
package com.quaralio.consumer.utils.interceptors

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response

class UserAgentInterceptor(context: Context) : Interceptor {

    private val deviceName: String by lazy {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. If the model already contains the maker, only the model is
        // used; otherwise it is maker then model, e.g. "acme" and "X1" give "Acme X1".
        if (model.contains(manufacturer)) {
            capitalizeWords(model)
        } else capitalizeWords(manufacturer) + " " + model
    }

    private val userAgent: String by lazy {
        // Format: "<label>/com.quaralio.consumer (<package>; Android SDK <n>) <device>". Uses
        // the plain label when no label resource is set.
        StringBuilder().append(context.applicationInfo.let { if (it.labelRes == 0) it.nonLocalizedLabel.toString() else context.getString(it.labelRes) })
            .append('/').append("com.quaralio.consumer ")
            .append('(').append(context.packageName).append("; ").append("Android SDK ")
            .append(Build.VERSION.SDK_INT).append(") ").append(deviceName).toString()
    }

    private fun capitalizeWords(phrase: String): String {
        if (phrase.isEmpty()) return phrase
        val phraseArray = phrase.toCharArray()
        val builder = StringBuilder()
        // next starts true and is set again after whitespace, so each word's first letter is
        // upper-cased: "acme labs" becomes "Acme Labs". Characters that are not letters leave next
        // set, so "2go" becomes "2Go".
        var next = true
        for (ch in phraseArray) {
            if (next && ch.isLetter()) {
                builder.append(ch.uppercaseChar())
                next = false
            } else {
                if (ch.isWhitespace()) {
                    next = true
                }
                builder.append(ch)
            }
        }
        return builder.toString()
    }

    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        val userAgentHeaders = request.headers.newBuilder().apply {
            // Removing first leaves the request with exactly one User-Agent value, replacing any
            // set earlier.
            removeAll("User-Agent")
            add("User-Agent", userAgent)
        }.build()

        return chain.proceed(
            request.newBuilder()
                .headers(userAgentHeaders)
                .build()
        )
    }
}
