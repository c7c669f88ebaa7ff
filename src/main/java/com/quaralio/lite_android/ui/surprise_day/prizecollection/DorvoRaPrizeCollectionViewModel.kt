/*
 * Loads a paged list of prize collection items, filtered by category code and search keyword,
 * together with a list of category names, and publishes both through LiveData. loadInitial cancels
 * any running load and fetches the first page of 20 on ioContext. When no categories are held yet,
 * it fetches them in parallel. loadMore appends the next page, using the last item's id as the
 * cursor. Both loads share loadJob, so loadMore does nothing while any load is still active.
 */
package com.quaralio.lite_android.ui.surprise_day.prizecollection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaralio.lite_android.base.BaseViewModel
import app.dialog.confirm.BaseScreen
import app.list.delegates.ListItem
import app.dorvora.DorvoRaHintSource
import app.dorvora.DorvoRaPrizeCollectionSource
import app.dorvora.prize.PrizeCollectionItemFragment
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import app.animation.Result2 as BaseResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DorvoRaPrizeCollectionViewModel(
    private val getDorvoRaPrizeCollectionItemsInteractor: DorvoRaPrizeCollectionSource,
    private val getDorvoRaPrizeCollectionCategoriesInteractor: DorvoRaHintSource
) : BaseViewModel() {
    private val items = MutableLiveData<List<ListItem>>()
    val itemsLiveData: LiveData<List<ListItem>> = items
    /**
     * Starts empty so the first loadInitial also fetches the categories.
     */
    private val categories = MutableLiveData<List<String>>(emptyList())
    val categoriesLiveData: LiveData<List<String>> = categories
    private val resultCache = PrizeCollectionItemFragment()
    /**
     * loadInitial cancels this job before starting, while loadMore returns early while it is
     * active.
     */
    var loadJob: Job? = null
    /**
     * True only when the last page held exactly 20 items, so a total that is a multiple of 20
     * costs one extra, empty loadMore before this turns false.
     */
    var hasMore = false
    var searchKeyword: String? = null
    var categoryCode: String? = null

    private val errorState = MutableLiveData(false)
    @JvmField val errorStateLiveData: LiveData<Boolean> = errorState

    val refreshing = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshing

    private val errorMessage = MutableLiveData<String?>(null)
    val errorMessageLiveData: LiveData<String?> = errorMessage

    init {
        // Construction starts the first load, using the null keyword and null category.
        loadInitial()
    }

    override val navigator: BaseScreen get() = resultCache

    fun loadInitial() {
        val job = loadJob
        job?.cancel()
        loadJob = launchThrowable(loadingLiveData) {
            // Reset up front so loadMore is not offered while a fresh first page is loading.
            hasMore = false
            refreshing.value = false
            errorState.value = false
            // The filters are snapshotted so that a change made during the fetch cannot mix two
            // filters in one result.
            val keywordCache = searchKeyword
            val categoryCodeCache = categoryCode
            val result = withContext(ioContext) {
                // If either async call throws, coroutineScope cancels the other one and rethrows.
                // runCatching then turns the failure into an Error result.
                runCatching { coroutineScope {
                    val listDeferred = async {
                        when (val result =
                            getDorvoRaPrizeCollectionItemsInteractor.fetchPrizeCollectionItems(
                                categoryCodeCache, keywordCache, null, 20
                            )
                        ) {
                            is BaseResult.Success -> result.data
                            is BaseResult.Error -> throw result.exception
                        }
                    }
                    val categoryDeferred = async {
                        // Categories are only fetched while none have been loaded yet.
                        if (categories.value?.isEmpty() == true) {
                            when (val result = getDorvoRaPrizeCollectionCategoriesInteractor.fetchDorvoRaHints()) {
                                is BaseResult.Success -> result.data
                                is BaseResult.Error -> throw result.exception
                            }
                        } else {
                            // Null means the categories are kept as they are, which the success
                            // branch checks.
                            null
                        }
                    }
                    listDeferred.await() to categoryDeferred.await()
                } }.fold(
                    onSuccess = { BaseResult.Success(it) },
                    onFailure = { BaseResult.Error(it) }
                )
            }
            when (result) {
                is BaseResult.Success -> {
                    val (newList, categories) = result.data
                    errorState.value = false
                    items.value = newList

                    if (categories != null) {
                        this@DorvoRaPrizeCollectionViewModel.categories.value = categories
                    }

                    if (newList.isEmpty()) {
                        // An empty result puts the searched keyword into errorMessage, which is
                        // null when there was no keyword.
                        errorMessage.value = keywordCache
                    } else {
                        errorMessage.value = null
                        // For example, a page of 20 gives true and a page of 13 gives false.
                        hasMore = newList.size == 20
                    }
                }
                is BaseResult.Error -> {
                    // errorStateLiveData shows the error state and its retry in place of the list.
                    errorState.value = true
                    items.value = emptyList()
                    showError(result.exception)

                    // Without a category filter, the categories are cleared so that the next
                    // loadInitial fetches them again.
                    if (categoryCodeCache == null) {
                        categories.value = emptyList()
                    }
                }
            }
        }
    }

    fun loadMore() {
        if (loadJob?.isActive == true) return
        loadJob = launchThrowable(loadingLiveData) {
            val filterIsInstance = items.value ?: emptyList()
            // Only DorvoRaPrizeCollectionItem entries count, and other ListItem types are skipped.
            // When there is no such item, the cursor is null, as in the first-page request.
            val last = filterIsInstance.filterIsInstance<DorvoRaPrizeCollectionItem>().lastOrNull()
            val from = last?.id

            val result = withContext(ioContext) {
                getDorvoRaPrizeCollectionItemsInteractor.fetchPrizeCollectionItems(
                    categoryCode, searchKeyword, from, 20
                )
            }
            when (result) {
                is BaseResult.Success -> {
                    // The page is appended to the current list. On error, the list and hasMore
                    // stay unchanged.
                    items.value = items.value!! + result.data
                    hasMore = result.data.size == 20
                }

                is BaseResult.Error -> showError(result.exception)
            }
        }
    }
}
