/*
 * Binds a slide review card to a FeedViewModelBase whose title, description, author and image URL
 * are each an ObservableField<String>. The view model arrives through setVariable. Each binding
 * pass registers observers on the four fields, so a later set() on one of them reaches
 * onFieldChange, marks that field's dirty bit and triggers a pass that updates only the views it
 * feeds. A click on the name view goes through PositionClickListener to onItemClick, which clears
 * the view model's selection.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.model.review.FeedViewModelBase;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.discreet_rating.DiscreetReviewView;

public class SlideReviewBinding extends DiscreetRatingBinding implements PositionClickListener.OnItemClickCallback  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views at indices 5 to 8 are located by id; indices 0 to 4 are located by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIndicator, 5);
        sViewsWithIds.put(R.id.tvSlide, 6);
        sViewsWithIds.put(R.id.discreetView, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to nameView only on a full binding pass.
     */
    public final View.OnClickListener nextClickListener;
    // variables
    public long mDirtyFlags = -1L;

    // maps the layout's views once and hands them to the constructor below
    public SlideReviewBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: 0 root, 1 avatar, 2 date, 3 body, 4 name, 5 indicator, 6 slide title, 7
        // rating view, 8 next button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SlideReviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable-field slots: 0 description, 1 author, 2 image URL, 3
        // title.
        super(bindingComponent, view, 4
        , (Button) bindings[8]
        , (DiscreetReviewView) bindings[7]
        , (AvatarView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.bodyView.setTag(null);
        this.dateView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Hands this binding to PositionClickListener as its OnItemClickCallback with id 1. It is
        // assigned before invalidateAll, so the field is set before any pass attaches it.
        this.nextClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock; a field change that arrives mid-pass sets its
        // bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelScreenshot = null;
        java.lang.String viewModelScreenshotGet = null;
        FeedViewModelBase viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelAuthor = null;
        java.lang.String viewModelAuthorGet = null;
        java.lang.String viewModelDescriptionGet = null;
        ObservableField<java.lang.String> viewModelDescription = null;

        // Bits: 0x1 description, 0x2 author, 0x4 image URL, 0x8 title, 0x10 view model replaced,
        // 0x20 full rebind; 0x3f is any of them.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 = 0x1|0x8|0x10|0x20. A change to either the description or the title rereads
            // both, because bindAvatar below takes the two together.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // updateRegistration points slots 0 and 3 at the current fields; when the view
                    // model is null it receives null and stops watching the old fields.
                    updateRegistration(0, viewModelDescription);
                    updateRegistration(3, viewModelTitle);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x32 means author, view model or full rebind. After setVariable alone the flags are
            // 0x10, and 0x10 & 0x32 = 0x10, so the author is reread.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                    }
                    updateRegistration(1, viewModelAuthor);


                    if (viewModelAuthor != null) {
                        // read viewModel.author.get()
                        viewModelAuthorGet = viewModelAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelScreenshot = viewModel.getImageUrl();
                    }
                    updateRegistration(2, viewModelScreenshot);


                    if (viewModelScreenshot != null) {
                        // read viewModel.imageUrl.get()
                        viewModelScreenshotGet = viewModelScreenshot.get();
                    }
            }
        }
        // The title and description strings both go to bindAvatar together with 24f; they stay
        // null when the view model or the field is null.
        if ((dirtyFlags & 0x39L) != 0) {
            BindingAdapters.bindAvatar(this.avatar, viewModelTitleGet, viewModelDescriptionGet, 24f, null, null);
        }
        // Only the full-rebind bit attaches the listener, since nextClickListener is final and
        // never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.nameView.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, viewModelAuthorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindDetailText(this.dateView, viewModelScreenshotGet);
        }
    }
    // Listeners
    @Override
    public final void onItemClick(int switchField, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FeedViewModelBase viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object. With no view model the click does nothing, and switchField is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clearSelection();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable this binding takes; other ids return false.
        if (79 == variableId) {
            // Bit 0x10 intersects 0x39, 0x32 and 0x34, so the next pass rereads every field and
            // re-registers on the new object.
            this.mViewModel = (FeedViewModelBase) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
                // The bits are assigned, which replaces any pending ones; 0x20 lies inside every
                // mask in executeBindings, so the next pass redoes all views and the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case maps one watched
        // field back to its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthor((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // ObservableField.set reports a whole-object change with field id 0. Other ids return
        // false, which schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(ObservableField<java.lang.String> ViewModelAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
