/*
 * Binds a card with a primary button, a secondary button, an icon and a SurpriseLoader to a view
 * model's loading LiveData and its click handlers. executeBindings shows the loader according to
 * the loading value and hides the secondary button while loading. Click listeners are attached on
 * a full rebind. The three listeners are built around this binding with distinct source ids, which
 * onItemClick maps to onCloseClicked for the icon and primary button and to onRetry for the
 * secondary button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.BindingAdapters;
import app.feed.deletepost.FeedEventsViewModel;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class SurpriseCardBinding extends DualButtonBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * tvTitle and tvText have no expressions and are located through this map at slots 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mRootLayout;

    /**
     * Slot 4; its visibility follows the raw loading value.
     */
    public final SurpriseLoader mSurpriseLoader;

    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    // 0x1: loading LiveData, 0x2: dataModel, 0x4: full rebind
    public long mDirtyFlags = -1;

    public SurpriseCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SurpriseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the loading LiveData at slot 0.
        super(bindingComponent, root, 1, (Button) bindings[3], (Button) bindings[2], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);

        this.primaryButton.setTag(null);

        this.secondaryButton.setTag(null);

        this.iconView.setTag(null);

        this.mRootLayout = (ConstraintLayout) bindings[0];

        this.mRootLayout.setTag(null);

        this.mSurpriseLoader = (SurpriseLoader) bindings[4];

        this.mSurpriseLoader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 3 for the primary button, 1 for the icon, 2 for the secondary button;
        // onItemClick switches on these values.
        final int type1 = 3;
        final int type2 = 1;
        final int type3 = 2;
        this.mCallback3 = new app.ui.click.PositionClickListener(this, type1);
        this.mCallback1 = new app.ui.click.PositionClickListener(this, type2);
        this.mCallback2 = new app.ui.click.PositionClickListener(this, type3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 79 stores the view model as dataModel and sets 0x2; any other id returns
        // false.
        if (79 == variableId) {
            this.dataModel = (FeedEventsViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean androidxDatabindingViewDataBindingSafeUnboxDataModelLoadingLiveDataValue = false;
        BaseViewModel dataModel = this.dataModel;
        Boolean dataModelLoadingLiveDataValue = null;

        // Mask 7 covers a loading change (0x1), a new model (0x2) and a full rebind (0x4).
        long flag7 = dirtyFlags & 7;
        boolean boolean2 = false;
        if (flag7 != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> dataModelLoadingLiveData = null;
            if (dataModel != null) {
                dataModelLoadingLiveData = dataModel.getLoadingLiveData();
            }
            this.updateLiveDataRegistration(0, dataModelLoadingLiveData);

            if (dataModelLoadingLiveData != null) {
                dataModelLoadingLiveDataValue = dataModelLoadingLiveData.getValue();
            }

            // safeUnbox maps null to false, so with no model or no value the secondary button is
            // visible, while the loader receives the raw value, null included.
            androidxDatabindingViewDataBindingSafeUnboxDataModelLoadingLiveDataValue = ViewDataBinding.safeUnbox(dataModelLoadingLiveDataValue);
            boolean2 = !androidxDatabindingViewDataBindingSafeUnboxDataModelLoadingLiveDataValue;
        }
        // Listeners do not depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
        }
        if (flag7 != 0) {
            BindingAdapters.setVisible(this.secondaryButton, boolean2);
            BindingAdapters.setVisibleFlag(this.mSurpriseLoader, dataModelLoadingLiveDataValue);
        }
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        // Only slot 0 exists; any other slot returns false.
        switch (type) {
            case 0:
                return onChangeDataModelLoadingLiveData((MutableLiveData<java.lang.Boolean>) object, field);
        }
        return false;
    }

    private boolean onChangeDataModelLoadingLiveData(MutableLiveData<java.lang.Boolean> DataModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Set under the lock that executeBindings reads with; returning true asks the base
                // class for a rebind.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        FeedEventsViewModel dataModel = this.dataModel;
        boolean dataModelJavaLangObjectNull = false;

        // Ids 1 (icon) and 3 (primary) both close and id 2 (secondary) retries; with no model
        // nothing happens, and an unknown id is ignored.
        switch (sourceId) {
            case 1: {
                dataModelJavaLangObjectNull = (dataModel) != (null);
                if (dataModelJavaLangObjectNull) {
                    dataModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                dataModelJavaLangObjectNull = (dataModel) != (null);
                if (dataModelJavaLangObjectNull) {
                    dataModel.onRetry();
                }
                break;
            }
            case 3: {
                dataModelJavaLangObjectNull = (dataModel) != (null);
                if (dataModelJavaLangObjectNull) {
                    dataModel.onCloseClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in mask 7, so this reruns both the listener and visibility steps.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvText, 6);
    }
}
