/*
 * Turns two streams of typed query text into hashtag and mention suggestion lists. Each stream is
 * debounced, each remaining query goes through requestHashtags or requestMentions, and the result
 * is exposed as LiveData. A failed search posts its message to errors and yields an empty list, so
 * observers always get a list.
 */
package com.quaralio.consumer.ui.social_text_view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.common.createResult
import app.feature.common.ErrorSource
import app.feature.common.Result2.Failure
import app.feature.common.Result2.Success
import app.hashtag.Hashtag2
import app.hashtag.Mention2
import app.mentions.search.MentionCandidateSearch
import app.mentions.search.MentionUserSearch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

class HashtagsAndMentionsViewModel(
    hashtagsQueryFlow: LiveData<String?>,
    mentionsQueryFlow: LiveData<String?>,
    private val hashtagsDataSource: MentionUserSearch,
    private val mentionsDataSource: MentionCandidateSearch
) : ViewModel(), ErrorSource {

    override val errors = MutableLiveData<Exception>()

    /**
     * Keeps mentions in insertion order, each held at most once.
     */
    val selectedMentions: MutableSet<Mention2> = LinkedHashSet()

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val hashtags = hashtagsQueryFlow.asFlow()
        .debounce(150L)
        .map { query ->
            query?.let { requestHashtags(it) } ?: emptyList()
        }.asLiveData()

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val mentions = mentionsQueryFlow.asFlow()
        .debounce(150L)
        .map { query ->
            query?.let { requestMentions(it) } ?: emptyList()
        }.asLiveData()


    suspend fun requestHashtags(query: String): List<Hashtag2> {
        return when(val result = createResult { hashtagsDataSource.searchUsers(query) }){
            is Success -> result.data
            is Failure -> {
                // Setting value needs the main thread; asLiveData collects on the main dispatcher
                // by default, so the query pipelines meet this.
                errors.value = IllegalStateException(result.message)
                emptyList()
            }
        }
    }

    suspend fun requestMentions(query: String): List<Mention2> {
        return when(val result = createResult { mentionsDataSource.searchMentionCandidates(query) }){
            is Success -> result.data
            is Failure -> {
                errors.value = IllegalStateException(result.message)
                emptyList()
            }
        }

    }

}
