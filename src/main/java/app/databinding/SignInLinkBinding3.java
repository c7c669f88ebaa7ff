/*
 * Binds a sign-in-link screen in which the only data-driven view is a loader, shown while the view
 * model's loading LiveData holds true. setVariable with id 79 stores the view model and sets bit
 * 2, a change in the observed LiveData reaches onFieldChange and sets bit 1, and invalidateAll
 * sets bit 4. When any of those bits is pending, executeBindings moves the observer to the current
 * view model's LiveData and sets the loader's visibility. A fixed applyLayoutFlags call on the
 * scroll root runs only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import app.BindingAdapters;
import app.signin.nav.SignUpEntryViewModel;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

public class SignInLinkBinding3 extends SurpriseLoaderBinding2 {

    public static final SparseIntArray viewIdsToIndex;

    /**
     * Pending bits: 1 loading value changed, 2 view model replaced and 4 full invalidation.
     */
    public long dirtyFlags;

    public final ScrollView scrollRoot;

    public SignInLinkBinding3(DataBindingComponent lifecycleOwner, View view) {
        // Ten views: slots 0 and 1 come from binding tags and slots 2 to 9 through viewIdsToIndex.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 10, null, viewIdsToIndex));
    }

    private SignInLinkBinding3(DataBindingComponent lifecycleOwner, View view, Object[] objArrT) {
        // The count of 1 reserves one observed field, local id 0, which holds the loading
        // LiveData.
        super(lifecycleOwner, view, 1,
                (SurpriseLoader) objArrT[1],
                (TextView) objArrT[5],
                (ImageView) objArrT[6],
                (ImageView) objArrT[2],
                (TextView) objArrT[4],
                (TextView) objArrT[7],
                (TextView) objArrT[9],
                (TextView) objArrT[8],
                (MaterialTextView) objArrT[3]);

        this.dirtyFlags = -1L;
        this.surpriseLoader.setTag((Object)null);
        ScrollView scrollView = (ScrollView) objArrT[0];
        this.scrollRoot = scrollView;
        scrollView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean areEqual;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel signUpEntryViewModel = this.viewModel;
        // 7 = 4|2|1, so a new view model, a new loading value or full invalidation each refresh
        // the loader.
        long j2 = flags & 7;
        areEqual = false;
        if (j2 != 0) {
            LiveData loadingLiveData = signUpEntryViewModel != null ? signUpEntryViewModel.getLoadingLiveData() : null;
            // Moves the single observer slot to the current LiveData and drops the previous one;
            // passing null unregisters it.
            updateLiveDataRegistration(0, loadingLiveData);
            // A null view model, LiveData or value unboxes to false, which is what setVisible then
            // receives.
            areEqual = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(this.surpriseLoader, areEqual);
        }
        // Bit 4 comes only from invalidateAll.
        if ((flags & 4) != 0) {
            BindingAdapters.applyLayoutFlags(
                    this.scrollRoot,
                    false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false
            );
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the loading LiveData, is observed; anything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        // Field id 0 is the whole-object change a LiveData reports. Returning true after marking
        // bit 1 lets the framework schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (79 != variableId) {
            return false;
        }
        // The cast throws a ClassCastException for any value that is not a SignUpEntryViewModel.
        // Null is accepted and leads the next pass to pass false to setVisible.
        this.viewModel = (SignUpEntryViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(79);
        requestRebind();
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsToIndex = sparseIntArray;
        sparseIntArray.put(R.id.sign_in_link_logo, 2);
        sparseIntArray.put(R.id.sign_in_link_title, 3);
        sparseIntArray.put(R.id.sign_in_link_message, 4);
        sparseIntArray.put(R.id.sign_in_link_email, 5);
        sparseIntArray.put(R.id.sign_in_link_email_image, 6);
        sparseIntArray.put(R.id.sign_in_link_message2, 7);
        sparseIntArray.put(R.id.sign_in_link_resend, 8);
        sparseIntArray.put(R.id.sign_in_link_open_mail, 9);
    }
}
