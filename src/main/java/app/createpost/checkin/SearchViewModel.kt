/*
 * Declares the contract for a place search screen. Callers send queries, retry, pick a prediction
 * or clear the search, and observe the prediction list and the resolved location, with navigation
 * going through a CheckInViewModel instance.
 */
package app.createpost.checkin

import androidx.lifecycle.LiveData
import app.dialog.confirm.BaseScreen
import app.model.places.Prediction
import app.model.places.PostLocation
import com.quaralio.lite_android.base.BaseViewModel

abstract class SearchViewModel : BaseViewModel() {
    override val navigator: CheckInViewModel = CheckInViewModel()

    abstract val predictions: LiveData<List<Prediction>>

    abstract val searchResult: LiveData<PostLocation>

    abstract fun hideKeyboard()

    abstract fun search(query: String)

    abstract fun retry()

    abstract fun selectPrediction(prediction: Prediction)

    abstract fun clearSearch()
}
