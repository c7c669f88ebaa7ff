package app.core.common.ui.nomination.message

import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.BaseScreen

/** The nomination message screen's navigator: its last event, cleared to null once handled. */
class NominationMessageScreen : BaseScreen() {
    val eventLiveData = MutableLiveData<Any?>()
}
