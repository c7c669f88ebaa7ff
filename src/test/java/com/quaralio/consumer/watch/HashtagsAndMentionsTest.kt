/*
 * Drives HashtagsAndMentionsViewModel, with hashtag and mention sources built on the test
 * backend's APIs, and checks the suggestions it returns and what it reports through its errors
 * LiveData. Each request runs inside onMain, and its result is the returned list. The three tests
 * cover a matching prefix and an empty query. They also cover a backend built with a null email:
 * there both lists come back empty, but only the hashtag call leaves an error behind.
 */
package com.quaralio.consumer.watch

import app.net.api.AccountApi
import app.net.api.HashtagApi
import androidx.lifecycle.MutableLiveData
import com.quaralio.consumer.ui.social_text_view.data_source.ApiHashtagsDataSource
import com.quaralio.consumer.ui.social_text_view.data_source.ApiMentionsDataSource
import com.quaralio.consumer.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Hashtag and mention suggestions, from the view model through its sources to the server. */
@RunWith(RobolectricTestRunner::class)
class HashtagsAndMentionsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The two MutableLiveData arguments start with no value, and every test builds a fresh view
     * model, so an error from one test never shows in another.
     */
    private fun viewModel(backend: ConsumerBackend) = HashtagsAndMentionsViewModel(
        MutableLiveData(), MutableLiveData(),
        ApiHashtagsDataSource(backend.api<HashtagApi>()),
        ApiMentionsDataSource(backend.api<AccountApi>())
    )

    @Test
    fun typedTagsAreSuggestedFromTheServer() {
        val viewModel = viewModel(ConsumerBackend())

        val hashtags = onMain { viewModel.requestHashtags("than") }
        val mentions = onMain { viewModel.requestMentions("ben") }

        assertEquals(listOf("thanks"), hashtags.map { it.name })
        // Only a lower bound is checked on viewCount, not an exact count.
        assertTrue(hashtags.single().viewCount >= 1)
        assertEquals("Ben", mentions.single().fullName.substringBefore(' '))
        assertNull(viewModel.errors.value)
    }

    @Test
    fun anEmptyQueryListsEveryHashtag() {
        val hashtags = onMain { viewModel(ConsumerBackend()).requestHashtags("") }

        assertTrue(hashtags.map { it.name }.containsAll(listOf("sunrise", "thanks")))
    }

    @Test
    fun refusedSearchesGiveNoSuggestionsAndOnlyAFailedHashtagCallIsReported() {
        val viewModel = viewModel(ConsumerBackend(email = null))

        val mentions = onMain { viewModel.requestMentions("ben") }
        assertTrue(mentions.isEmpty())
        assertNull(viewModel.errors.value)

        val hashtags = onMain { viewModel.requestHashtags("than") }
        assertTrue(hashtags.isEmpty())
        assertNotNull(viewModel.errors.value)
    }
}
