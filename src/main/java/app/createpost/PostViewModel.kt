/*
 * Defines a publishing view model that exposes the last published post and a loading flag as
 * read-only LiveData, with actions to publish a post and to hide loading.
 */
package app.createpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.feed.model.CreatedNominationItem

abstract class PostViewModel : ViewModel() {

    abstract val post: LiveData<CreatedNominationItem>
    abstract val loading: LiveData<Boolean>

    abstract fun publishPost(post: CreatedNominationItem)
    abstract fun hideLoading()
}
