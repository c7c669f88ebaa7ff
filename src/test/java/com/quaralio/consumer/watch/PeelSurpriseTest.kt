package com.quaralio.consumer.watch

import app.database.DatabaseHolder
import app.net.api.CouponApi
import app.net.api.SurpriseService
import app.surprise2.ServiceHolder
import app.surprise2.SurpriseViewModel
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.SurpriseStatus
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.send.SendSurpriseInteractorImpl
import com.quaralio.consumer.ui.view_surprise.getFeedInstance
import com.quaralio.consumer.ui.view_surprise.peel.PeelSurpriseViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 6: a received surprise is peeled: the reveal goes to the server and the surprise shows revealed. */
@RunWith(RobolectricTestRunner::class)
class PeelSurpriseTest {

    @After
    fun tearDown() = stopKoin()

    /** Ava forwards her first feed video to Dario as a surprise of his own to peel; gives its feed instance. */
    private fun surpriseForDario(): Int {
        val ava = ConsumerBackend("ava@northwind.example")
        val body = """{"receiver_type":"user","receiver_value":"dario@mail.example","receiver_value_type":"email","source_feed_instance_id":1}"""
        val response = (ava.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
        return JSONObject(response.body!!.string()).getInt("feed_instance_id")
    }

    private fun peel(backend: ConsumerBackend, feedId: Int): PeelSurpriseViewModel {
        val holder = ServiceHolder(backend.api<SurpriseService>(), backend.preferences)
        val opened = SurpriseViewModel(feedId, holder)
        onMain { opened.getFeedInstance() }
        untilDone { opened.feedInstance.value != null }
        val database = DatabaseHolder(backend.context).database
        return PeelSurpriseViewModel(opened.feedInstance.value!!, holder, RecordVideoInteractor(backend.context, database, backend.preferences),
            SendSurpriseInteractorImpl(backend.context, database.surpriseDraftDao(), database.draftDao(), backend.api<CouponApi>(), backend.preferences))
    }

    @Test
    fun aPeeledSurpriseIsRevealedOnceAndPeelingStops() {
        val feedId = surpriseForDario()
        val backend = ConsumerBackend()
        val viewModel = peel(backend, feedId)
        var feed: FeedInstance? = null
        viewModel.feedInstanceData.observeForever { feed = it }

        viewModel.revealSticker()
        untilDone { feed?.surprise?.status == SurpriseStatus.REVEALED }

        assertEquals(SurpriseStatus.REVEALED, feed!!.surprise!!.status)
        assertFalse(viewModel.isPeelEnabled)

        // the server refuses a second reveal: a screen opened again keeps peeling on
        val again = peel(backend, feedId)
        val refused = again.revealSticker()
        untilDone { refused.isCompleted }
        assertTrue(again.isPeelEnabled)
    }
}
