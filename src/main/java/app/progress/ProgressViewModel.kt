/*
 * Keeps a progress screen's state: setPosition forwards an index into progressAction, which also
 * serves as the screen's navigator, while position and loading flags get read-only LiveData views.
 */
package app.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel

class ProgressViewModel : BaseViewModel(){

    val progressAction = DayIndexViewModel()

    private val positionData = MutableLiveData<Boolean>()
    val positionLive: LiveData<Boolean> = positionData

    val loadingData = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingData

    override val navigator: BaseScreen = progressAction

    /**
     * The index goes into progressAction's dayIndex, not into positionData.
     */
    fun setPosition(position: Int) {
        progressAction.dayIndex.value = position
    }
}
