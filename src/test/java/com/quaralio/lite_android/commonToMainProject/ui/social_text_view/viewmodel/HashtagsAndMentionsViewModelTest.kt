/*
 * Connects HashtagsAndMentionsViewModel to two conflated query channels and fake sources. The
 * mention source records every query, throws for "boom" and otherwise returns one suggestion. Each
 * test sends queries with pauses of main-looper time, then checks which queries reached the
 * source, what mentionsLiveData published and what errorLiveData holds. Fields initialise in
 * order, so the connection and the observer exist before any query is sent.
 */
package com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel

import android.os.Looper
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import d.a.a.r.y.a.suggest.MentionSearchSource
import d.a.a.r.y.a.suggest.MentionSuggestSource
import java.time.Duration
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Mention suggestions follow what is typed after "@", once typing pauses. */
@RunWith(RobolectricTestRunner::class)
class HashtagsAndMentionsViewModelTest {
    private val ana = MentionSuggest(1L, "Ana Lee", "ana", null, "AL")
    private val asked = mutableListOf<String?>()
    private val mentions = object : MentionSuggestSource {
        override suspend fun provide(searchText: String?): List<MentionSuggest> {
            asked += searchText
            if (searchText == "boom") throw IllegalStateException("offline")
            return listOf(ana)
        }
    }
    private val hashtags = object : MentionSearchSource {
        override suspend fun loadSuggestions(query: String): List<Any> = listOf("#$query")
    }
    private val viewModel = HashtagsAndMentionsViewModel(hashtags, mentions)
    private val hashtagQueries = ConflatedBroadcastChannel<String?>()
    private val mentionQueries = ConflatedBroadcastChannel<String?>()
    /**
     * connectQueries runs once for each test instance, as part of field setup.
     */
    private val result = viewModel.connectQueries(hashtagQueries, mentionQueries)
    private val shown = mutableListOf<List<MentionSuggest>>()

    init {
        // observeForever records every published list in shown without a lifecycle owner.
        result.mentionsLiveData.observeForever { shown += it }
    }

    private fun type(query: String?) {
        // trySend on a conflated channel never suspends, and a newer value replaces one not yet
        // read.
        mentionQueries.trySend(query)
        // idleFor moves the main looper's clock on by 50 ms and runs what has become due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun onlyTheQueryTypingPausedOnIsSearched() {
        type("a")
        type("an")
        // "a" is followed by "an" after 50 ms, and "an" then gets 250 ms in all; only "an" is
        // searched, so a query is searched only after a pause longer than 50 ms and no longer than
        // 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(listOf<String?>("an"), asked)
        assertEquals(listOf(listOf(ana)), shown)
    }

    @Test
    fun aFailedSearchShowsNothingAndReportsTheErrorAndANullQueryClears() {
        type("boom")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The failed search still publishes one list, and that list is empty.
        assertEquals(listOf(emptyList<MentionSuggest>()), shown)
        assertEquals("offline", viewModel.errorLiveData.value?.message)

        type(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // A null query is not passed to the source, as asked still holds only "boom".
        assertEquals(listOf<String?>("boom"), asked)
        // Still one more list is published for the null query, which makes two.
        assertEquals(2, shown.size)
    }
}
