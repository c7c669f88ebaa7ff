package com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.common.domain.data.social.suggest.source.AbsHashtagsDataSource
import app.common.domain.data.social.suggest.source.AbsMentionSuggestSource
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import t1.a.g2.i
import t1.a.i2.f

/**
 * Порядок действий такой:
 *  1. Вызываем метод [connectQueries] передавая туда два канала для поисковых запросов
 *  2. Начинаем заполнять эти каналы запросами.
 */
class HashtagsAndMentionsViewModel(
    val hashtagsDataSource: AbsHashtagsDataSource,
    val mentionsDataSource: AbsMentionSuggestSource
): ViewModel() {

    val errorLiveData = MutableLiveData<Exception>()
    val mentionSuggestions = mutableSetOf<MentionSuggest>()

    data class ConnectResult(
        val hashtagsLiveData: LiveData<List<Any>>,
        val mentionsLiveData: LiveData<List<MentionSuggest>>
    )

    fun connectQueries(
        hashtagsQueryFlow: i<String>,
        mentionsQueryFlow: i<String>
    ): ConnectResult {
        // A query is searched only after 150 ms pass with no newer one, so fast typing sends one
        // request. A null query gives an empty list without a search.
        val hashtagsLiveData: LiveData<List<Any>> = f(hashtagsQueryFlow)
            .debounce(150L)
            .map { query ->
                query ?: return@map emptyList()
                requestHashtags(query)
            }
            .onEach { Log.d(javaClass.simpleName, "hashtag n mentions, new hashtag list: $it") }
            .asLiveData()

        val mentionsLiveData: LiveData<List<MentionSuggest>> = f(mentionsQueryFlow)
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
            hashtagsDataSource.search(query)
        } catch (e: Throwable) {
            // Only the message is kept, wrapped in IllegalStateException. Returning an empty list
            // keeps the suggestion stream running after a failed search.
            errorLiveData.postValue(IllegalStateException(e.message))
            emptyList()
        }
    }

    suspend fun requestMentions(query: String): List<MentionSuggest> {
        return try {
            mentionsDataSource.search(query)
        } catch (e: Throwable) {
            // Same rule as for hashtags: the error goes to errorLiveData and the mention list
            // becomes empty.
            errorLiveData.postValue(IllegalStateException(e.message))
            emptyList()
        }
    }

    fun addMentionSuggest(mentionSuggest: MentionSuggest): Boolean {
        // Returns false when an equal suggestion is already stored.
        return mentionSuggestions.add(mentionSuggest)
    }

    fun getMentionSuggestions(): Set<MentionSuggest> {
        // Returns a copy, so callers cannot change the stored set.
        return HashSet(mentionSuggestions)
    }
}
