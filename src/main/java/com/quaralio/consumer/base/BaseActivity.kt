/*
 * Base activity whose coroutine scope follows its own lifecycle. onCreate registers the
 * UiCoroutineScope as an observer, so coroutines launched from the activity run on Main and are
 * cancelled on destroy. Koin lookups use the global context, and observe binds LiveData to this
 * activity while skipping null values.
 */
package com.quaralio.consumer.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

abstract class BaseActivity : AppCompatActivity(), KoinComponent, CoroutineScope, LifecycleObserver {
    private val uiScope = UiCoroutineScope()

    init {
        // Loads the compat delegate class, then sets its shared resource flag
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(uiScope)
    }

    fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        // Passing the activity as lifecycle owner stops delivery once it is destroyed.
        this.observe(this@BaseActivity, ObserverAdapter(observer))
    }

    override val coroutineContext: CoroutineContext
        get() = uiScope.coroutineContext
}
