/*
 * Maps each streak list to a fresh MutableLiveData of filter names built by
 * StickerListViewModel.buildFilterNames. Selectors 0 and 1 behave the same, and any other value
 * throws NullPointerException when a list arrives.
 */
package app.sticker.chest.list

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class StickerListSwitchMapFunction(
    private val switchResult: Int,
    private val viewModel: StickerListViewModel) : Function<List<StickerStreaks>, LiveData<List<String>>> {
    override fun apply(input: List<StickerStreaks>): LiveData<List<String>> {
        when (this.switchResult) {
            0, 1 -> {

                val streaks = input

                return MutableLiveData(StickerListViewModel.buildFilterNames(this.viewModel, streaks))
            }
            else -> throw NullPointerException()
        }
    }
}
