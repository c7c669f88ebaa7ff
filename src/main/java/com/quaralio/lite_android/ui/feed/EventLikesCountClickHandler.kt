/*
 * Opens the likes list for a tapped like count. The event's id and like count go into a
 * LikesListModel tagged LikesType.EVENT, that model is wrapped in LikesListParams, and the view
 * model navigates with the result.
 */
package com.quaralio.lite_android.ui.feed

import feed.navigation.FeedToLikesListAction
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.likes_list.LikesListModel
import com.quaralio.lite_android.ui.feed.likes_list.LikesListParams
import com.quaralio.lite_android.ui.feed.likes_list.LikesType

internal class EventLikesCountClickHandler(private val receiver: FeedViewModel) :
    Function1<FeedEvent, Unit> {

    override fun invoke(feedEvent: FeedEvent) {
        val model = LikesListModel(feedEvent.id, feedEvent.likesCount, LikesType.EVENT)
        val params = LikesListParams(model)
        receiver.navigate(FeedToLikesListAction(params))
    }
}
