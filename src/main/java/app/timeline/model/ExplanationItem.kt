package app.timeline.model

import androidx.lifecycle.MutableLiveData
import app.list.delegates.ListItem
import java.time.LocalDate

/** The goals list's header: the mission title, the week shown and how many goals ([count]) it holds. */
class ExplanationItem(@JvmField val count: Int) : ListItem {
    @JvmField val text = MutableLiveData<String>()
    @JvmField val date = MutableLiveData<Pair<LocalDate, LocalDate>>()
}
