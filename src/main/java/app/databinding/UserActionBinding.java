/*
 * Concrete binding for a post-compose header that shows an action label, its color and a text
 * preview from a PostComposeViewModel, and removes the location when the icon is tapped. Three
 * observables from the view model, a text field, an uploading flag and a destination LiveData, are
 * registered in local slots 0 to 2. Their changes arrive through onFieldChange, each setting its
 * own dirty bit and returning true so a rebind follows. Setting the view model sets 0x8, which
 * makes executeBindings re-read and re-register all three. Outside the constructor, mDirtyFlags is
 * accessed only under synchronized(this).
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDestination;
import app.createpost.PostComposeViewModel;
import app.ui.click.PositionClickListener;

import com.quaralio.R;

public class UserActionBinding extends ProfileHeaderBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Views found by resource id rather than by binding tag: R.id.ivIndicator is placed at index 4
     * of the mapped array, which the constructor passes as the indicator view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIndicator, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // variables
    // dirty flag bits: 0x1 textField, 0x2 isUploading, 0x4 destinationLiveData, 0x8 profile, 0x10 full rebind
    public long mDirtyFlags;
    public final android.view.View.OnClickListener mCallback1;

    public UserActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UserActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets up three observable registration slots, matching localFieldIds 0, 1 and 2;
        // array indexes 1, 4, 3 and 2 feed iconView, the indicator, titleView and subtitleView in
        // ProfileHeaderBinding's parameter order.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Single icon click listener with id 1; onItemClick ignores the id.
        this.mCallback1 = new PositionClickListener(this, 1);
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
            // 16 is 0x10, the full-rebind bit, which every mask in executeBindings includes, so
            // all observables are re-registered and all views are written.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot; in each handler only fieldId 0 sets the slot's bit and
        // returns true, and any other fieldId returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileTextField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileIsUploading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProfileDestinationLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileTextField(ObservableField<java.lang.String> ProfileTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileIsUploading(ObservableBoolean ProfileIsUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDestinationLiveData(MutableLiveData ProfileDestinationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Writes the inherited mProfile directly, sets bit 0x8 and notifies id 79; any other
        // variable id returns false.
        if (79 == variableId) {
            this.mProfile = (PostComposeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean profileIsUploading = false;
        NavDestination profileDestinationLiveDataGetValue = null;
        java.lang.String profileTextField = null;
        PostComposeViewModel profile = this.mProfile;
        ObservableField<java.lang.String> profileTextField1 = null;
        int profileDestinationLiveDataCId1 = 0;
        LiveData profileDestinationLiveData = null;
        ObservableBoolean profileIsUploading1 = null;

        // Each sub-mask is one observable's bit plus 0x8 and 0x10: 0x19 for the text field, 0x1a
        // for the uploading flag and 0x1c for the destination. Example: if only the uploading flag
        // changes, the flags are 0x2, so only 0x1a matches and only the title color is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (profile != null) {
                    profileTextField1 = profile.getTextField();
                }
                // Re-registering on every profile change keeps slot 0 pointed at the current view
                // model's text field rather than a previous one's.
                updateRegistration(0, profileTextField1);

                if (profileTextField1 != null) {
                    profileTextField = profileTextField1.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (profile != null) {
                    profileIsUploading1 = profile.isUploading();
                }
                updateRegistration(1, profileIsUploading1);

                if (profileIsUploading1 != null) {
                    profileIsUploading = profileIsUploading1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (profile != null) {
                    profileDestinationLiveData = profile.getDestinationLiveData();
                }
                // LiveData uses its own registration call; its value is read once here, and a null
                // profile, LiveData or destination leaves the id at 0.
                updateLiveDataRegistration(2, profileDestinationLiveData);

                if (profileDestinationLiveData != null) {
                    profileDestinationLiveDataGetValue = (NavDestination) profileDestinationLiveData.getValue();
                }

                if (profileDestinationLiveDataGetValue != null) {
                    profileDestinationLiveDataCId1 = profileDestinationLiveDataGetValue.getId();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // the write-post destination shows "post", any other destination "done"
            Context context = this.titleView.getContext();
            int textRes;
            // An id of 0 never equals a generated resource id, so with no destination the label
            // falls back to the done text.
            if (profileDestinationLiveDataCId1 != R.id.writePostFragment) {
                textRes = R.string.lite_done;
            } else {
                textRes = R.string.lite_post;
            }
            this.titleView.setText(context.getString(textRes));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Cyan while uploading and dark gray otherwise; a null profile or null flag reads as
            // not uploading.
            this.titleView.setTextColor(this.titleView.getContext().getColor(profileIsUploading ? R.color.cyan : R.color.dark_gray));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The subtitle mirrors the view model's text field and is null when the profile or the
            // field is null.
            TextViewBindingAdapter.setText(this.subtitleView, profileTextField);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // Reads mProfile at tap time and does nothing when it is null, so taps made before a
        // profile is set are dropped.
        boolean profileJavaLangObjectNull = false;
        PostComposeViewModel profile = this.mProfile;

        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {
            profile.removeLocation();
        }
    }
}
