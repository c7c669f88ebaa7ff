/*
 * Exposes two visibility flags, worked out once at construction from the concrete type of the
 * given FeedEvent, as read-only LiveData over private mutable holders.
 */
package app.feed.deleteedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventReaction

class FeedEventViewModel(val feedEvent: FeedEvent) : BaseViewModel() {
    private val postOrNominationVisible = MutableLiveData<Boolean>()
     val postOrNominationVisibleLive: LiveData<Boolean>
        get() = postOrNominationVisible
    private val postOrReactionVisible = MutableLiveData<Boolean>()
    val postOrReactionVisibleLive: LiveData<Boolean>
        get() = postOrReactionVisible

    init {
        // Posts and reactions set one flag; posts and nominations set the other. For example, a
        // FeedEventNomination gives postOrReactionVisible false and postOrNominationVisible true,
        // and another FeedEvent subtype gives false for both. Setting value needs the main thread.
        postOrReactionVisible.value = feedEvent is FeedEventPost || feedEvent is FeedEventReaction
        postOrNominationVisible.value =
            feedEvent is FeedEventPost || feedEvent is FeedEventNomination
    }
}
