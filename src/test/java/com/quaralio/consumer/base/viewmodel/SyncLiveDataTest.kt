package com.quaralio.consumer.base.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quaralio.consumer.watch.untilDone
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lists the favourites and profile screens show: source values are synced in their order. */
@RunWith(RobolectricTestRunner::class)
class SyncLiveDataTest {

    @Test
    fun valuesArePublishedInTheSourcesOrder() {
        val slow = CompletableDeferred<Unit>()
        val source = MutableLiveData(1)
        val synced = SyncLiveData(source) { if (it == 1) slow.await(); it * 10 }
        val shown = mutableListOf<Int>()
        val page = Observer<Int> { shown += it }
        synced.observeForever(page)
        shadowOf(Looper.getMainLooper()).idle()
        source.value = 2
        // the first sync waits suspended, so the second one's ends first
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        slow.complete(Unit)
        untilDone { shown.size == 2 }
        assertEquals(listOf(10, 20), shown)
    }
}
