/*
 * Binds a drawer header, made of an icon list, an avatar and three text lines, to a LiteViewModel
 * set as variable 79. The view model's analyticsSession is observed as local field 0, and each
 * change to one of its properties marks its own dirty bit. executeBindings masks those bits, so
 * only the views that depend on the changed property are rebound. The icon list comes from the
 * model's drawerMenuIcons and is refreshed only when the model is set or on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;
import com.quaralio.lite_android.ui.LiteViewModel;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleIconListView;

import java.util.List;

import app.BindingAdapters;
import app.profile2.ObservableProfile;

public class LiteHeaderBinding extends LiteBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means the whole session changed and 2 the view model was set. Bits 4, 8, 16,
     * 32 and 64 stand for session fields 66, 22, 17, 76 and 14, and 128 for a full invalidate. The
     * value -1 holds until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // The close and logo images are located by id at slots 6 and 7; slots 1 to 5 are found
        // through their binding tags.
        sViewsWithIds.put(R.id.closeIv, 6);
        sViewsWithIds.put(R.id.logoIv, 7);
    }

    public LiteHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LiteHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SimpleIconListView) bindings[2], (AvatarView) bindings[1], (ImageView) bindings[6], (TextView) bindings[5], (ImageView) bindings[7], (TextView) bindings[3], (TextView) bindings[4]);
        this.mIconList.setTag(null);
        this.mAvatar.setTag(null);
        this.mTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mSubtitle.setTag(null);
        this.mFooter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is set, but every mask in executeBindings includes
            // 0x80, so all views are rebound.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 79 is accepted; any other id returns false and has no effect.
        if (79 != variableId) {
            variableSet = false;
        } else {
            setViewModel((LiteViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAnalyticsSession((ObservableProfile) object, fieldId);
            default:
                return false;
        }
    }

    // Each observed property of the session marks its own dirty bit.
    private boolean onChangeViewModelAnalyticsSession(ObservableProfile ViewModelAnalyticsSession, int fieldId) {
        // Field id 0 marks the whole session (bit 1), which every session mask includes. An id not
        // listed here returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (fieldId != 14) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps any change that arrives during binding for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiteViewModel liteViewModel = this.mViewModel;
        String footer;
        String subtitle;
        List drawerMenuIcons;
        String displayName;
        String profileImageUrl;
        String title;
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: after setViewModel alone (dirty 2), the icon list is read and set. A
            // session field change alone (for example bit 16) leaves drawerMenuIcons null, and the
            // 0x82 check below also skips the icon view.
            drawerMenuIcons = (dirtyFlags & 0x82L) != 0 && liteViewModel != null ? liteViewModel.drawerMenuIcons : null;
            ObservableProfile analyticsSession;
            if (liteViewModel != null) {
                analyticsSession = liteViewModel.analyticsSession;
            } else {
                analyticsSession = null;
            }
            // Registering slot 0 on every pass follows a replaced session, and drops the observer
            // when the session is null.
            updateRegistration(0, analyticsSession);
            // Mask 0x8f covers bits 1, 2, 4, 8 and 128, so the avatar is refreshed when the whole
            // session, the model, field 66 or field 22 changes, or on a full invalidate.
            if ((dirtyFlags & 0x8fL) != 0 && analyticsSession != null) {
                displayName = analyticsSession.getInitials();
                profileImageUrl = analyticsSession.getProfileImageUrl();
            } else {
                displayName = null;
                profileImageUrl = null;
            }
            // Each text line tests its own field bit together with bits 1, 2 and 128: the footer
            // tests 0x20 (field 76), the title 0x40 (field 14) and the subtitle 0x10 (field 17).
            // Example: a change to field 17 gives dirty 0x10, so only the subtitle is re-read from
            // getFullName and set.
            footer = (dirtyFlags & 0xa3L) != 0 && analyticsSession != null ? analyticsSession.getUserRole() : null;
            title = (dirtyFlags & 0xc3L) != 0 && analyticsSession != null ? analyticsSession.getEmail() : null;
            subtitle = (dirtyFlags & 0x93L) != 0 && analyticsSession != null ? analyticsSession.getFullName() : null;
        } else {
            subtitle = null;
            displayName = null;
            footer = null;
            title = null;
            profileImageUrl = null;
            drawerMenuIcons = null;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            SimpleIconListView iconList = this.mIconList;
            BindingAdapters.setIcons(iconList, null, drawerMenuIcons, iconList.getResources().getDimension(R.dimen.dim_28_dp),
                    this.mIconList.getResources().getDimension(R.dimen.dim_28_dp),
                    this.mIconList.getResources().getDimension(R.dimen.dim_8_dp));
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // The avatar gets the image URL and the initials; both are null when there is no
            // session.
            BindingAdapters.setAvatar(this.mAvatar, profileImageUrl, displayName, null, null, null);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, title);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            TextViewBindingAdapter.setText(this.mFooter, footer);
        }
    }
}
