/*
 * Declares the abstract contract for a feed-events screen: retry and close handlers plus a
 * LiveData stream of entity ids.
 */
package app.feed.deletepost

import androidx.lifecycle.LiveData
import com.quaralio.lite_android.base.BaseViewModel

abstract class FeedEventsViewModel : BaseViewModel() {

    override val navigator = DeletePostViewModel()

    abstract fun onRetry()

    abstract fun onCloseClicked()

    abstract fun observeEntityId(): LiveData<Long>

}
