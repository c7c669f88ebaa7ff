package com.quaralio.consumer.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import m1.b.c.e
import m1.b.c.g
import m1.b.h.v0
import m1.e.c
import m1.q.o
import y1.e.b.a_2
import y1.e.b.b

abstract class BaseActivity : e(), b, CoroutineScope, o {
    private val uiScope = UiCoroutineScope()

    init {
        // Loads the compat delegate class, then sets its shared resource flag
        val delegates: c<WeakReference<g>> = g.a
        v0.a = true
    }

    override fun getKoin(): a_2 {
        return y1.b.f.d.a.c.C()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.a(uiScope)
    }

    fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        // Wrapped in ObserverAdapter, so the lambda never receives null values.
        this.observe(this@BaseActivity, ObserverAdapter(observer))
    }

    /**
     * Everything launched from the activity shares uiScope's job on the Main dispatcher, so
     * cancelling that job stops all of it.
     */
    override val coroutineContext: CoroutineContext
        get() = uiScope.coroutineContext
}
