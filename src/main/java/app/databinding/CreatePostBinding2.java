/*
 * Binds a create-post form layout to a FormViewModel and a navigation listener, tracking pending
 * work as bits in mDirtyFlags. setVariable and onFieldChange only set bits. executeBindings takes
 * and clears the mask under the lock, re-reads and re-registers just the ObservableFields whose
 * bits are set, and pushes them into the title text, the avatar and the navigation view.
 * Image-grid clicks come back through onItemClick and call the model's onDelete.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.BR;

import app.BindingAdapters;
import app.dashboard.placeholder.FormViewModel;

import com.quaralio.lite_android.ui.view.CreatePostNavigationView;

/**
 * Implementing the click callback lets the PositionClickListener built in the constructor route
 * image-grid clicks back into onItemClick.
 */
public class CreatePostBinding2 extends CreatePostBinding implements app.ui.click.PositionClickListener.OnItemClickCallback {

    /**
     * Views that have ids but no bindings go to slots 5–8 of the array filled by mapBindings;
     * slots 0–4 hold the root and the views this class binds.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.tvPublic, 5);
        sViewsWithIds.put(com.quaralio.R.id.edPostText, 6);
        sViewsWithIds.put(com.quaralio.R.id.guideline, 7);
        sViewsWithIds.put(com.quaralio.R.id.line, 8);
    }
    /**
     * Bit meanings: 0x1 titleText, 0x2 buttonText, 0x4 subtitleText, 0x8 navigationListener, 0x10
     * dataModel, 0x20 full rebind. It starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
        @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CreatePostBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array, indices 0–8, which the private
        // constructor casts into the base-class view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CreatePostBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registration ids 0–2 passed to
        // updateRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 3
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (com.quaralio.lite_android.ui.view.CreatePostNavigationView) bindings[4]
, (com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView) bindings[6]
, (com.quaralio.lite_android.ui.view.feed.ImagesGridView) bindings[3]
, (androidx.constraintlayout.widget.Guideline) bindings[7]
, (com.quaralio.lite_android.ui.view.AvatarView) bindings[1]
, (android.view.View) bindings[8]
, (android.widget.TextView) bindings[2]
, (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then attaches
        // this binding to the root.
        this.root.setTag(null);
        this.navigation.setTag(null);
        this.imageGrid.setTag(null);
        this.avatar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidates the view and the entire dirty flag will be set so it will rebind all the views in this binding
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask executeBindings tests (0x37, 0x31, 0x36, 0x28), so
            // assigning this one bit, rather than OR-ing it in, still refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * @return  {@code true} when one or more dirty flags set indicating that the variables backing UI should be refreshed with rebind(). {@code false} otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 29 is the id of the navigationListener variable
        if (29 == variableId) {
            // Storing the listener marks 0x8, which only the navigation block (mask 0x28) reads.
            this.navigationListener = (CreatePostNavigationView.NavigationListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
        // 79 is the id of the dataModel variable
        else if (79 == variableId) {
            // A new dataModel sets 0x10, which is in both the title mask 0x31 and the
            // button/subtitle mask 0x36, so all three fields are re-read and re-registered against
            // it.
            this.dataModel = (FormViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            return false;
        }
            return true;
    }

    /**
     * @return true if the field data was set, false otherwise
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 titleText, 1 buttonText, 2
        // subtitleText. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataModelTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataModelButtonText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataModelSubtitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataModelTitleText(ObservableField<String> DataModelTitleText, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; notifications for other
        // field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelButtonText(ObservableField<String> DataModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelSubtitleText(ObservableField<String> DataModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        FormViewModel dataModel = this.dataModel;
        // dataModel != null
        boolean dataModelJavaLangObjectNull = (dataModel) != (null);
        // The position is ignored because only one callback exists. With no dataModel bound, the
        // click does nothing.
        if (dataModelJavaLangObjectNull) {
            dataModel.onDelete();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and clearing it under the lock keeps bits set by other threads
            // during this pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dataModel.titleText.get()
        String dataModelTitleTextGet = null;
        // navigationListener
        CreatePostNavigationView.NavigationListener navigationListener = this.navigationListener;
        // dataModel
        FormViewModel dataModel = this.dataModel;
        // dataModel.subtitleText.get()
        String dataModelSubtitleTextGet = null;
        // dataModel != null ? dataModel.subtitleText : null
        ObservableField<String> dataModelSubtitleTextJavaLangObjectNull = null;
        // dataModel.buttonText.get()
        String dataModelButtonTextGet = null;
        // dataModel != null ? dataModel.titleText : null
        ObservableField<String> dataModelTitleTextJavaLangObjectNull = null;
        // dataModel != null ? dataModel.buttonText : null
        ObservableField<String> dataModelButtonTextJavaLangObjectNull = null;

        // Example: a titleText change sets only 0x1. 0x1 & 0x31 is nonzero, so the title is
        // re-read; 0x1 & 0x36 is zero, so button and subtitle stay null here and the avatar block
        // below is skipped too.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (dataModel != null) {
                        // read dataModel.titleText
                        dataModelTitleTextJavaLangObjectNull = dataModel.getTitleText();
                    }
            // Re-pointing slot 0 at the current field, or at null when there is no dataModel,
            // makes later changes of that field arrive as localFieldId 0.
            updateRegistration(0, dataModelTitleTextJavaLangObjectNull);


                // read (dataModel.titleText != null) ? (dataModel.titleText.get()) : (null)
                dataModelTitleTextGet = ((dataModelTitleTextJavaLangObjectNull != null) ? (dataModelTitleTextJavaLangObjectNull.get()) : (null));
            }
            if ((dirtyFlags & 0x36L) != 0) {
                    if (dataModel != null) {
                        // read dataModel.buttonText
                        dataModelButtonTextJavaLangObjectNull = dataModel.getButtonText();
                        // read dataModel.subtitleText
                        dataModelSubtitleTextJavaLangObjectNull = dataModel.getSubtitleText();
                    }
            updateRegistration(1, dataModelButtonTextJavaLangObjectNull);
            updateRegistration(2, dataModelSubtitleTextJavaLangObjectNull);


                // read (dataModel.buttonText != null) ? (dataModel.buttonText.get()) : (null)
                dataModelButtonTextGet = ((dataModelButtonTextJavaLangObjectNull != null) ? (dataModelButtonTextJavaLangObjectNull.get()) : (null));
                // read (dataModel.subtitleText != null) ? (dataModel.subtitleText.get()) : (null)
                dataModelSubtitleTextGet = ((dataModelSubtitleTextJavaLangObjectNull != null) ? (dataModelSubtitleTextJavaLangObjectNull.get()) : (null));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                com.quaralio.lite_android.ui.view.CreatePostNavigationView view = this.navigation;
                // A null listener leaves in place whatever listener the navigation view already
                // had.
                if (navigationListener != null) {
                    view.setOnNavigationClickedListener(navigationListener);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The grid listener is attached only on a full rebind, since mCallback1 is final and
            // never changes.
            this.imageGrid.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // The avatar receives the subtitle text and then the button text. It runs under the
            // same mask 0x36 that loaded them, so it always gets freshly read values.
            BindingAdapters.bindAvatar(this.avatar, dataModelSubtitleTextGet, dataModelButtonTextGet, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataModelTitleTextGet);
        }
    }
}
