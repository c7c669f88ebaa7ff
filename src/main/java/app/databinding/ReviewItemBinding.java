/*
 * Binds a review card to a FeedViewModelBase: four ObservableField<String> values (description,
 * author, image URL, title) feed the avatar and two text views, and a click on the next button
 * clears the view model's selection. setVariable and the observable callbacks set bits in
 * mDirtyFlags; executeBindings takes them under the lock, re-reads and re-registers only the
 * fields whose masks match, and updates those views. Clicks go from mCallback1, a
 * PositionClickListener made with id 1, to onItemClick on this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.model.review.FeedViewModelBase;
import app.ui.click.PositionClickListener;

import com.quaralio.R;

public class ReviewItemBinding extends ReviewBinding implements PositionClickListener.OnItemClickCallback {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivIndicator, 5);
    sViewsWithIds.put(R.id.starsView, 6);
    sViewsWithIds.put(R.id.btnNext, 7);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ReviewItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root at 0, the bound views at 1 to 4, and the id-mapped views at 5 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ReviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed fields, one registration slot each for description, author, image URL and
    // title.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[7]
        , (com.quaralio.lite_android.ui.view.AvatarView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (com.quaralio.lite_android.ui.view.StarsReviewView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.avatar.setTag(null);
    this.authorView.setTag(null);
    this.imageUrlView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nextButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built once per binding and before invalidateAll, so the first executeBindings pass can
    // attach it.
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 5 (0x20) lies in every mask (0x39, 0x32, 0x34, 0x20), so it alone rebinds all views
        // and attaches the click listener.
        mDirtyFlags = 0x20L;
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
    // 79 is the id of the viewModel variable
    if (79 == variableId) {
      mViewModel = (FeedViewModelBase) variable;
      synchronized(this) {
          // Flag 4 (0x10) reaches masks 0x39, 0x32 and 0x34 but not 0x20, so a new view model
          // re-reads every field without reattaching the listener.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 description, 1 author, 2 image URL, 3 title;
    // true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // a field id of 0 means that the whole observed object changed
  private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAuthor(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets changes made during binding queue
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDescriptionGet = null;
    java.lang.String viewModelAuthorGet = null;
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelImageUrlGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelAuthor = null;
    FeedViewModelBase viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    if ((dirtyFlags & 0x3fL) != 0) {


      // Mask 0x39 joins description (0x1) and title (0x8) because the avatar uses both; a change
      // to either re-reads and re-registers both.
      if ((dirtyFlags & 0x39L) != 0) {

        if (viewModel != null) {
          // read viewModel.description
          viewModelDescription = viewModel.getDescription();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        // With a null view model both slots get null and the avatar receives null title and
        // description.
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
      // Mask 0x32 is author alone, plus the view-model and full-invalidation bits.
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
      // Mask 0x34 is image URL alone, plus the view-model and full-invalidation bits.
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUrl
          viewModelImageUrl = viewModel.getImageUrl();
        }
        updateRegistration(2, viewModelImageUrl);


        if (viewModelImageUrl != null) {
          // read viewModel.imageUrl.get()
          viewModelImageUrlGet = viewModelImageUrl.get();
        }
      }
    }
    if ((dirtyFlags & 0x39L) != 0) {

      // Title goes first and description second, followed by fixed arguments that no field
      // changes.
      BindingAdapters.bindAvatar(this.avatar, viewModelTitleGet, viewModelDescriptionGet, 24f, null, null);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Only a full invalidation sets 0x20, so the same listener is attached once rather than on
      // every field change.
      this.nextButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      TextViewBindingAdapter.setText(this.authorView, viewModelAuthorGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The image URL is shown as text through the app's BindingAdapters.setText, not the library
      // adapter used for the author.
      BindingAdapters.setText(this.imageUrlView, viewModelImageUrlGet);
    }
  }
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // mViewModel is read at click time, so a view model set after binding is the one cleared; the
    // position and view arguments are ignored.
    FeedViewModelBase viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model the click does nothing.
    if (viewModelJavaLangObjectNull) {


        viewModel.clearSelection();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.description
      flag 1 (0x2L): viewModel.author
      flag 2 (0x4L): viewModel.imageUrl
      flag 3 (0x8L): viewModel.title
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
  @NonNull
  public final android.view.View.OnClickListener mCallback1;
}
