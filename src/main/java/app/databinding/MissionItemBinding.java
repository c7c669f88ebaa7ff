/*
 * Concrete data binding for a mission card that shows a SystemGoal's icon image, subcategory name
 * and description, colors them by whether the goal is fulfilled, and routes taps to a
 * SystemMissionAdapter. Setters store the goal or handler, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views those bits cover. Card
 * and icon taps go through two PositionClickListener instances into onItemClick. Outside the
 * constructor, every read or write of mDirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.goal.model.SystemGoal;
import app.goals.swipe.adapter.SystemMissionAdapter;
import app.ui.click.PositionClickListener;

import com.quaralio.R;

public class MissionItemBinding extends GoalItemBinding implements PositionClickListener.OnItemClickCallback {

    // dirty flag bits: 0x1 item, 0x2 handler, 0x4 full rebind
    public long mDirtyFlags;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public MissionItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five bound views of the layout into an array, and the private
        // constructor casts its entries and passes them to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // -1L marks everything dirty until invalidateAll replaces it with the full-rebind bit 0x4.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Starts the first bind; click listeners are attached only in passes that see 0x4, which
        // after construction comes only from invalidateAll.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the full-rebind bit alone already makes executeBindings
            // refresh every view, because both the 0x5 and the 0x4 masks include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setSystemGoal((SystemGoal) variable);
        }
        else if (1 == variableId) {
            setHandler((SystemMissionAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the goal before setting bit 0x1, notifying property 26 and scheduling a rebind; the
     * views change only when executeBindings runs, but onItemClick sees the new goal at once.
     */
    @Override
    public void setSystemGoal(SystemGoal Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    /**
     * Sets bit 0x2, but executeBindings checks only the 0x5 and 0x4 masks, so a new handler
     * updates no view; it takes effect because onItemClick reads this.handler at tap time.
     */
    @Override
    public void setHandler(SystemMissionAdapter Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags atomically, so a change made while binding sets fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subCategoryIconImageUrl = null;
        String description = null;
        boolean fulfilled = false;
        SystemGoal item = this.item;
        String subCategoryName = null;
        int colorIconTrue = 0;
        int colorTitleTrue = 0;
        int descriptionViewAndroidColorDarkGrayDescriptionViewAndroidColorBlack = 0;

        // 0x5 covers a changed goal (0x1) or a full rebind (0x4). With a null goal the defaults
        // stay in place: the texts are null and fulfilled is false, so the not-fulfilled colors
        // apply.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                subCategoryIconImageUrl = item.subCategoryIconImageUrl;
                description = item.description;
                fulfilled = item.fulfilled;
                subCategoryName = item.subCategoryName;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (fulfilled) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Worked case: fulfilled true gives a dark gray description and title and a green icon
            // tint; false gives black texts and a light gray icon.
            if (fulfilled) {
                descriptionViewAndroidColorDarkGrayDescriptionViewAndroidColorBlack = getColorFromResource(this.descriptionView, R.color.dark_gray);
            } else {
                descriptionViewAndroidColorDarkGrayDescriptionViewAndroidColorBlack = getColorFromResource(this.descriptionView, R.color.black);
            }
            if (fulfilled) {
                colorTitleTrue = getColorFromResource(this.titleView, R.color.dark_gray);
            } else {
                colorTitleTrue = getColorFromResource(this.titleView, R.color.black);
            }
            if (fulfilled) {
                colorIconTrue = getColorFromResource(this.iconView, R.color.green);
            } else {
                colorIconTrue = getColorFromResource(this.iconView, R.color.light_gray);
            }
        }
        // Listeners are attached only on full rebinds; they read the goal and handler when tapped,
        // so they need no rebinding when those change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.mCallback1);
            this.iconView.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the icon is not tinted.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(colorIconTrue));
            }
            BindingAdapters.loadImage(this.imageView, subCategoryIconImageUrl, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.lite_ic_mission_placeholder), null, null, null, false);
            TextViewBindingAdapter.setText(this.titleView, subCategoryName);
            this.titleView.setTextColor(colorTitleTrue);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            this.descriptionView.setTextColor(descriptionViewAndroidColorDarkGrayDescriptionViewAndroidColorBlack);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Both ids run the same logic, so card and icon taps behave alike: with a non-null handler
        // and a non-null, unfulfilled goal, the goal is passed to the handler's
        // fulfillMissionAction. Any other id does nothing.
        switch(position) {
            case 1: {
                SystemGoal item = this.item;
                boolean handlerJavaLangObjectNull = false;
                SystemMissionAdapter handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // fulfilled goals ignore clicks
                    if (item != null && !item.fulfilled) {
                        handler.fulfillMissionAction.invoke(item);
                    }
                }
                break;
            }
            case 2: {
                SystemGoal item = this.item;
                boolean handlerJavaLangObjectNull = false;
                SystemMissionAdapter handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // fulfilled goals ignore clicks
                    if (item != null && !item.fulfilled) {
                        handler.fulfillMissionAction.invoke(item);
                    }
                }
                break;
            }
        }
    }
}
