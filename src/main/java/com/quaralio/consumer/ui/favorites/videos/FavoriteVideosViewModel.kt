/*
 * Exposes a FeedSource's favorite videos to the UI as LiveData, together with a loading flag and
 * an error stream. Each public method starts a coroutine on the main dispatcher that calls the
 * source, and any exception is handed to postError instead of being thrown. Loaded data is never
 * assigned here: the videos list just follows what the source's surprise stream emits.
 */
package com.quaralio.consumer.ui.favorites.videos

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.moderation2.ShareActionListener
import app.common.loadPage
import app.feature.common.ErrorSource
import app.feed.state.DraftsSurprise
import app.feed.state.FeedSource
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavoriteVideosViewModel(
  private val videoDataSource: FeedSource,
) : ViewModel(),
  ErrorSource, ShareActionListener {

  override val errors = MutableLiveData<Exception>()
  /**
   * Re-emits on every change of the source's surprise list, converted by FeedInstanceMapper, so
   * each load reaches the UI through this field.
   */
  val videos: LiveData<List<FeedInstance>> =
    Transformations.map(
      videoDataSource.observeSurprises(),
      FeedInstanceMapper(),
    )
  val loading = MutableLiveData<Boolean>()

  private class FeedInstanceMapper : Function<List<DraftsSurprise>, List<FeedInstance>> {
    // Casts each element, so an element that is not a FeedInstance throws ClassCastException
    // during mapping.
    override fun apply(input: List<DraftsSurprise>) = input.map { it as FeedInstance }
  }

  fun getFavoriteVideos() {
    // loading is set directly, so this runs on the main thread.
    GlobalScope.launch(Dispatchers.Main) {
      try {
        try {
          loading.value = true
          videoDataSource.loadPage()
        } catch (e: Exception) {
          postError(this@FavoriteVideosViewModel, e)
        }
      } finally {
        // The outer finally clears the flag whether loadPage succeeded or its error was posted.
        loading.value = false
      }
    }
  }

  fun loadMoreFavoriteVideos() {
    GlobalScope.launch(Dispatchers.Main) {
      try {
        // A new page is requested only while the source reports more, so repeated calls past the
        // end do nothing; the loading flag is left unchanged here.
        if (videoDataSource.hasDraftSurprise()) {
          videoDataSource.loadPage()
        }
      } catch (e: Exception) {
        postError(this@FavoriteVideosViewModel, e)
      }
    }
  }

  override fun onTargetSelected(targetId: Int) {
    GlobalScope.launch(Dispatchers.Main) {
      try {
        // Refreshes the feed for the chosen target id, and the result arrives through videos.
        videoDataSource.refreshFeed(targetId)
      } catch (e: Exception) {
        postError(this@FavoriteVideosViewModel, e)
      }
    }
  }

  override fun onTargetRemoved(targetId: Int) {
    GlobalScope.launch(Dispatchers.Main) {
      try {
        // A removed target id is passed to loadMoreFeed, and failures go to errors as in the other
        // methods.
        videoDataSource.loadMoreFeed(targetId)
      } catch (e: Exception) {
        postError(this@FavoriteVideosViewModel, e)
      }
    }
  }
}
