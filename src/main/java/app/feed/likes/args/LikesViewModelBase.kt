/*
 * Gives likes screens a bindable likes count that starts at 0. Each subclass must supply the liked
 * users.
 */
package app.feed.likes.args

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import app.feed.model.UserLiked
import com.quaralio.lite_android.base.BaseViewModel

public abstract class LikesViewModelBase : BaseViewModel() {
    val likesCount = ObservableInt(0)
    abstract fun getLikedUsers(): LiveData<List<UserLiked>>
}
