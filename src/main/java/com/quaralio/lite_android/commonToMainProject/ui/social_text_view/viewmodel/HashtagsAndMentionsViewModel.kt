/*
 * Turns two streams of typed search text into LiveData lists of hashtag and mention suggestions,
 * and keeps a set of mentions added by callers. connectQueries wraps each channel in a debounced
 * flow whose queries go through requestHashtags or requestMentions. Those call the data sources
 * and report failures on errorLiveData instead of throwing.
 */
package com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import d.a.a.r.y.a.suggest.MentionSearchSource
import d.a.a.r.y.a.suggest.MentionSuggestSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Порядок действий такой:
 *  1. Вызываем метод [connectQueries] передавая туда два канала для поисковых запросов
 *  2. Начинаем заполнять эти каналы запросами.
 */
class HashtagsAndMentionsViewModel(
    val hashTagDataSource: MentionSearchSource,
    val mentionDataSource: MentionSuggestSource
): ViewModel() {

    /**
     * Holds source failures as an IllegalStateException carrying only the original message;
     * postValue allows setting it from the loading coroutine.
     */
    val errorLiveData = MutableLiveData<Exception>()
    /**
     * Uses set semantics, so an equal MentionSuggest is stored once.
     */
    private val mentionSuggestions = mutableSetOf<MentionSuggest>()

    data class ConnectResult(
        val hashtagsLiveData: LiveData<List<Any>>,
        val mentionsLiveData: LiveData<List<MentionSuggest>>
    )

    fun connectQueries(
        hashtagsQueryFlow: BroadcastChannel<String?>,
        mentionsQueryFlow: BroadcastChannel<String?>
    ): ConnectResult {
        // A query loads only after 150 ms with no newer one, so quickly typing "a", "ab", "abc"
        // loads only "abc". A null query gives an empty list without calling the source.
        val hashtagsLiveData: LiveData<List<Any>> = hashtagsQueryFlow.asFlow()
            .debounce(150L)
            .map { query ->
                query ?: return@map emptyList()
                requestHashtags(query)
            }
            .onEach { Log.d(javaClass.simpleName, "hashtag n mentions, new hashtag list: $it") }
            .asLiveData()

        // Same debounce and null handling as the hashtag pipeline.
        val mentionsLiveData: LiveData<List<MentionSuggest>> = mentionsQueryFlow.asFlow()
            .debounce(150L)
            .map { query ->
                query ?: return@map emptyList()
                requestMentions(query)
            }
            .onEach { Log.d(javaClass.simpleName, "hashtag n mentions, new mention list: $it") }
            .asLiveData()

        return ConnectResult(hashtagsLiveData, mentionsLiveData)
    }

    suspend fun requestHashtags(query: String): List<Any> {
        return try {
            hashTagDataSource.loadSuggestions(query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorLiveData.postValue(IllegalStateException(e.message))
            emptyList()
        }
    }

    suspend fun requestMentions(query: String): List<MentionSuggest> {
        return try {
            mentionDataSource.provide(query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorLiveData.postValue(IllegalStateException(e.message))
            emptyList()
        }
    }

    fun addMentionSuggest(mentionSuggest: MentionSuggest): Boolean {
        // Returns false if an equal suggestion was already stored.
        return mentionSuggestions.add(mentionSuggest)
    }

    fun getMentionSuggestions(): Set<MentionSuggest> {
        // Returns a copy, so callers cannot change the stored set.
        return HashSet(mentionSuggestions)
    }
}
