/*
 * Supplies the network country ISO code in upper case as the label, or an empty string when the
 * service or code is null.
 */
package com.quaralio.consumer.utils

import android.content.Context
import android.telephony.TelephonyManager
import app.feature.common.Labeled

class SurpriseTelephonyManagerImp(private val context: Context) : Labeled {
    private val telephonyManager by lazy {
        context.getSystemService(TelephonyManager::class.java)
    }

    override fun getLabel(): String {
        return telephonyManager?.networkCountryIso?.toUpperCase() ?: ""
    }
}
