/*
 * Drives a screen where the user picks habits for a nomination. With an empty query and exactly
 * one team member, it shows that member's own habits; otherwise it shows all habits or search
 * results. Each list starts with a first page behind a header item, then grows by 20-item pages
 * keyed on the last loaded habit id. The user's picks live in selectedHabits, keyed by id, and
 * every list is published through withCheckedState so each row's checked flag matches that map.
 * searchJob holds the running load: loadHabits cancels it, while the load-more calls return early
 * while it is active.
 */
package com.quaralio.lite_android.ui.nomination.habits

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import app.data.response.PagedList
import app.nomination.create.habits.HabitViewModel
import app.nomination.create.habits.IndividualHabitsItem
import app.lite.core.repository.HabitSubcategorySource
import app.nomination.usecase.NominationTeamSaver
import app.profile.data.ProfileRepository
import app.prefs.ResourceProvider
import app.ui.bindings.AvatarColors
import app.dialog.confirm.BaseScreen
import app.list.delegates.EmptySearchItemModel
import app.list.delegates.ListItem
import app.list.delegates.TextHeaderItemModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.nomination.cheering.CheeringDialogParams
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// The page a failed request leaves: nothing to show
private val noHabits = PagedList<HabitSubcategory>(emptyList(), false, 0)

// The cursor for the next page: the last habit's id
private val PagedList<HabitSubcategory>.dataTag: Long? get() = data.lastOrNull()?.id

/**
 * The number of initialTeamMembers decides the mode, and initialSelectedHabits pre-fills the
 * selection before the first load.
 */
