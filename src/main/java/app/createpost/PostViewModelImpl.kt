/*
 * Implements the publishing contract with two SingleLiveEvents that are exposed upcast to
 * LiveData, so observers can read them but cannot set them. Only false is ever written to the
 * loading flag here.
 */
package app.createpost

import androidx.lifecycle.LiveData
import app.feed.model.CreatedNominationItem
import app.ui.livedata.SingleLiveEvent

class PostViewModelImpl : PostViewModel() {

    private val postData = SingleLiveEvent<CreatedNominationItem>()
    private val loadingData = SingleLiveEvent<Boolean>()

    override fun hideLoading() {
        // Assigning value on LiveData has to happen on the main thread.
        loadingData.value = false
    }

    override val post: LiveData<CreatedNominationItem> = postData
    override val loading: LiveData<Boolean> = loadingData
    override fun publishPost(post: CreatedNominationItem) {
        // Each call overwrites the previous post and signals observers once.
        postData.value = post
    }
}
