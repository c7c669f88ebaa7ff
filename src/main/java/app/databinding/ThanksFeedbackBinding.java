/*
 * Fills a card made of an AvatarView, a title TextView and an action button from a
 * FeedViewModelBase. setVariable stores the model. executeBindings reads three
 * ObservableField<String> values from it and registers them in slots 0 to 2, so their changes
 * return through onFieldChange as dirty bits. It then draws the avatar from two of the values and
 * sets the title from the first word of the third. The button gets a PositionClickListener whose
 * callback, onItemClick, calls clearSelection on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.model.review.FeedViewModelBase;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class ThanksFeedbackBinding extends AvatarButtonBinding implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id sits at index 4 and is only passed to the superclass; no binding
        // expression touches it.
        sViewsWithIds.put(R.id.ivConfetti, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public ThanksFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ThanksFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each ObservableField registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (AvatarView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but the 0x1b and 0x1c masks both include it, and it alone
                // triggers attaching the click listener, so the first pass binds everything.
                mDirtyFlags = 0x10L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted. Its bit 0x8 is in both the 0x1b and 0x1c masks, so a
        // new model re-registers all three fields. Other ids return false with no change.
        if (79 == variableId) {
            this.viewModel = (FeedViewModelBase) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration below: slot 0 holds the field read by
        // getDescription, slot 1 the one read by getTitle, and slot 2 the one read by getAuthor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFullName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarName(ObservableField<String> viewModelAvatarName, int fieldId) {
        // Each handler reacts only to fieldId 0 and sets its own bit, 0x1, 0x2 or 0x4; returning
        // true lets ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(ObservableField<String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(ObservableField<String> viewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFullNameValue = null;
        String viewModelAvatarNameValue;
        String viewModelAvatarUrlValue;
        FeedViewModelBase viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is 0x10, 0x8, 0x2 and 0x1. Both avatar fields share this mask, so a change to
            // either re-reads and re-registers both.
            if ((dirtyFlags & 0x1bL) != 0) {
                    ObservableField<String> viewModelAvatarName;
                    ObservableField<String> viewModelAvatarUrl;
                    // The value named avatarName comes from getDescription and avatarUrl from
                    // getTitle; with no model both registrations are cleared and both values are
                    // null.
                    if (viewModel != null) {
                        // read viewModel.avatarName
                        viewModelAvatarName = viewModel.getDescription();
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getTitle();
                    } else {
                        viewModelAvatarName = null;
                        viewModelAvatarUrl = null;
                    }
                    updateRegistration(0, viewModelAvatarName);
                    updateRegistration(1, viewModelAvatarUrl);

                    // read viewModel.avatarName.get()
                    viewModelAvatarNameValue = viewModelAvatarName != null ? viewModelAvatarName.get() : null;
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlValue = viewModelAvatarUrl != null ? viewModelAvatarUrl.get() : null;
            } else {
                viewModelAvatarNameValue = null;
                viewModelAvatarUrlValue = null;
            }
            // 0x1c is 0x10, 0x8 and 0x4: a full invalidation, a new model, or a new value in the
            // field read by getAuthor.
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<String> viewModelFullName;
                    if (viewModel != null) {
                        // read viewModel.fullName
                        viewModelFullName = viewModel.getAuthor();
                    } else {
                        viewModelFullName = null;
                    }
                    updateRegistration(2, viewModelFullName);

                    // With no model or no field, viewModelFullNameValue stays null, and the title
                    // is left untouched below.
                    if (viewModelFullName != null) {
                        // read viewModel.fullName.get()
                        viewModelFullNameValue = viewModelFullName.get();
                    }
            }
        } else {
            viewModelAvatarUrlValue = null;
            viewModelAvatarNameValue = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // clickListener never changes, so it is attached only on a full invalidation.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The url value goes first and the name value second, and both may be null when there
            // is no model.
            BindingAdapters.bindAvatar(this.avatar, viewModelAvatarUrlValue, viewModelAvatarNameValue, 34.0f, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextView titleView = this.titleView;
            // A null name skips the update, so the title keeps whatever text it already had.
            if (viewModelFullNameValue != null) {
                // thank the user by the first word of the name
                String firstName = CollectionsKt.firstOrNull(StringsKt.split(viewModelFullNameValue, new char[] {' '}, false, 0));
                // split with limit 0 does not cap the pieces, so for "alpha beta gamma" firstName
                // is "alpha", and the title becomes lite_thank_you_for_feedback formatted with it.
                if (firstName != null) {
                    titleView.setText(titleView.getContext().getString(R.string.lite_thank_you_for_feedback, firstName));
                }
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        FeedViewModelBase viewModel = this.viewModel;
        // position and view are ignored because clickListener, created with id 1, is the only
        // caller; with no model a click does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearSelection();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarName
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): viewModel.fullName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
