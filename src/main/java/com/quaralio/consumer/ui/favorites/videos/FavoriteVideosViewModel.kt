package com.quaralio.consumer.ui.favorites.videos

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.moderation2.ShareActionListener
import app.core.common.fetchFeedPage
import app.feature.common.ErrorSource
import app.feed.state.DraftsSurprise
import app.feed.state.FeedSource
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavoriteVideosViewModel(
  private val videoDataSource: FeedSource,
) : ViewModel(),
  ErrorSource, ShareActionListener {

  /**
   * Exceptions from every launched request are reported here through postError, never rethrown.
   */
  override val errors = MutableLiveData<Exception?>()
  val videos: LiveData<List<FeedInstance>> =
    Transformations.map(
      videoDataSource.feed,
      FeedInstanceMapper(),
    )
  val loading = MutableLiveData<Boolean>()

  private class FeedInstanceMapper : Function<List<DraftsSurprise>, List<FeedInstance>> {
    // Every feed item must be a FeedInstance, because any other DraftsSurprise makes this cast
    // throw while the list is mapped.
    override fun apply(input: List<DraftsSurprise>) = input.map { it as FeedInstance }
  }

  fun getFavoriteVideos() {
    GlobalScope.launch {
      try {
        try {
          loading.value = true
          videoDataSource.fetchFeedPage()
        } catch (e: Exception) {
          postError(e)
        }
      } finally {
        // This runs whether the fetch succeeded or failed, so loading never stays true after an
        // error.
        loading.value = false
      }
    }
  }

  fun loadMoreFavoriteVideos() {
    GlobalScope.launch {
      try {
        // When the source reports no further pages, nothing is fetched and loading is left
        // unchanged.
        if (videoDataSource.hasMore) {
          videoDataSource.fetchFeedPage()
        }
      } catch (e: Exception) {
        postError(e)
      }
    }
  }

  override fun toggleFavorite(targetId: Int) {
    GlobalScope.launch {
      try {
        videoDataSource.refreshFeed(targetId)
      } catch (e: Exception) {
        postError(e)
      }
    }
  }

  override fun delete(targetId: Int) {
    GlobalScope.launch {
      try {
        videoDataSource.loadMoreFeed(targetId)
      } catch (e: Exception) {
        postError(e)
      }
    }
  }
}
