package app.feed.state

import androidx.lifecycle.LiveData

/**
 * Read side of the feed: draft state, the surprise list and seen marks.
 */
interface FeedStateSource {

  fun hasDraftSurprise(): Boolean

  fun observeSurprises(): LiveData<List<DraftsSurprise>>

  suspend fun markSeen(id: Int)
}
