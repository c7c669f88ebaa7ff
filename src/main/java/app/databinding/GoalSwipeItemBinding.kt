/*
 * Binds the eye icon of a swipeable goal row to the goal's public or private share state and lets
 * a click on the icon toggle that state. Each setter stores the goal, view holder or adapter, sets
 * a dirty bit and requests a rebind. executeBindings then consumes those bits under the object
 * lock and updates only the views they affect. Changes to the goal's shareState LiveData come back
 * through onFieldChange as bit 1, and clicks on the icon reach onItemClick.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.goal.model.Goal
import app.goals.swipe.SlideAnimatedLayout
import app.goals.swipe.adapter.SwipeGoalAdapter
import app.navigation.core.ui.BindingViewHolder
import app.ui.click.PositionClickListener
import com.quaralio.R

open class GoalSwipeItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any>) : SectionBinding(bindingComponent, view, 1, bindings[0] as ConstraintLayout?), PositionClickListener.OnItemClickCallback {
    // Bits: 1 = shareState, 2 = nomination, 4 = viewHolder, 8 = sectionItem, 16 = initial bind
    var dirtyFlags: Long = -1L
    public final var eyeIcon: ImageView = bindings[1] as ImageView
        private set
    val clickListener: View.OnClickListener = PositionClickListener(this, 1)

    init {
        this.eyeIcon.setTag(null)
        this.container.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Maps two views from the layout: index 0 becomes the root ConstraintLayout and index 1 the
     * eye icon.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))

    public final override fun onItemClick(position: Int, view: View) {
        val goal = this.nomination
        val swipeGoalAdapter = this.sectionItem
        val viewHolder = this.viewHolder
        // With no adapter the click is ignored; with one, goal and view holder must both be set
        // and the holder's root must be a SlideAnimatedLayout, or this throws.
        if (swipeGoalAdapter != null) {
            val item = goal!!
            val holder = viewHolder!!
            val rootView = (holder as BindingViewHolder<*>).rootView
            (rootView as SlideAnimatedLayout).animateIn()
            swipeGoalAdapter.togglePrivacyAction.invoke(item)
        }
    }

    public override fun executeBindings() {
        // Copies and clears the flags in one locked step, so a setter called during this pass
        // marks a new pass instead of being lost.
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val goal = this.nomination
        // 19 covers initial bind, nomination and shareState; for example, flags 4 (only the view
        // holder changed) gives 0, so the icon is left alone.
        val nomination3 = flags and 19L
        var drawable: Drawable? = null
        if (nomination3 != 0L) {
            val shareState: LiveData<Boolean>? = if (goal != null) goal.shareState else null
            // Points the index-0 observer at the current goal's LiveData, so the observed source
            // follows goal changes.
            updateLiveDataRegistration(0, shareState)
            // safeUnbox turns a null goal, LiveData or value into false, so the private eye is
            // shown.
            val isPublic = ViewDataBinding.safeUnbox(if (shareState != null) shareState.value else null)
            if (nomination3 != 0L) {
                flags = flags or if (isPublic) 64L else 32L
            }
            drawable = if (isPublic) {
                AppCompatResources.getDrawable(this.eyeIcon.context, R.drawable.lite_ic_public_eye)
            } else {
                AppCompatResources.getDrawable(this.eyeIcon.context, R.drawable.lite_ic_private_eye)
            }
        }
        if (flags and 16L != 0L) {
            this.eyeIcon.setOnClickListener(this.clickListener)
        }
        if (flags and 19L != 0L) {
            this.eyeIcon.setImageDrawable(drawable)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the initial-bind bit, so the next pass sets
            // both the listener and the drawable.
            this.dirtyFlags = 16L
        }
        requestRebind()
    }

    public override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        // Only the index-0 shareState observer with fieldId 0 marks bit 1; returning true reports
        // that a rebind is needed.
        if (index != 0) {
            return false
        }
        val shareState = value as LiveData<Boolean>?
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    public override fun setVariable(id: Int, o: Any?): Boolean {
        // Uses the same ids each setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (26 == id) {
            setNomination(o as Goal?)
        } else if (19 == id) {
            setViewHolder(o as RecyclerView.ViewHolder?)
        } else if (1 == id) {
            setSectionItem(o as SwipeGoalAdapter?)
        } else {
            return false
        }
        return true
    }

    public override fun setSectionItem(sectionItem: SwipeGoalAdapter?) {
        this.sectionItem = sectionItem
        // Bit 8 lies outside the 19 mask, so a new adapter alone does not redraw the icon;
        // onItemClick reads it when the icon is clicked.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    public override fun setViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        this.viewHolder = viewHolder
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    public override fun setNomination(nomination: Goal?) {
        this.nomination = nomination
        synchronized(this) {
            // Bit 2 lies inside the 19 mask, so a new goal re-registers shareState and redraws the
            // icon.
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }
}
