/*
 * Backs a sticker chest streak list that shows active streaks or streak history, depending on
 * isActive. Both the list and the filter names come from the same store source through switchMap,
 * so each new streak list replaces the LiveData derived from the one before. The list is filtered
 * again whenever filterQuery changes, and construction launches the first streak load.
 */
package app.sticker.chest.list

import com.quaralio.lite_android.ui.velretia.list.loadMoreItems
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.dialog.confirm.BaseScreen
import app.manager.VelreTiaItem
import app.prefs.ResourceProvider
import app.velretia.PrizeSource
import app.velretia.VelreTiaStore
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.ui.velretia.list.InitStreaksBlock
import kotlinx.coroutines.Job

class StickerListViewModel constructor(
    val isActive: Boolean,
    val velreTiaDataManager: VelreTiaStore,
    val claimStickersStreaksInteractor: PrizeSource,
    val resourceProvider: ResourceProvider) : BaseViewModel() {

    internal var streaksJob: Job? = null

    internal val filterSelection: ListViewModel = ListViewModel()

    internal val filterQuery: MutableLiveData<String> = MutableLiveData("")

    /**
     * For each emitted streak list, a new MediatorLiveData takes filterQuery as its source, so
     * FilteredStickersObserver filters that list again on every query change. The anonymous object
     * is passed along as the FilterOwner.
     */
    val streaks: LiveData<List<VelreTiaItem>?> = Transformations.switchMap(
        if (this.isActive) this.velreTiaDataManager.getStreaks() else this.velreTiaDataManager.getStreakHistory(),
        object : Function<List<StickerStreaks>, LiveData<List<VelreTiaItem>?>>, FilterOwner {
            override fun apply(input: List<StickerStreaks>): LiveData<List<VelreTiaItem>?> {
                val listX = input
                val liveX = MediatorLiveData<List<VelreTiaItem>?>()
                liveX.addSource(this@StickerListViewModel.filterQuery, FilteredStickersObserver<String>(liveX, listX, this))
                return liveX
            }
        })


    val filterNames: LiveData<List<String>> = if (this.isActive) Transformations.switchMap(this.velreTiaDataManager.getStreaks(), StickerListSwitchMapFunction(0, this)) else Transformations.switchMap(this.velreTiaDataManager.getStreakHistory(), StickerListSwitchMapFunction(1, this))

    /** What the list filter is built for. */
    interface FilterOwner

    companion object {

        // 전체 필터 항목 다음에 각 스트릭의 상품 카테고리 이름을 중복 없이 붙인다.
        fun buildFilterNames(viewModel: StickerListViewModel, streaks: List<StickerStreaks>): List<String> {

            val result: List<String>

            // An empty input yields an empty list without the all entry; otherwise the localized
            // all label always comes first. For example, categories A, B, A give [all, A, B], and
            // a missing category adds one empty-string entry.
            if (streaks.isEmpty()) result = emptyList() else {

                // LinkedHashSet keeps insertion order while dropping duplicate names.
                val names = LinkedHashSet<String>()

                names.add(viewModel.resourceProvider.getString(R.string.lite_sticker_chest_filter_all))
                for (it in streaks) {
                    val filterName: String = it.prize?.prizesCategory?.name ?: ""
                    names.add(filterName)
                }
                result = names.toList()
            }
            return result
        }
    }

    private fun initStreaks() {
        launch(block = InitStreaksBlock(viewModel = this))
    }

    init {
        this.initStreaks()
    }

    override val navigator: BaseScreen get() = this.filterSelection

    /** The next page of the chest's streaks. */
    fun loadMoreItems() {
        launch { loadMoreItems(this@StickerListViewModel) }
    }
}
