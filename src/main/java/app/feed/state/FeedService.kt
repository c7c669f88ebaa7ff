package app.feed.state

import androidx.lifecycle.MutableLiveData
import app.catalog.remote.model.FeedInstanceIdResponse
import app.feature.common.Result2
import app.model.request.SendStoryRequestBody
import app.model.request.SendSurpriseRequestBody
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.Surprise
import com.quaralio.consumer.io.model.User

/**
 * Extends the feed source with fetch, send and upload calls. Fetch results come wrapped in
 * Result2.
 */
interface FeedService : FeedSource {

  suspend fun fetchUser(userId: Int): Result2<User>

  suspend fun fetchFeedInstance(id: Int): Result2<FeedInstance>

  suspend fun fetchSurprise(body: SendSurpriseRequestBody): Result2<Surprise>

  suspend fun fetchStatus(body: SendStoryRequestBody): Result2<FeedInstanceIdResponse>

  /**
   * The call suspends while it reports progress, pairing updates and success through the three
   * callbacks.
   */
  suspend fun uploadMedia(
      localUrl: String, size: Long, onProgress: (Int) -> Unit,
      onPairingUpdate: (String) -> Unit, onSuccess: (String) -> Unit
  )

  fun observeReady(): MutableLiveData<Boolean>

  /**
   * Takes the newly selected tab index and the one selected before it.
   */
  fun updateTab(tabSelected: Int, tabPrevious: Int)

  suspend fun setDraftMode(draftMode: Boolean)
}
