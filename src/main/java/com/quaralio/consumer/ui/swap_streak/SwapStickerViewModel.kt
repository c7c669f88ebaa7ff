/*
 * Drives a screen for swapping a streak's sticker for another one. It loads the sticker options
 * once, priced by the streak sticker, and derives the category groups from that load. It filters
 * the options by a debounced search query and by the selected group. It tracks one chosen option
 * in selectedPrize, and markSelectedPrizes reads it so every rebuilt list keeps that choice
 * flagged. swap sends nothing until selectPrize has set a choice.
 */
package com.quaralio.consumer.ui.swap_streak

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.createResult
import app.feature.common.ErrorSource
import app.feature.common.Result2
import app.prize.options.PrizeOption
import app.stickers.swap.StickerRepository
import app.stickers.swap.StickerSwapData
import app.video.surprise.send.PrizeGroup
import app.video.surprise.send.QueryPrize
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SwapStickerViewModel(private val streak: Streak?, private val interactor: StickerRepository) : ViewModel(),
    ErrorSource {

    override val errors = MutableLiveData<Exception>()
    val streakLiveData = liveData { emit(streak) }
    val selectedPrize = MutableLiveData<StickerSwapData>()
    val actions = ActionLiveData()

    private val giftOptionsData by lazy {
        // A missing streak or sticker prices the request at 0f. The lazy builder starts loading
        // once it is observed, for example through categories.
        liveData { emit(createResult { interactor.fetchStickerCategories(streak?.sticker?.price ?: 0f) }) }
    }
    val prizes = MutableLiveData<List<PrizeOption>>()
    val categories: LiveData<List<PrizeGroup>> = Transformations.switchMap(giftOptionsData) { result ->
        liveData { emit(interactor.mapStickers(result)) }
    }
    val searchQuery = MutableLiveData<QueryPrize>()
    /**
     * Equal queries in a row are dropped after the 300 ms debounce. The group "All" matches every
     * option, and an option whose sticker name is null passes the text filter.
     */
    val searchResults = searchQuery.asFlow().debounce(300L).distinctUntilChanged().map { query ->
        val options = getPrizeOptions().filter { option ->
            query.group == "All" || option.sticker?.prize?.category?.name == query.group
        }.filter { option ->
            option.sticker?.name?.contains(query.query, ignoreCase = true) ?: true
        }.markSelectedPrizes(selectedPrize)
        options
    }.flowOn(Dispatchers.Default).asLiveData()
    val selectedCategories: MutableLiveData<List<PrizeGroup>> = MutableLiveData()

    // Search results while a query is active, otherwise all prize options
    private val visiblePrizes: List<PrizeOption>
        get() {
            // This falls back to the full option list when no prize list has been set yet or the
            // query is null or empty.
            return if (prizes.value == null || searchQuery.value == null || !searchQuery.value?.query?.isNotEmpty()!!) {
                getPrizeOptions()
            } else {
                searchResults.value ?: listOf()
            }
        }

    fun getPrizeOptions(): List<PrizeOption> {
        // Until the load succeeds, or if it fails, this is an empty list.
        return (giftOptionsData.value as? Result2.Success<*>)?.data as List<PrizeOption>? ?: listOf()
    }

    fun searchPrizes(query: String) {
        viewModelScope.launch {
            // A list from selectCategory wins over the loaded groups. With no group selected, the
            // query uses "All".
            val prizeGroup = (selectedCategories.value ?: categories.value)?.firstOrNull { it.isSelected }?.name ?: "All"
            searchQuery.value = QueryPrize(prizeGroup, query)
        }
    }

    fun selectCategory(category: PrizeGroup) {
        viewModelScope.launch {
            val items = (categories.value ?: listOf()).map { prizeGroup ->
                prizeGroup.copy(isSelected = prizeGroup.id == category.id)
            }
            selectedCategories.value = items
        }
    }

    fun selectPrize(option: PrizeOption) {
        viewModelScope.launch {
            // Each option is compared by its own id, so only the tapped one is marked.
            prizes.value = visiblePrizes.map { prize -> prize.copy(isSelected = prize.id == option.id) }
            selectedPrize.value = StickerSwapData(streak?.sticker, option.sticker)
        }
    }

    fun showPrizesForGroup(group: PrizeGroup) {
        viewModelScope.launch {
            val data = visiblePrizes.filter { option ->
                group.name == "All" || option.sticker?.prize?.category?.id == group.id
            }
            // Unlike the search, which matches by category name, this matches by category id.
            prizes.value = data.markSelectedPrizes(selectedPrize)
        }
    }

    fun swap() {
        viewModelScope.launch {
            actions.from {
                streak?.let {
                    // If no swap sticker has been chosen, the block returns early with no request.
                    // A null streak also sends nothing.
                    interactor.fetchTreasureChestStreak(it.id, selectedPrize.value?.swapSticker?.id ?: return@from)
                }
            }
        }
    }

    private fun List<PrizeOption>.markSelectedPrizes(selectedPrize: LiveData<StickerSwapData>): List<PrizeOption> {
        // With id 7 selected, only options whose sticker id is 7 are flagged. With nothing
        // selected, options without a sticker compare null to null and are flagged.
        val selectedId = selectedPrize.value?.swapSticker?.id
        return map {
            it.copy(isSelected = selectedId == it.sticker?.id)
        }
    }
}
