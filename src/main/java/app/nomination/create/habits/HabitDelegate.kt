/*
 * Binds HabitSubcategory list items to fixed-width habit tiles. Each tile shows an icon, a name
 * and a check mark. Clicks are reported through HabitClickListener.
 */
package app.nomination.create.habits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory

class HabitDelegate(
    context: Context,
    private val itemWidth: Int,
    private val listener : HabitClickListener
) : ItemDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HabitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lite_item_habit, parent, false))
            .apply {
                // Inflating with the parent but without attaching gives the view its layout
                // params, so the width can be replaced here; every tile takes itemWidth whatever
                // the XML says.
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.LayoutParams).apply { width = itemWidth }
            }
    }

    @LayoutRes
    override fun layoutId(): Int {
        return R.layout.lite_item_habit
    }

    /**
     * The delegate is chosen by item type only; the position is ignored.
     */
    override fun matches(item: ListItem, position: Int): Boolean =
        item is HabitSubcategory

    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        val subCategory = item as HabitSubcategory
        val viewHolder = holder as HabitViewHolder
        // Set on every bind, replacing the previous listener, so a recycled holder reports the
        // subcategory it shows now.
        holder.itemView.setOnClickListener {
            listener.onHabitClicked(subCategory)
        }
        BindingAdapters.loadImage(
            viewHolder.habitImage,
            subCategory.iconUrl,
            R.drawable.lite_ic_surprise_placeholder
        )
        viewHolder.habitName.text = subCategory.name
        // Both the view's selected state and the check icon come from checked, so they change
        // together on each rebind.
        holder.itemView.isSelected = subCategory.checked
        viewHolder.selectedIcon.isVisible = subCategory.checked
    }

    /**
     * Looks up its views once at creation, so bind does not search the view tree again.
     */
    class HabitViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val habitImage: ShapeableImageView
        val habitName: TextView
        val selectedIcon: ImageView

        init {
            habitImage = view.findViewById(R.id.habitImage)
            habitName = view.findViewById<MaterialTextView>(R.id.habitName)
            selectedIcon = view.findViewById(R.id.ivSelected)
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped subcategory as it was
     * bound.
     */
    interface HabitClickListener {

        fun onHabitClicked(habit: HabitSubcategory)
    }


}
