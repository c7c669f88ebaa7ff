/*
 * Loads one explore item for the current explore type and exposes it, then switches to the list
 * observed from an injected feed source. The feed source is built from the loaded item and the
 * given instances, so exploreItem must be set before anything touches videoDataSource. Feed
 * actions, paging and favorite changes all go through that source or the interactor, with failures
 * handed to the postError helpers.
 */
package com.quaralio.consumer.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.common.createResult
import app.common.loadPage
import app.feed.state.FeedSource
import app.feature.common.ErrorSource
import app.feed.mapping.ExploreFavoriteState
import app.feed.mapping.ExploreTypeProvider
import app.feed.mapping.FeedInstanceMapper
import app.feature.common.Result2
import app.moderation2.ShareActionListener
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.models.ExploreItem
import com.quaralio.consumer.utils.postError
import com.quaralio.consumer.utils.postErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class ExploreViewModel(
    private val interactor: ExploreFavoriteState,
    private val surpriseProvider: ExploreTypeProvider,
    private val feedInstances: List<FeedInstance>
) : ViewModel(), ErrorSource, ShareActionListener, KoinComponent {

  /**
   * Assigned only after a successful load below; reading it earlier throws, and the same applies
   * to the injection of videoDataSource and to changeSongFavoriteState.
   */
  lateinit var exploreItem: ExploreItem

  override val errors: MutableLiveData<Exception> = MutableLiveData()

    // resolved on first use, after exploreItem has been loaded
    private val videoDataSource: FeedSource by inject(named("explore")) {
        parametersOf(exploreItem, feedInstances)
    }

  val actionLiveData = ActionLiveData()

  val exploreItemLiveData: LiveData<ExploreItem> =
    liveData(Dispatchers.Default) {
      val result = createResult {
        interactor.getExploreItem(surpriseProvider.exploreType)
      }
      when (result) {
        is Result2.Success -> {
          // Set before emit because emitting triggers the switchMap below, which resolves
          // videoDataSource and reads exploreItem.
          exploreItem = result.data
          emit(result.data)

        }
        is Result2.Failure -> {
          // Nothing is emitted on failure, so exploreVideosLiveData never switches to the feed.
          postErrorMessage(result.message)
        }
      }
    }

    val hasMoreResult: MutableLiveData<Boolean> = interactor.favoriteStatus

  /**
   * Each emitted item replaces the source with a fresh observation of the feed's surprises, with
   * each list converted by FeedInstanceMapper.
   */
  val exploreVideosLiveData: LiveData<List<FeedInstance>> = exploreItemLiveData.switchMap {
    videoDataSource.observeSurprises().map {
      @Suppress("UNCHECKED_CAST")
      FeedInstanceMapper<Any?, Any?>().apply(it) as List<FeedInstance>
    }
  }

  val loadingLiveData = MutableLiveData<Boolean>()


  override fun onTargetSelected(id: Int) {
    // Launched outside viewModelScope, so this work is not cancelled when the view model is
    // cleared.
    GlobalScope.launch {
      try {
        videoDataSource.refreshFeed(id)
      } catch (e: Exception) {
        postError(e)
      }
    }
  }

  override fun onTargetRemoved(id: Int) {
    GlobalScope.launch {
      try {
        videoDataSource.loadMoreFeed(id)
      } catch (e: Exception) {
        postError(e)
      }
    }
  }


    fun changeSongFavoriteState(isFavorite: Boolean) {
        viewModelScope.launch {
            actionLiveData.from {
                interactor.changeSongFavorite(exploreItem, isFavorite)
            }
        }
    }

  // get all explore videos elements
  fun getExploreVideos() {
    viewModelScope.launch {
      // viewModelScope runs on the main dispatcher, so value can be set directly here.
      loadingLiveData.value = true
      videoDataSource.loadPage()
      loadingLiveData.value = false
    }
  }

  // lazy load explore videos
  fun loadMoreExploreVideos() {
    viewModelScope.launch {
      // Loads another page only while the source reports hasDraftSurprise; otherwise the call does
      // nothing.
      if (videoDataSource.hasDraftSurprise())
      videoDataSource.loadPage()
    }
  }


}
