/*
 * Declares the contract for a nomination list screen's view model. LiveData getters expose
 * loading, refreshing, submitting, error, selection and member state to observers. Commands such
 * as load, search, refresh, submit, retry and member selection drive the changes that subclasses
 * publish through those streams. Tab changes arrive through a DashboardState channel passed to
 * observeTabUpdates.
 */
package app.nomination.base

import androidx.lifecycle.LiveData
import app.dashboard.DashboardState
import app.list.delegates.ListItem
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import kotlinx.coroutines.channels.ReceiveChannel

abstract class NominationListViewModel : BaseViewModel() {

    abstract fun isLoading(): LiveData<Boolean>

    abstract fun hasSelection(): LiveData<Boolean>

    abstract fun isRefreshing(): LiveData<Boolean>

    abstract fun isSubmitting(): LiveData<Boolean>

    abstract fun hasError(): LiveData<Boolean>

    abstract fun getMessages(): LiveData<List<ListItem>>

    abstract fun refresh()

    abstract fun load(isInit: Boolean)

    abstract fun search(isInit: Boolean, query: String?)

    abstract fun clearSelection()

    abstract fun selectMember(personData: NominationTeamMember)

    abstract fun selectedCount(): LiveData<Int>

    abstract fun submit()

    abstract fun retry()

    abstract fun dismiss()

    abstract fun setMembers(list: List<NominationTeamMember>)

    abstract fun getTeamMembers(): LiveData<List<NominationTeamMember>>

    abstract fun hasMembers(): LiveData<Boolean>

    abstract fun observeTabUpdates(notifyTabUpdateChannel: ReceiveChannel<DashboardState>)
    /**
     * Holds the current query text, which starts empty rather than null.
     */
    var searchQuery: String = ""
}
