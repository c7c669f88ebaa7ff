/*
 * Exposes a surprise draft's customization state to the UI as LiveData: the draft and its cover
 * from the repository, gift options grouped by category, a filtered gift list, and a cost result
 * recomputed when the chosen price changes. Gift options load once into giftOptionsData.
 * groupLiveData derives the category chips from that data, and visibleStickers filters the same
 * loaded list by the latest category and search text. User actions are handed to action classes
 * that receive this view model and work on its fields, while draft edits go through updateDraft
 * under draftLock.
 */
package com.quaralio.consumer.ui.video.send.customize

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.draft.SurpriseDraft
import app.feature.common.ErrorSource
import app.feature.common.Result2
import app.common.createResult
import com.quaralio.consumer.ui.video.send.customize.calculateCost as loadCost
import app.common.runOnMain
import app.hashtag.span.MentionParser
import d.a.b.a.a.videocover.VideoCoverRepository
import app.catalog.remote.model.CalculationPrizeValue
import app.prize.options.PrizeOption
import app.surprise.price.SelectedPriceData
import app.video.surprise.send.PrizeGroup
import app.video.surprise.send.QueryPrize
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class CustomizeSurpriseViewModel(
    val appContext: Context,
    val draftId: String,
    val interactor: VideoCoverRepository,
    val messageProcessor: MentionParser

) : ViewModel(), ErrorSource {

    override val errors: MutableLiveData<Exception> = MutableLiveData<Exception>()

    /**
     * Lazy, so the repository stream is collected only once something observes it; flowOn moves
     * observeState's upstream work onto the Default dispatcher.
     */
    val surpriseDraftLiveData: LiveData<SurpriseDraft> by lazy {
        interactor.observeState().flowOn(Dispatchers.Default).asLiveData()
    }

    val draftLiveData by lazy {
        liveData {
            emit(interactor.getCurrentCover())
        }
    }

    val giftOptionsLive = MutableLiveData<List<PrizeOption>>()

    /**
     * Loads the gift groups once, when first observed; createResult wraps the outcome so a failure
     * reaches groupLiveData as a non-success result instead of throwing.
     */
    private val giftOptionsData: LiveData<Result2<List<PrizeOption>>> by lazy {
        liveData {
            emit(createResult { interactor.loadGiftGroups() })
        }
    }

    val groupLiveData: LiveData<List<PrizeGroup>> =
        giftOptionsData.switchMap { result ->
            liveData(Dispatchers.Default) {
                // Groups are built from the stickers' prize category names, deduplicated, with
                // null names dropped, and numbered after the base id that "All" holds. Example:
                // names Food, Food, Toys give All 65921 (selected), Food 65922, Toys 65923. A
                // failed load yields an empty list with no "All" entry.
                when (result) {

                    is Result2.Success ->
                        result.data.asSequence()
                            .filter { it.sticker != null }
                            .map { it.sticker?.prize?.category?.name }
                            .distinct()
                            .filterNotNull()
                            .mapIndexed { index, s ->
                                PrizeGroup(
                                    65921+index+1,s
                                )
                            }
                            .toMutableList()
                            .apply {
                                add(
                                    0,
                                    PrizeGroup(
                                        65921,
                                        "All",
                                        isSelected = true
                                    )
                                )
                            }.let {
                                emit(it)
                            }
                    else -> emit(listOf())
                }

            }

        }

    val prizeGroups = MutableLiveData<List<PrizeGroup>>()

    val categoryFilter = MutableLiveData<QueryPrize>()

    /**
     * Waits 300 ms after the last filter change and drops a filter equal to the previous one, so
     * fast typing triggers a single filtering pass.
     */
    val visibleStickers: LiveData<List<PrizeOption>> = categoryFilter.asFlow()
        .debounce(300L)
        .distinctUntilChanged()
        .map { filter ->

            extractGifts()
                .filter {
                    // Must match the name given to the leading group in groupLiveData.
                    if (filter.group == "All") {
                        return@filter true
                    }
                    it.sticker?.prize?.category?.name == filter.group
                }
                .filter {
                    val query = it.sticker?.name
                    // Options without a sticker name stay visible for any search text.
                    if (query == null) {
                        return@filter true
                    }
                    // Case-insensitive substring match, so an empty query keeps every option.
                    query.contains(filter.query,true)
                }
                .map {
                    // The selected option is the one stored in the current draft
                    val gift = interactor.getUploadState()?.prizeSelector?.giftOptionId == it.id
                    it.copy(isSelected = gift )
                }


        }.flowOn(Dispatchers.Default).asLiveData()

    var draftState = MutableLiveData<SelectedPriceData?>()

    val costLiveData: LiveData<Result2<CalculationPrizeValue>> by lazy {
        // A null selection emits nothing, so observers keep the previous cost.
        draftState.switchMap { item -> liveData { item?.let { emitCost(it, this@CustomizeSurpriseViewModel) } } }
    }

    val coverItemsLive = MutableLiveData<List<VideoCoverListItem>>()

    val actions = ActionLiveData()

    /**
     * Reads only the current value, so it returns an empty list until the gift load has emitted a
     * success, which needs groupLiveData to be observed.
     */
    internal fun extractGifts(): List<PrizeOption> =
        (giftOptionsData.value as? Result2.Success<List<PrizeOption>>)?.data ?: emptyList()

    suspend fun calculateCost(
        costText: String? = null,
        couponCode: String? = null
    ) {
        runOnMain {
            // loadCost is the imported top-level calculateCost, not this method, so there is no
            // recursion; runOnMain wraps the call.
            loadCost(costText, couponCode)
        }
    }

    /** Held by each change of the draft from its read to its save (updateDraft). */
    internal val draftLock = Mutex()

    /**
     * Each call starts its own coroutine and returns at once; the modifier gets the draft as
     * updateDraft reads it.
     */
    fun applyChange(modifier: suspend (SurpriseDraft) -> SurpriseDraft) {
        viewModelScope.launch {
            updateDraft(modifier)
        }
    }

    fun applyCanComment(canComment: Boolean) {
        applyChange {
            it.copy(
                canComment = canComment
            )
        }
    }


    fun takeFrames() { viewModelScope.launch { TakeFramesAction(this@CustomizeSurpriseViewModel).run() } }

    // Once per customizing: on a return to the screen the draft it first loaded is stale, and the cover picked since stays.
    private var firstCoverSelected = false

    fun selectFirstCover(covers: List<VideoCoverListItem>) {
        if (firstCoverSelected || covers.isEmpty()) return
        // The flag is set before launching, so repeat calls are ignored while the action runs. An
        // empty list leaves the flag unset, so a later non-empty list can still pick a cover.
        firstCoverSelected = true
        viewModelScope.launch { SelectFirstCoverAction(this@CustomizeSurpriseViewModel, covers).run() }
    }

    /**
     * These four call run directly, without launching a coroutine here, unlike takeFrames and
     * saveToDraft.
     */
    fun selectPrize(option: PrizeOption) = SelectPrizeAction(this, option).run()

    fun selectCategory(category: PrizeGroup) = SelectCategoryAction(this, category).run()

    fun showPrizesForGroup(group: PrizeGroup) = ShowPrizesForGroupAction(this, group).run()

    fun searchPrizes(query: String) = SearchPrizesAction(this, query).run()

    fun saveToDraft() { viewModelScope.launch { SaveToDraftAction(this@CustomizeSurpriseViewModel).run() } }

    companion object

}
