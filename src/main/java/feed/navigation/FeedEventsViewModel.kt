package feed.navigation

import androidx.lifecycle.LiveData
import app.analytics.event.FeedAnalyticItem
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem

/**
 * Contract for feed event screens. observeNavigation carries only null, so it signals only that
 * navigation should happen and passes no data.
 */
abstract class FeedEventsViewModel : BaseViewModel() {
	
	abstract fun observeNavigation(): LiveData<Unit?>
	
	abstract fun observeFeedEvent(): LiveData<FeedEvent>
	
	abstract fun observeFeedId(): LiveData<Long>
	
	abstract fun observeComment(): LiveData<CommentItem>
	
	abstract fun observeSelectedComment(): LiveData<CommentItem>
	
	abstract fun openFeedEvent(feedEventId: Long)
	
	abstract fun onCommentSelected(comment: CommentItem)
	
	abstract fun onFeedClicked(feedEvent: FeedEvent)
	
	abstract fun trackAnalytics(feedEvent: FeedEvent, feedAnalyticItem: FeedAnalyticItem)
	
	abstract fun onRetry()
}
