/*
 * Binds a comments panel layout to a CommentsListViewModel and keeps the loader, comments icon,
 * count text and reply indicator in step with three view-model observables. setVariable and the
 * observable callbacks only set bits in mDirtyFlags. executeBindings takes those bits under the
 * lock, re-reads and re-registers just the observables whose masks match, then pushes the results
 * into the four views. Bits 0x20 to 0x100 record which branch of each conditional was taken, so
 * the loading LiveData is read only when a visibility result depends on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.BindingAdapters;

import com.quaralio.R;

public class CommentsInputBinding extends CommentsListBinding {
  /**
   * Maps layout view ids to their indices in the array that mapBindings fills, so the constructor
   * can cast each slot to its view type.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivCommentsCount, 5);
    sViewsWithIds.put(R.id.ivClose, 6);
    sViewsWithIds.put(R.id.vDivider, 7);
    sViewsWithIds.put(R.id.vDivider1, 8);
    sViewsWithIds.put(R.id.etComment, 9);
    sViewsWithIds.put(R.id.atSymbolIv, 10);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.quaralio.lite_android.commonToMainProject.SurpriseLoader loader;

  public CommentsInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover indices 0 to 10, with the root layout in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private CommentsInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed fields and matches the registration slots 0, 1 and 2 used in
    // executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[10]
        , (com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.commentsCountView.setTag(null);
    this.commentsIcon.setTag(null);
    this.replyIndicator.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loader = (com.quaralio.lite_android.commonToMainProject.SurpriseLoader) bindings[4];
    this.loader.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 4 (0x10) lies in every view mask tested in executeBindings (0x1d, 0x1e, 0x1a,
        // 0x19), so this one bit rebinds all four views; the plain assignment drops other pending
        // bits, which it already covers.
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
    // 79 is the id of the viewModel variable
    if (79 == variableId) {
      mViewModel = (com.quaralio.lite_android.ui.feed.comments_list.CommentsListViewModel) variable;
      synchronized(this) {
          // Flag 3 (0x8) lies in masks 0x1d, 0x1e, 0x1a and 0x19, so every observable is read
          // again from the new object and re-registered.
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
    // localFieldId is the registration slot from executeBindings (0 isLoading, 1 commentsCount, 2
    // the loading LiveData); returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelCommentsCount((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelCommentsLoadingLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }
  // a field id of 0 means that the whole observed object changed
  private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCommentsCount(androidx.databinding.ObservableInt ViewModelCommentsCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCommentsLoadingLiveData(MutableLiveData ViewModelCommentsLoadingLiveData, int fieldId) {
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
    // Copying and clearing under the lock means a change reported while views are updating sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelCommentsCountJavaLangObjectNull = 0;
    boolean viewModelIsLoadingGetInViewModelIsLoadingGetBoolean = false;
    boolean isVisible1 = false;
    boolean viewModelCommentsCountIsZero = false;
    com.quaralio.lite_android.ui.feed.comments_list.CommentsListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsLoading = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCommentsLoadingLiveData = null;
    androidx.databinding.ObservableInt viewModelCommentsCount = null;
    java.lang.String viewModelCommentsCountJavaLangObjectNullViewModelCommentsCountGetViewModelCommentsCountJavaLangObjectNullR = null;
    boolean viewModelCommentsLoadingLiveDataIsVisi = false;
    boolean viewModelCommentsLoadingLiveDataIsVisi1 = false;

    if ((dirtyFlags & 0x1fL) != 0) {


      // Mask 0x1d includes the LiveData bit as well as isLoading, because the comments icon
      // visibility combines the two.
      if ((dirtyFlags & 0x1dL) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        // With a null view model, null is registered in slot 0 and the loading value stays false.
        updateRegistration(0, viewModelIsLoading);


        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.get()
          viewModelIsLoadingGetInViewModelIsLoadingGetBoolean = viewModelIsLoading.get();
        }
        // read !viewModel.isLoading.get()
        isVisible1 = !viewModelIsLoadingGetInViewModelIsLoadingGetBoolean;

        // Not loading sets 0x40; loading sets 0x20, which makes the block below read the LiveData,
        // since only then does the icon depend on it.
        if ((dirtyFlags & 0x1dL) != 0) {
          if (isVisible1) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
      }
      // Mask 0x1e includes the LiveData bit because the reply indicator combines the count with
      // the LiveData value.
      if ((dirtyFlags & 0x1eL) != 0) {

        if (viewModel != null) {
          // read viewModel.commentsCount
          viewModelCommentsCount = viewModel.getCommentsCount();
        }
        updateRegistration(1, viewModelCommentsCount);


        if (viewModelCommentsCount != null) {
          // read viewModel.commentsCount.get()
          viewModelCommentsCountJavaLangObjectNull = viewModelCommentsCount.get();
        }

        // Mask 0x1a omits the LiveData bit, so the text is reformatted only on a count or
        // view-model change; a count of 3 formats the string with 3, a null view model with 0.
        if ((dirtyFlags & 0x1aL) != 0) {
          // read String.format(@string/lite_text_feed_comments, viewModel.commentsCount.get())
          viewModelCommentsCountJavaLangObjectNullViewModelCommentsCountGetViewModelCommentsCountJavaLangObjectNullR = java.lang.String.format(commentsCountView.getResources().getString(R.string.lite_text_feed_comments), viewModelCommentsCountJavaLangObjectNull);
        }
        // read viewModel.commentsCount.get() == 0
        viewModelCommentsCountIsZero = (viewModelCommentsCountJavaLangObjectNull) == (0);

        if ((dirtyFlags & 0x1eL) != 0) {
          // A zero count sets 0x100, which both pulls in the LiveData read and requests its
          // negation; a non-zero count sets 0x80 and the indicator needs no LiveData.
          if (viewModelCommentsCountIsZero) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
      }
    }
    // 0x120 joins the two branches that need the LiveData, loading (0x20) or zero comments
    // (0x100); when neither is set it is not read or registered.
    if ((dirtyFlags & 0x120L) != 0) {

      if (viewModel != null) {
        // read viewModel.commentsLoadingLiveData
        viewModelCommentsLoadingLiveData = viewModel.getCommentsLoadingLiveData();
      }
      updateLiveDataRegistration(2, viewModelCommentsLoadingLiveData);


      // read viewModel.commentsLoadingLiveData.getValue(), null counting as false
      viewModelCommentsLoadingLiveDataIsVisi = safeUnbox(viewModelCommentsLoadingLiveData != null ? viewModelCommentsLoadingLiveData.getValue() : null);

      if ((dirtyFlags & 0x100L) != 0) {
        // read !viewModel.commentsLoadingLiveData.getValue()
        viewModelCommentsLoadingLiveDataIsVisi1 = !viewModelCommentsLoadingLiveDataIsVisi;
      }
    }

    boolean isVisible = false;
    if ((dirtyFlags & 0x1dL) != 0) {
      // read (!viewModel.isLoading.get()) ? true : viewModel.commentsLoadingLiveData.getValue()
      isVisible = isVisible1 ? true : viewModelCommentsLoadingLiveDataIsVisi;
    }
    boolean isVisible2 = false;
    if ((dirtyFlags & 0x1eL) != 0) {
      // read (viewModel.commentsCount.get() == 0) ? (!viewModel.commentsLoadingLiveData.getValue()) : false
      isVisible2 = viewModelCommentsCountIsZero ?

              viewModelCommentsLoadingLiveDataIsVisi1 : false;
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Mask 0x19 leaves out the count and LiveData bits, so the loader changes only with
      // isLoading or the view model.
      BindingAdapters.setLoading(this.loader, viewModelIsLoadingGetInViewModelIsLoadingGetBoolean);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

      BindingAdapters.setVisible(this.commentsIcon, isVisible);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      TextViewBindingAdapter.setText(this.commentsCountView, viewModelCommentsCountJavaLangObjectNullViewModelCommentsCountGetViewModelCommentsCountJavaLangObjectNullR);
    }
    // With a null view model the count is 0 and the LiveData absent, so the negated false makes
    // the reply indicator visible.
    if ((dirtyFlags & 0x1eL) != 0) {

      BindingAdapters.setVisible(this.replyIndicator, isVisible2);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): viewModel.commentsCount
      flag 2 (0x4L): viewModel.commentsLoadingLiveData
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): !viewModel.isLoading.get()
      flag 6 (0x40L): !viewModel.isLoading.get()
      flag 7 (0x80L): viewModel.commentsCount.get() == 0
      flag 8 (0x100L): viewModel.commentsCount.get() == 0
    flag mapping end*/
}
