/*
 * Keeps a paged list of nomination team members and a separate paged search over them, both fed by
 * the same member source and published to the screen through LiveData. Unfiltered pages are merged
 * into allItems using a member-id cursor. Search pages use their own cursor and only replace or
 * extend listItems, so clearing the query brings allItems back straight away. The selection lives
 * in teamMembers and is copied onto each shown member's checked flag whenever pages arrive or
 * selectMember toggles a member. Refresh, dismiss and tab updates go back through load, search or
 * applyLoadResult, depending on whether a query is set.
 */
package com.quaralio.lite_android.ui.nomination.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.data.response.PagedList
import app.lite.core.repository.NominationTeamMemberSource
import app.nomination.usecase.FirstOpenChecker
import app.nomination.usecase.NominationTeamSaver
import app.dashboard.DashboardState
import app.nomination.base.NominationListViewModel
import app.list.delegates.EmptySearchItemModel
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemModel
import com.quaralio.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.withContext

class NomineesListViewModelImpl(
    private val firstOpenNominationInteractor: FirstOpenChecker,
    private val getNominationUsersInteractor: NominationTeamMemberSource,
    private val nominationPreloadInteractor: NominationTeamSaver,
) : NominationListViewModel() {

    /**
     * loadingJob is the pending delayed loading indicator. teamMembersJob and searchJob stop a
     * second page request from starting while one is still active.
     */
    private var loadingJob: Job? = null
    private var teamMembersJob: Job? = null
    private var searchJob: Job? = null

    /**
     * A null cursor means no page of that list has loaded yet. Dismiss uses this to decide whether
     * its next call counts as an initial load or a reset search.
     */
    private var lastMemberId: Long? = null
    private var lastSearchMemberId: Long? = null
    /**
     * Total reported by the last unfiltered page. It is put back into memberCount when the query
     * is cleared.
     */
    private var totalMemberCount: Int = 0

    private val listItems = MutableLiveData<List<ListItem>>()
    /**
     * Starts as an empty list, not null, so the selection lookups below find no selected members
     * instead of being skipped.
     */
    private val teamMembers = MutableLiveData<List<NominationTeamMember>>(emptyList())

    private val isInitialLoading = MutableLiveData(true)
    /**
     * True once at least one member is selected. It is recomputed on every change to teamMembers,
     * including replacements from setMembers.
     */
    private val hasSelection: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(teamMembers) { team ->
            val result = team.isNotEmpty()
            value = result
        }
    }
    override fun hasSelection(): LiveData<Boolean> = hasSelection
    override fun selectedCount(): LiveData<Int> = memberCount
    /**
     * Holds the total count the source reports for the list being shown: the unfiltered total with
     * no query, or the search total while searching.
     */
    private val memberCount = MutableLiveData<Int>()
    val searchDone: LiveData<Boolean>
        get() = isSearchDone
    private val isSearchDone = MutableLiveData(true)
    override fun isRefreshing(): LiveData<Boolean> = hasError
    override fun hasError(): LiveData<Boolean> = hasError
    override fun isLoading(): LiveData<Boolean> = isLoading
    private val isLoading = MutableLiveData<Boolean>()
    private val hasError = MutableLiveData(false)
    val promptVisible: LiveData<Boolean>
        get() = isPromptVisible
    private val isPromptVisible = MutableLiveData<Boolean>()

    /**
     * Each flag is set from hasMorePage of its list's last page. Once hasMore is false, load does
     * nothing. Once searchHasMore is false, search stops paging until a reset call.
     */
    private var hasMore = true
    private var searchHasMore = true

    /**
     * Every unfiltered member loaded so far, in page order. listItems shows this list directly
     * while no query is set.
     */
    private var allItems = mutableListOf<ListItem>()

    init {
        // The first-open check runs on the IO dispatcher, and its result drives promptVisible.
        launch {
            isPromptVisible.value = withContext(Dispatchers.IO) {
                firstOpenNominationInteractor.isFirstOpenNomination()
            }
        }
        // Members already held by the source are shown first when present. Meanwhile load(true)
        // below requests the first page.
        launch {
            getNominationUsersInteractor.getNominationTeamMembers()?.let {
                applyLoadResult(it)
            }
        }
        load(true)
    }

    /**
     * Merges a page into allItems by id: a known id is replaced at its old position and a new id
     * is appended. Afterwards every member's checked flag is set from the selection, in both
     * directions.
     */
    private fun applyLoadResult(result: PagedList<NominationTeamMember>) {
        // Example: allItems [A, B] and a page [B', C] give [A, B', C].
        result.data.forEach { member ->
            val index = allItems.indexOfFirst { it is NominationTeamMember && it.id == member.id }
            if (index == -1) {
                allItems.add(member)
            } else {
                allItems.removeAt(index)
                allItems.add(index, member)
            }
        }
        allItems.forEach {
            if (it !is NominationTeamMember) return@forEach
            it.checked = teamMembers.value?.find { member -> it.id == member.id } != null
        }
        // While a query is active, listItems and memberCount stay on the search results. The page
        // still lands in allItems and totalMemberCount for when the query is cleared.
        isInitialLoading.value = false
        if (searchQuery.isEmpty()) listItems.value = allItems
        totalMemberCount = result.totalCount
        if (searchQuery.isEmpty()) memberCount.value = totalMemberCount
        hasError.value = false
        isLoading.value = false
    }

    override fun refresh() {
        // Refresh continues from the current cursor rather than restarting, so load(false) asks
        // for the page after lastMemberId.
        if (searchQuery.isEmpty()) {
            load(false)
        } else {
            search(false, searchQuery)
        }
    }

    override fun load(isInit: Boolean) {
        // The call is dropped silently if a page load is active, a query is set, or no pages
        // remain.
        if (teamMembersJob?.isActive != true && searchQuery.isEmpty() && hasMore) {
            if (isInit) {
                // With nothing shown yet, the full loading state is used. Otherwise a loading row
                // is appended below the current items.
                if (listItems.value.isNullOrEmpty()) {
                    isLoading.value = true
                    isInitialLoading.value = true
                } else {
                    listItems.value = allItems.plus(LoadingItemModel.INSTANCE)
                }
            } else {
                listItems.value = allItems.plus(LoadingItemModel.INSTANCE)
            }

            hasError.value = false
            // On failure, showing allItems again removes the loading row. The loading flags are
            // then cleared and hasError is raised.
            teamMembersJob = launchCatching(
                onFailure = {
                    listItems.value = allItems
                    hasError.value = true
                    isLoading.value = false
                    isInitialLoading.value = false
                }
            ) {
                val currentLastId = lastMemberId
                // Page size is 20, starting after currentLastId, or from the start when it is
                // null.
                val result = getNominationUsersInteractor.getNominationTeamMembersPage(
                    20,
                    currentLastId
                )
                // The cursor for the next page is the id of the last member in this page. An
                // empty page leaves the cursor unchanged.
                result.data.lastOrNull()?.let { lastMemberId = it.id }
                hasMore = result.hasMorePage

                applyLoadResult(result)

                // Only the first page, the one requested with a null cursor, is passed to
                // saveTeamMembers.
                if (currentLastId == null)
                    nominationPreloadInteractor.saveTeamMembers(result)
            }
        }
    }

    override fun retry() {
        isPromptVisible.value = false
    }

    override fun selectMember(personData: NominationTeamMember) {
        // Toggles by id. Example: with selection [A], selecting A gives [], and selecting B gives
        // [A, B].
        val isSelected = (teamMembers.value?.any { personData.id == it.id } ?: false)
        if (isSelected) {
            teamMembers.value = teamMembers.value?.toMutableList()
                ?.apply { removeAll { it.id == personData.id } }
        } else {
            teamMembers.value = teamMembers.value?.toMutableList()?.apply { add(personData) }
        }

        // The toggled member is replaced by a copy with the new checked flag. All other items keep
        // their existing instances.
        allItems = allItems.map { item ->
            if (item !is NominationTeamMember) return@map item
            if (item.id == personData.id) {
                item.copy(checked = !isSelected)
            } else {
                item
            }
        }.toMutableList()

        // While searching, the visible search results get the same toggle, because they are not
        // drawn from allItems.
        listItems.value = if (searchQuery.isNotEmpty()) {
            listItems.value?.map { item ->
                if (item !is NominationTeamMember) return@map item
                if (item.id == personData.id) {
                    item.copy(checked = !isSelected)
                } else {
                    item
                }
            }?.toMutableList() ?: emptyList()
        } else {
            allItems
        }
    }

    override fun search(reset: Boolean, query: String?) {
        query ?: return
        // The query is compared after trimming, so a reset call with the same query, once a page
        // of it has loaded, returns without loading anything. A changed query cancels the running
        // search.
        if (reset && searchQuery == query.trim() && lastSearchMemberId != null) return
        // searchQuery is updated even on a non-reset call, so later pages use the new text.
        if (searchQuery != query.trim()) searchJob?.cancel()
        searchQuery = query.trim()
        if (reset) {
            lastSearchMemberId = null
            searchHasMore = true
        }
        // An empty query shows allItems and the unfiltered total again, and hides any search
        // loading state.
        if (searchQuery.isEmpty()) {
            listItems.value = allItems
            memberCount.value = totalMemberCount
            hasError.value = false
            setLoadingWithDelay(false)
            return
        } else if (searchHasMore && searchJob?.isActive != true) {
            hasError.value = false

            searchJob = launchCatching(
                onFailure = {
                    // A search cancelled for a newer query is no failure.
                    if (it is CancellationException) return@launchCatching
                    listItems.value = listItems.value.orEmpty().minus(LoadingItemModel.INSTANCE)
                    hasError.value = true
                    isSearchDone.value = true
                    setLoadingWithDelay(false)
                }
            ) {
                if (reset) {
                    // On a reset, the full loading state appears only after setLoadingWithDelay's
                    // delay. Later pages show a loading row at the end of the list instead.
                    setLoadingWithDelay(true)
                } else {
                    listItems.value = listItems.value.orEmpty().plus(LoadingItemModel.INSTANCE)
                }

                val result = withContext(Dispatchers.IO) {
                    val load = getNominationUsersInteractor.searchNominationTeamMembers(
                        20,
                        lastSearchMemberId,
                        searchQuery
                    )
                    load
                }

                result.data.lastOrNull()?.let { lastSearchMemberId = it.id }
                searchHasMore = result.hasMorePage
                // While a query is set, memberCount shows the search total.
                memberCount.value = result.totalCount
                result.data.forEach {
                    // Search results get their checked flags from the selection, the same way
                    // applyLoadResult sets them.
                    it.checked = teamMembers.value?.find { member -> it.id == member.id } != null
                }

                // An empty page replaces the whole list with the empty-search row only on a reset
                // or when no members are shown. Otherwise a reset replaces the list, and a later
                // page is appended to the members already shown. filterIsInstance drops the
                // loading row and any empty-search row.
                listItems.value = when {
                    result.data.isEmpty() && (reset || listItems.value.orEmpty()
                        .none { it is NominationTeamMember }) ->
                        listOf(EmptySearchItemModel(0L, query))
                    reset -> result.data
                    else -> listItems.value.orEmpty()
                        .filterIsInstance<NominationTeamMember>()
                        .plus(result.data)
                }
                setLoadingWithDelay(false)
            }
        }
    }

    override fun clearSelection() {
        // This only navigates to the info dialog. teamMembers is left unchanged here.
        navigate(
            ActionOnlyNavDirections(
                R.id.lite_action_nomination_list_fragment_to_lite_nomination_info_dialog
            )
        )
    }

    override fun submit() {
        navigate(
            ActionOnlyNavDirections(
                R.id.action_nominationListFragment_to_nominationSelectHabitFragment
            )
        )
    }

    override fun dismiss() {
        if (searchQuery.isEmpty()) {
            // Resumes whichever list is active. A missing cursor turns the call into an initial
            // load or a reset search.
            load(lastMemberId == null)
        } else {
            search(lastSearchMemberId == null, searchQuery)
        }
    }

    override fun setMembers(list: List<NominationTeamMember>) {
        teamMembers.value = list
    }

    /**
     * Showing is delayed by 800 ms and cancelled by any later call, so a search that finishes
     * within 800 ms never shows the loading state or clears the list. Hiding takes effect at once.
     */
    fun setLoadingWithDelay(isLoad: Boolean) {
        loadingJob?.cancel()
        if (isLoad) {
            loadingJob = launchThrowable {
                delay(800)
                isSearchDone.value = false
                isLoading.value = true
                // The visible list is emptied while the full loading state shows. The search
                // result fills it again.
                listItems.value = listOf()
            }
        } else {
            isSearchDone.value = true
            isLoading.value = false
        }
    }

    /**
     * isSubmitting shares isLoading, and hasMembers shares isInitialLoading, so they change
     * together.
     */
    override fun isSubmitting(): LiveData<Boolean> = isLoading
    override fun getMessages(): LiveData<List<ListItem>> = listItems
    override fun getTeamMembers(): LiveData<List<NominationTeamMember>> = teamMembers
    override fun hasMembers(): LiveData<Boolean> = isInitialLoading

    override fun observeTabUpdates(
        notifyTabUpdateChannel: ReceiveChannel<DashboardState>
    ) {
        launch {
            // Each DashboardState received starts its own reload of the source's held members,
            // merged through applyLoadResult. The state value itself is not read.
            notifyTabUpdateChannel.consumeAsFlow().collect {
                launch {
                    getNominationUsersInteractor.getNominationTeamMembers()?.let {
                        applyLoadResult(it)
                    }
                }
            }
        }
    }
}
