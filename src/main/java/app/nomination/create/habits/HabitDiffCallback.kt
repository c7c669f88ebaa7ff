/*
 * Tells DiffUtil how the habit list changes between two snapshots. Identity is decided per item
 * class, and content checks add the checked flag on top of equality. Every change is reported with
 * the same empty-list payload.
 */
package app.nomination.create.habits

import androidx.recyclerview.widget.DiffUtil
import app.BindingAdapters
import app.list.delegates.EmptySearchItemModel
import app.list.delegates.ListItem
import app.list.delegates.TextHeaderItemModel
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory

class HabitDiffCallback(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val item = oldList[oldItemPosition]) {
            is HabitSubcategory -> {
                // checked is compared on its own as well as through equality. The cast is sound
                // because DiffUtil only compares contents after areItemsTheSame is true, and that
                // requires the same class.
                item == newList[newItemPosition] && item.checked == (newList[newItemPosition] as HabitSubcategory).checked
            }
            is IndividualHabitsItem -> {
                // A group is unchanged when it holds the same habits with the same ones checked
                // (equality ignores checked).
                val oldItemChecked =
                    BindingAdapters.filterByClass(item.data, HabitSubcategory::class.java)
                        .map { it.checked }
                // Example: old flags [true, false] and new flags [true, true] make the lists
                // differ, so the group is rebound even though the groups compare equal.
                val newItemChecked =
                    BindingAdapters.filterByClass(
                        (newList[newItemPosition] as IndividualHabitsItem).data,
                        HabitSubcategory::class.java
                    )
                        .map { it.checked }
                item == newList[newItemPosition] && oldItemChecked == newItemChecked
            }
            else -> {
                item == newList[newItemPosition]
            }
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Items of different classes are never the same item, so the casts below cannot fail.
        if (oldItem::class != newItem::class) {
            return false
        }
        // Any two IndividualHabitsItem count as the same item, so a group is updated where it is.
        // Types not listed here always count as removed and reinserted.
        return when (oldItem) {
            is HabitSubcategory -> {
                oldItem.id == (newItem as HabitSubcategory).id
            }
            is TextHeaderItemModel -> oldItem.itemId == (newItem as TextHeaderItemModel).itemId
            is IndividualHabitsItem -> true
            is EmptySearchItemModel -> oldItem.itemId == (newItem as EmptySearchItemModel).itemId
            else -> false
        }
    }

    /**
     * A non-null payload reaches the adapter as a non-empty payloads list. An item animator may
     * then reuse the same holder for the update instead of animating a replacement.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return emptyList<Any>()
    }
}
