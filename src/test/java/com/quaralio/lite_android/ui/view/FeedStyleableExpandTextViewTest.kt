package com.quaralio.lite_android.ui.view

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import app.data.response.AppConfig
import app.prefs.AppPreferences
import com.quaralio.lite_android.di.hashtagAndMentionModule
import com.quaralio.lite_android.di.providersModule
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.feed.MentionableType
import d.a.a.r.y.a.mention.MentionClickSpan
import d.a.a.r.y.a.mention.MentionSpanHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A feed post's text: its mention placeholders show the people's names, and a tap on one is heard. */
@RunWith(RobolectricTestRunner::class)
class FeedStyleableExpandTextViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        stopKoin() // the Application's own Koin gives way to the two modules under test
        startKoin {
            androidContext(activity.application)
            modules(providersModule, hashtagAndMentionModule)
        }
        // The server's config names the placeholder that stands for a mention.
        KoinContextHandler.get().get<AppPreferences>()
            .setState(AppConfig(null, null, "{m}", null, null, null, null, null, 0, 0))
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun mentionsShowAsNamesAndATapReachesTheCallback() {
        val view = FeedStyleableExpandTextView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        val ann = Mention(1L, 1, MentionableType.NOMINATION, 1, "Ann Lee", 10L, "ann")
        var tapped: Mention? = null
        view.mentionClickCallback = MentionSpanHost.OnMentionClickListener { tapped = it }

        view.setFeedMessage(FeedMessage.MentionableMessage("thanks {m}!", listOf(ann)))
        // The text is measured off the main thread and set back on it.
        val deadline = System.currentTimeMillis() + 5000
        while (view.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("thanks Ann Lee!", view.text.toString())
        val text = view.text as Spanned
        text.getSpans(0, text.length, MentionClickSpan::class.java).single().onClick(view)
        assertSame(ann, tapped)
    }

    /** A row's text bound before its first layout (measured once it has a width) and bound again after it shows the later text. */
    @Test
    fun aTextBoundAgainAfterTheLayoutShowsTheLaterOne() {
        repeat(5) { round ->
            val view = FeedStyleableExpandTextView(activity, Robolectric.buildAttributeSet().build())
            view.setFeedMessage(FeedMessage.Message("first $round"))
            activity.setContentView(view)
            shadowOf(Looper.getMainLooper()).idle()
            view.setFeedMessage(FeedMessage.Message("second $round"))
            // both measures end, whichever order their threads take
            val deadline = System.currentTimeMillis() + 30_000
            while ((view.job.children.any() || !shadowOf(Looper.getMainLooper()).isIdle) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals("second $round", view.text.toString())
        }
    }
}
