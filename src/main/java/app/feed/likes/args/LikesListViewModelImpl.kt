/*
 * Backs a likes list. Creating it starts a coroutine that loads the liked users and seeds
 * likesCount from likesListModel, so the count is there before any user arrives.
 */
package app.feed.likes.args

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.BaseScreen
import app.feed.model.UserLiked
import app.feed.usecase.FeedListProvider
import app.feed.usecase.FeedNominationProvider
import com.quaralio.lite_android.ui.feed.likes_list.LikesListModel
import com.quaralio.lite_android.ui.feed.likes_list.loadLikedUsers

class LikesListViewModelImpl(
    val likesListModel: LikesListModel,
    val getEventLikesInteractor: FeedNominationProvider,
    val getCommentLikesInteractor: FeedListProvider,
) : LikesViewModelBase() {

    /**
     * Holds the loaded users. getLikedUsers exposes it only as read-only LiveData.
     */
    val likedUsers = MutableLiveData<List<UserLiked>>()
    override fun getLikedUsers(): LiveData<List<UserLiked>> = likedUsers

    init {
        // Loads the users who liked the item described by likesListModel.
        launch {
            loadLikedUsers()
        }
        // This runs right after launch returns, so the count comes from likesListModel and not
        // from the size of the loaded list.
        likesCount.set(likesListModel.likesCount)
    }

    override val navigator: BaseScreen get() = TODO("Not yet implemented")
}
