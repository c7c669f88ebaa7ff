/*
 * Binds a profile row: a TimelineHabit supplies the title and creation time, and a Profile
 * supplies the avatar image URL and initials. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose inputs changed. Bit 0x1 marks the habit, 0x2 the profile and 0x4 a full rebind,
 * which the constructor requests so the first pass fills every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.timeline.model.TimelineHabit;

import com.quaralio.R;
import com.quaralio.lite_android.database.entity.Profile;
import com.quaralio.lite_android.ui.view.AvatarView;

public class ProfileRowBinding extends ProfileAvatarBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    // variables
    public long mDirtyFlags = -1L;

    // maps the layout's views once and hands them to the constructor below
    public ProfileRowBinding(DataBindingComponent bindingComponent, View view) {
        // The count 4 sizes the returned array: index 0 is the root layout, 1 the avatar, 2 the
        // name text and 3 the title text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ProfileRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        , (AvatarView) bindings[1]
        , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding find it from that
        // view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit again and gets a later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimelineHabit habit = mHabit;
        java.lang.String habitGetTitle = null;
        java.lang.String profileGetProfileImageUrl = null;
        java.lang.String eventAtTimeProfileGetInitials = null;
        long habitCreatedAt = 0;
        Profile profile = mProfile;

        // 0x5 means habit or full rebind. After setHandler alone the flags are 0x1, and 0x1 & 0x5
        // = 1, so title and time are read. After setProfile alone, 0x2 & 0x5 = 0, so they are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null habit leaves the title null and the time 0, and both are still bound below.
            if(habit != null) {
                // read habit.title
                habitGetTitle = habit.title;
                // read habit.createdAt
                habitCreatedAt = habit.createdAt;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null profile leaves both strings null, and bindAvatar is still called with them.
            if(profile != null) {
                // read profile.getProfileImageUrl()
                profileGetProfileImageUrl = profile.getProfileImageUrl();
            }
            if(profile != null) {
                // read profile.getInitials()
                eventAtTimeProfileGetInitials = profile.getInitials();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindAvatar(this.avatar, profileGetProfileImageUrl, eventAtTimeProfileGetInitials, 12f, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindTimestamp(this.titleView, habitCreatedAt, null);
            BindingAdapters.bindTitleText(this.nameView, habitGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 26 or 31 returns false, telling the caller this binding has no such
        // variable.
        if (26 == variableId) {
            setHandler((TimelineHabit) variable);
        }
        else if (31 == variableId) {
            setProfile((Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(TimelineHabit Habit) {
        // Stores the habit in mHabit and marks bit 0x1; notifyPropertyChanged(26) reaches this
        // binding's observers before the rebind is requested.
        this.mHabit = Habit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public void setProfile(Profile Profile) {
        // Bit 0x2 makes the next pass rerun only the avatar binding.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
