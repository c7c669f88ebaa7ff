/*
 * Binds a goals screen made of two included layouts, content and goalsButton, inside a
 * RelativeLayout root. The goal, adapter and holder variables set here are pushed down to the
 * child bindings during executeBindings. That pass then runs each child's own bindings in the same
 * pass. Invalidation, pending checks and the lifecycle owner are also forwarded to both children,
 * so parent and children stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.goal.model.Goal;
import app.goals.swipe.adapter.SwipeGoalAdapter;

public class GoalsBinding4 extends StickerListBinding2 {
  
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
    // Three slots. Slot 0, the root, includes the habit layout into slot 1 and the button layout
    // into slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0,
        new String[] {"lite_item_goals_habit", "lite_view_goals_button"},
        new int[] {1, 2},
        new int[] {R.layout.lite_item_goals_habit, R.layout.lite_view_goals_button});
  }
  
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout layoutRoot;
  @NonNull
  public final SectionBinding goalsButton;
  
  
  public GoalsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, null));
  }
  private GoalsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, which onFieldChange maps to the content child.
    super(bindingComponent, root, 1 
            , (StrategyGoalsBinding) bindings[1]
            );

    // Sets this binding as each child's containing binding, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.content);
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.goalsButton = (SectionBinding) bindings[2];
    setContainedBinding(this.goalsButton);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, so the next pass rebinds their own views as well as the
    // variables pushed down to them.
    content.invalidateAll();
    goalsButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending when this binding or either child still has dirty state.
    if (content.hasPendingBindings()) {
        return true;
    }
    if (goalsButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
    goalsButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Every branch goes through the matching setter, so setting a variable by id marks the same
    // bit as a direct call.
    if (26 == variableId) {
      setGoal((Goal) variable);
    }
    else if (1 == variableId) {
      setItem((SwipeGoalAdapter) variable);
    }
    else if (19 == variableId) {
      setHolder((RecyclerView.ViewHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setItem(@Nullable SwipeGoalAdapter Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setHolder(@Nullable RecyclerView.ViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public void setGoal(@Nullable Goal Collection) {
        // Stored as mCollection. The value reaches content as goalsItem and goalsButton as
        // nomination.
        this.mCollection = Collection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
        case 0 :
            return onChangeContent((StrategyGoalsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(StrategyGoalsBinding ContentObj, int fieldId) {
    // Only field id 0 of the content child counts. It sets 0x1, which no mask in executeBindings
    // tests, so it only marks this binding pending and forwards nothing.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        Goal collection = mCollection;
        SwipeGoalAdapter item = mItem;
        RecyclerView.ViewHolder holder = mHolder;

        // Masks follow the flag mapping: 0x12 is collection or all, 0x18 is holder or all, and
        // 0x14 is item or all. Example: after only setHolder, dirtyFlags is 0x8, so setViewHolder
        // runs and the other forwards are skipped.
        long dirtyFlagsForContent = dirtyFlags & 0x12L;
        long dirtyFlagsForGoalsButton = dirtyFlags & 0x18L;
        long dirtyFlagsForContentInCollectionAndItemAndHolder = dirtyFlags & 0x14L;

        if ((dirtyFlagsForContentInCollectionAndItemAndHolder) != 0) {
            this.content.setStrategyItem(item);
            this.goalsButton.setSectionItem(item);
        }
        if (dirtyFlagsForContent != 0) {
            this.content.setGoalsItem(collection);
            this.goalsButton.setNomination(collection);
        }
        if (dirtyFlagsForGoalsButton != 0) {
            this.goalsButton.setViewHolder(holder);
        }
        // Runs on every pass, after the variables are pushed down, so the children bind this
        // pass's values.
        executeBindingsOn(this.content);
        executeBindingsOn(this.goalsButton);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): collection
        flag 2 (0x4L): item
        flag 3 (0x8L): holder
        flag 4 (0x10L): all
    flag mapping end*/
}
