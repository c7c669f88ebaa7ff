package com.quaralio.consumer.prefs

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.prefs2.TypedPreferences

/**
 * The value stored under key, followed while observed; defaultValue when nothing is stored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.liveData(key: String, defaultValue: T): LiveData<T> =
    TypedPreferences(this, defaultValue, key, this, key, defaultValue) as LiveData<T>
