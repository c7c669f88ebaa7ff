/*
 * Binds one nomination row to a TimelineNominate item. setVariable or setViewModel stores the
 * item, sets a dirty bit and requests a rebind, and executeBindings then passes the item's icon
 * URL, initials, name and creation time to BindingAdapters for an avatar, a time-ago indicator and
 * a name view. The dirty bits are a long shared by the setters and executeBindings, and every
 * access to it is guarded by synchronizing on this.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;

import app.BindingAdapters;
import app.timeline.model.TimelineNominate;

public class NominationItemBinding extends ProfileHeaderBinding2  {

    /**
     * Bit 0x1 means the item changed and 0x2 means full invalidation; the -1 start value is
     * replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView tvIndicator;


    public NominationItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array; slots 1 and 2 go to the superclass constructor,
        // while slots 0 and 3 are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,  null,  null));
    }

    private NominationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(AvatarView) bindings[1],(TextView) bindings[2]);
        this.tvTitle.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.tvIndicator = (TextView) bindings[3];
        this.tvIndicator.setTag(null);

        this.tvName.setTag(null);

        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view field is set, so the first executeBindings binds all views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvName = null;
        app.timeline.model.TimelineNominate item = this.mItem;
        java.lang.String tvTitle = null;
        long tvIndicatorGetDatCreated = 0;
        java.lang.String tvTitleGetIconUrl = null;

        // Mask 0x3 covers both the item bit and the invalidate bit, so either one rebinds all
        // three views; with a null item they receive null strings and a time of 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.iconUrl
                    tvTitleGetIconUrl = item.iconUrl;
                    // read item.name
                    tvName = item.name;
                    // read item.dateCreated
                    tvIndicatorGetDatCreated = item.dateCreated;
                    // read item.initials
                    tvTitle = item.initials;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setAvatar(this.tvTitle, tvTitleGetIconUrl, tvTitle, 12.0f, null, null);
            BindingAdapters.setTimeAgo(this.tvIndicator, tvIndicatorGetDatCreated, null);
            BindingAdapters.setInitials(this.tvName, tvName);
        }
    }

    /**
     * Any other id returns false, telling the caller the variable is not part of this layout; an
     * object that is not a TimelineNominate throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 26 is the item variable id
            if (26 == variableId) {
                setViewModel((app.timeline.model.TimelineNominate) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.timeline.model.TimelineNominate Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
}
