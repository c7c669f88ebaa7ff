/*
 * Declares the contract that feed view model subclasses implement: five ObservableFields hold card
 * text and an image URL for data binding, LiveData getters expose loading, messages, state, tags
 * and a count, and the other abstract methods take user actions such as tag selection, refresh,
 * rating and reset.
 */
package app.model.review

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import app.measure.TrackingQuestion
import app.data.response.ReviewTag
import com.quaralio.lite_android.base.BaseViewModel

abstract class FeedViewModelBase : BaseViewModel() {

    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val author = ObservableField<String>()
    val timestamp = ObservableField<String>()

    abstract fun observeLoading(): LiveData<Boolean>
    abstract fun observeMessage(): LiveData<String>
    abstract fun observeState(): LiveData<TrackingQuestion?>
    abstract fun observeTags(): LiveData<List<ReviewTag>>
    abstract fun observeCount(): LiveData<Int?>
    abstract fun selectTag(tag: ReviewTag)
    abstract fun clearSelection()
    abstract fun refresh()
    abstract fun rate(action: NavDirections, value: Int)
    abstract fun showMessage(message : String)
    abstract fun dismiss()
    abstract fun reportError(msg: String)
    abstract fun reset()
}