class NominationSelectHabitViewModel(
    initialTeamMembers: List<NominationTeamMember>,
    initialSelectedHabits: List<HabitSubcategory>?,
    private val resourceProvider: ResourceProvider,
    val getHabitsInteractor: HabitSubcategorySource,
    private val getMyProfileInteractor: ProfileRepository,
    val nominationPreloadInteractor: NominationTeamSaver
) : BaseViewModel() {

    /**
     * This one instance is both the screen's navigator and the holder of cheeringParams, which
     * displayCheeringDialog writes.
     */
    val analyticsTracker = HabitViewModel()
    override val navigator: BaseScreen get() = analyticsTracker

    /**
     * Public and mutable; loadHabits reads it on each call, so changing its members changes which
     * kind of list the next load fetches.
     */
    val teamMemberList = MutableLiveData(initialTeamMembers)
    val teamMembers: LiveData<List<NominationTeamMember>> = teamMemberList

    private val _habits = MutableLiveData<List<ListItem>>()
    val habits: LiveData<List<ListItem>> = _habits

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Recomputed whenever loading emits; its value is true exactly when _loading holds false.
     */
    val loadingOrEmpty: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loading) {
            value = _loading.value == false
        }
    }
    /**
     * Keyed by habit id, so re-adding a habit replaces the stored object. It is never cleared by
     * reloads, so picks persist across searches.
     */
    val selectedHabits: HashMap<Long, HabitSubcategory> = HashMap()
    /**
     * Recomputed only when habits emits, which is why toggleHabitSelection republishes the list
     * even though the items themselves do not change.
     */
    val hasSelection: LiveData<Boolean> = Transformations.map(habits) { selectedHabits.isNotEmpty() }
    private var loadingJob: Job? = null

    private val _canLoadMore = MutableLiveData(true)
    /**
     * Load-more requests set false repeatedly at the end of a list; distinctUntilChanged keeps
     * observers from seeing repeats.
     */
    val canLoadMore: LiveData<Boolean> = _canLoadMore.distinctUntilChanged()

    private var searchJob: Job? = null
    /**
     * Holds the raw, untrimmed query. Only initialLoadAllHabits sets it, and loadHabits compares
     * against it to skip repeat requests.
     */
    var lastSearchQuery: String? = null

    /**
     * Reset to false at the start of each initial load, and set true only by the failure branch of
     * a dispatch.
     */
    var allHabitsLoaded = false
    /**
     * Paging cursors. The first page sets each cursor to its last id, and later pages pass it as
     * the start point.
     */
    private var lastLoadedAllHabitsId: Long? = null
    var individualHabitsLoaded = false
    private var lastLoadedIndividualHabitsId: Long? = null

    /**
     * The selection is seeded before loadHabits runs, so the first published list already shows
     * these habits as checked. lastSearchQuery is still null here, so the default empty query
     * always triggers this first load.
     */
    init {
        initialSelectedHabits?.forEach { habit ->
            selectedHabits[habit.id] = habit
        }
        loadHabits()
    }

    // Shows the loading indicator only when loading lasts longer than a short delay
    private fun setLoadingWithDelay(value: Boolean) {
        // Any pending delayed "show" is cancelled first. A true followed quickly by a false
        // therefore never shows the indicator.
        loadingJob?.cancel()
        if (value) {
            loadingJob = launchThrowable {
                // Waits 500 ms. Only if the job is still alive after that wait does the indicator
                // turn on.
                withTimeoutOrNull(500) { delay(Long.MAX_VALUE) }
                loadingLiveData.value = true
            }
        } else {
            loadingLiveData.value = false
        }
    }

    // Copies the habit items so that their checked state reflects the current selection
    private fun withCheckedState(resultList: List<ListItem>): List<ListItem> =
        resultList.map { model ->
            when (model) {
                is HabitSubcategory -> model.copy().apply { checked = model.id in selectedHabits }
                is IndividualHabitsItem -> model.withData(
                    model.data.map { item ->
                        when (item) {
                            is HabitSubcategory ->
                                item.copy().apply { checked = item.id in selectedHabits }
                            else -> item
                        }
                    }
                )
                else -> model
            }
        }

    /**
     * Builds the first screen of one member's habits: a bold header with the member's formatted
     * name, then a single IndividualHabitsItem holding every habit of the page.
     */
    suspend fun initialLoadIndividualHabits(teamMember: NominationTeamMember): List<ListItem> {
        // A cached page, if present, is returned at once, and a background refresh runs with no
        // loading indicator. Without a cache, the page comes from fetchIndividualHabits.
        individualHabitsLoaded = false
        // A cached page shows at once and the cache is refreshed from the server for next time.
        val result = getHabitsInteractor.getHabitSubcategoryById(teamMember.id)
            ?.also { launchCatching(loadingLiveData = null) { updateCachedIndividualHabits(teamMember.id) } }
            ?: withContext(defaultContext) {
                fetchIndividualHabits(teamMember)
            }
        // On success, the cursor becomes the page's last id. On failure, the empty page is used
        // instead, so the method returns an empty list.
        val paginatedList = result.dispatch(
            { lastLoadedIndividualHabitsId = it.dataTag; it },
            { individualHabitsLoaded = true; noHabits }
        ) as PagedList<HabitSubcategory>
        // An empty page yields no header at all, not a header over nothing.
        return paginatedList.data
            .takeIf(List<*>::isNotEmpty)
            ?.let {
                listOf<ListItem>(
                    TextHeaderItemModel(
                        3,
                        SpannableStringBuilder()
                            .apply {
                                val customTypefaceSpan = StyleSpan(Typeface.BOLD)
                                // The builder is new, so from is 0 and the bold span covers the
                                // whole header text.
                                val from = length
                                append(
                                    resourceProvider.getString(
                                        R.string.lite_habits_n_milestones_persons_habits_header_item,
                                        AvatarColors.formatName(teamMember.fullName)
                                    )
                                )
                                setSpan(
                                    customTypefaceSpan,
                                    from,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            .run(::SpannedString)
                    ),
                    IndividualHabitsItem(paginatedList.data)
                )
            }
            .orEmpty()
    }

    /**
     * The profile name is fetched off the main context and awaited. The result is then posted
     * together with the tapped subcategory, presumably so the dialog can be shown from it.
     */
    fun displayCheeringDialog(subcategory: HabitSubcategory) {
        launchCatching {
            val profileNameDeferred = async(defaultContext) {
                getMyProfileInteractor.fetchProfile().name
            }
            analyticsTracker.cheeringParams.value =
                CheeringDialogParams(subcategory, profileNameDeferred.await())
        }
    }

    fun loadMoreAllHabits() {
        // Ignores the call while any load is running, so two pages are never fetched or appended
        // at once.
        if (searchJob?.isActive == true) return
        searchJob = launchThrowable {
            setLoadingWithDelay(true)
            val result = getHabitsInteractor.searchHabitSubcategories(
                lastSearchQuery.orEmpty(),
                20,
                lastLoadedAllHabitsId
            )
            // An empty page leaves dataTag null, so the old cursor is kept. For example, cursor 40
            // and a page ending with id 60 move the cursor to 60, while an empty page leaves it at
            // 40.
            val paginatedList = result.dispatch(
                { lastLoadedAllHabitsId = it.dataTag ?: lastLoadedAllHabitsId; it },
                { allHabitsLoaded = true; noHabits }
            ) as PagedList<HabitSubcategory>
            // An empty page, whether from a failed request or the end of the data, stops further
            // paging until loadHabits resets canLoadMore.
            if (paginatedList.data.isEmpty()) {
                _canLoadMore.value = false
                setLoadingWithDelay(false)
                return@launchThrowable
            }
            setLoadingWithDelay(false)
            // New rows are appended after the existing ones, including the header. The whole list
            // is then re-marked so that the new rows carry their checked state.
            val currentList = _habits.value.orEmpty().toMutableList()
            currentList.addAll(paginatedList.data)
            _habits.value = withCheckedState(currentList)
        }
    }

    fun loadMoreIndividualHabits() {
        // Same guard and paging rules as loadMoreAllHabits, but for the individual list.
        if (searchJob?.isActive == true) return
        searchJob = launchThrowable {
            setLoadingWithDelay(true)
            // This call assumes exactly one team member: single() throws for zero or several, and
            // !! throws for null.
            val result = getHabitsInteractor.getHabitSubcategories(
                teamMemberList.value!!.single().id,
                20,
                lastLoadedIndividualHabitsId
            )
            val paginatedList = result.dispatch(
                { lastLoadedIndividualHabitsId = it.dataTag ?: lastLoadedIndividualHabitsId; it },
                { individualHabitsLoaded = true; noHabits }
            ) as PagedList<HabitSubcategory>
            if (paginatedList.data.isEmpty()) {
                _canLoadMore.value = false
                setLoadingWithDelay(false)
                return@launchThrowable
            }
            setLoadingWithDelay(false)
            // The page is added to the data of the existing IndividualHabitsItem rather than added
            // as new rows.
            val currentList = _habits.value
                .orEmpty()
                .map { item ->
                    if (item is IndividualHabitsItem) item.withData(item.data + paginatedList.data) else item
                }
            _habits.value = withCheckedState(currentList)
        }
    }

    suspend fun initialLoadAllHabits(searchString: String): List<ListItem> {
        allHabitsLoaded = false
        // The untrimmed query is stored, so a later identical call to loadHabits returns early.
        lastSearchQuery = searchString
        // A whitespace-only query counts as blank here, so it takes the cached path with an empty
        // server query.
        val result = when {
            // Only a blank query tries the cached first page. Searches always go to the server.
            searchString.isBlank() -> getHabitsInteractor.getHabitSubcategoryById(null)
                ?.also { launchCatching(loadingLiveData = null) { updateCachedAllHabits() } }
                ?: withContext(defaultContext) {
                    getHabitsInteractor.searchHabitSubcategories("", 20, null)
                }
            else -> withContext(defaultContext) {
                getHabitsInteractor.searchHabitSubcategories(searchString, 20, null)
            }
        }
        val paginatedList = result.dispatch(
            { lastLoadedAllHabitsId = it.dataTag; it },
            { allHabitsLoaded = true; noHabits }
        ) as PagedList<HabitSubcategory>
        // True for any real search. It picks the search header (id 2) over the all-habits header
        // (id 1), and keeps a header even when nothing matches.
        val isLoadingMore = searchString.isNotBlank()
        // Reads as "page is empty and this is not a search". Only an empty unfiltered list returns
        // nothing.
        return if (!paginatedList.data.isNotEmpty() && !isLoadingMore) {
            emptyList()
        } else {
            listOf<ListItem>(
                TextHeaderItemModel(
                    if (isLoadingMore) 2L else 1L,
                    SpannableStringBuilder()
                        .apply {
                            val customTypefaceSpan = StyleSpan(Typeface.BOLD)
                            // The size is the value 16f after conversion by
                            // resourceProvider.toPixels, and it applies only to the count text.
                            val sizeSpan = AbsoluteSizeSpan(resourceProvider.toPixels(16f).toInt())
                            val from = length
                            append(
                                when (isLoadingMore) {
                                    true -> resourceProvider.getString(R.string.lite_search_results)
                                    false -> resourceProvider.getString(R.string.lite_habits_n_milestones_all_habits_header_item)
                                }
                            )
                            setSpan(
                                customTypefaceSpan,
                                from,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // The bold span ended at the title, so this count text, such as " 42",
                            // gets only the size and dark gray colour.
                            val totalFrom = length
                            val total = paginatedList.totalCount
                            append(" $total")
                            setSpan(
                                sizeSpan,
                                totalFrom,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(
                                    resourceProvider.getColor(R.color.dark_gray)
                                ),
                                totalFrom,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        .run(::SpannedString)
                ),
                *paginatedList.data.ifEmpty {
                    // A search with no matches shows one EmptySearchItemModel carrying the query,
                    // below the header.
                    listOf<ListItem>(EmptySearchItemModel(0, searchString))
                }.toTypedArray()
            )
        }
    }

    fun loadHabits(
        searchQuery: String = "",
        forceLoad: Boolean = false,
    ) {
        val trimmed = searchQuery.trim()
        // The raw query is compared, not the trimmed one. forceLoad skips this check, which is how
        // refreshHabits reloads the same query.
        if (lastSearchQuery == searchQuery && !forceLoad) {
            return
        }

        // A newer request replaces any running load, including a load-more, so stale pages are not
        // published.
        searchJob?.takeIf { it.isActive }?.cancel()
        // A new list starts fresh, so paging is allowed again.
        _canLoadMore.value = true

        // The loading value is passed only on a forced reload. Ordinary loads rely on the
        // launchCatching default for that parameter.
        searchJob = launchCatching(loadingLiveData = loadingLiveData.takeIf { forceLoad }) {
            // singleOrNull gives null for zero or several members. For example, a query of "  "
            // with one member shows that member's habits. The same query with two members goes to
            // initialLoadAllHabits, which treats it as blank and shows all habits.
            val teamMember = teamMemberList.value?.singleOrNull()
            _habits.value = when {
                trimmed.isEmpty() && teamMember != null -> {
                    val items = withContext(defaultContext) {
                        initialLoadIndividualHabits(teamMember)
                    }
                    withCheckedState(items)
                }
                else -> {
                    // The untrimmed query is passed, so searchString.isBlank decides the mode
                    // inside initialLoadAllHabits.
                    withCheckedState(
                        withContext(defaultContext) {
                            initialLoadAllHabits(searchQuery)
                        }
                    )
                }
            }
        }
    }

    fun toggleHabitSelection(habitSubcategory: HabitSubcategory) {
        // Flips membership by id. For example, with {7} selected, toggling 7 leaves {} and
        // toggling 9 gives {7, 9}.
        if (selectedHabits.keys.contains(habitSubcategory.id)) {
            selectedHabits.remove(habitSubcategory.id)
        } else {
            selectedHabits[habitSubcategory.id] = habitSubcategory
        }
        // Republishes copies so rows show the new checked state and hasSelection recomputes. If no
        // list has loaded yet, the value stays null.
        _habits.value = _habits.value?.let { withCheckedState(it) }
    }

    fun refreshHabits() {
        // Passing true bypasses the same-query check, so the current query is fetched again.
        loadHabits(lastSearchQuery.orEmpty(), true)
    }

    /**
     * searchJob holds initial loads as well as load-more jobs, so this is true during either.
     */
    fun isLoadingMoreHabits(): Boolean = searchJob?.isActive == true
}
