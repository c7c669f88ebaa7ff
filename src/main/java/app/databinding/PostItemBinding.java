/*
 * Binds a post item to a NominationCreateBaseViewModel: setVariable stores the view model, and
 * executeBindings observes its loading LiveData and its FeedEventNomination LiveData to fill an
 * avatar, a thumbnail, a subtitle and a loader. Every change arrives as bits in mDirtyFlags, set
 * by setVariable, onFieldChange or invalidateAll, and executeBindings reads and clears them under
 * a lock on this, then updates only the view groups whose mask matches. Four PositionClickListener
 * objects route taps to onItemClick, which reads the view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import com.quaralio.lite_android.io.model.feed.SubCategory;
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.GradientView;
import com.quaralio.lite_android.ui.view.SliderDotsView;
import com.quaralio.lite_android.ui.view.UserNominationView;

import java.util.List;

import app.BindingAdapters;
import app.nomination.create.videoplayback.NominationCreateBaseViewModel;
import app.ui.click.PositionClickListener;

public class PostItemBinding extends ProfileHeaderBinding3 implements PositionClickListener.OnItemClickCallback {

  /**
   * Gives slots 8 to 20 of the bindings array by view id; slots 0 to 7 hold the root and the views
   * this class binds or gives listeners.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIndicator, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.container, 10);
    sViewsWithIds.put(R.id.tvHeader, 11);
    sViewsWithIds.put(R.id.tvPublic, 12);
    sViewsWithIds.put(R.id.edPostText, 13);
    sViewsWithIds.put(R.id.barrier, 14);
    sViewsWithIds.put(R.id.clMultipleNominations, 15);
    sViewsWithIds.put(R.id.rvNominations, 16);
    sViewsWithIds.put(R.id.vSliderDots, 17);
    sViewsWithIds.put(R.id.clSingleNomination, 18);
    sViewsWithIds.put(R.id.vGradient, 19);
    sViewsWithIds.put(R.id.vUserNomination, 20);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  public final ConstraintLayout mboundView0;
  /**
   * Slot 6 image; it follows the same hasFileUrl visibility as the thumbnail, and tapping it calls
   * onBackClicked.
   */
  public final ImageView mboundView6;
  public final SurpriseLoader mboundView7;
  /**
   * Source ids given in the constructor: 14 is 1, 15 is 2, 17 is 3 and 16 is 4.
   */
  public final View.OnClickListener mCallback16;
  public final View.OnClickListener mCallback15;
  public final View.OnClickListener mCallback14;
  public final View.OnClickListener mCallback17;

  public PostItemBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for 21 slots, one for each index the next constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,  null,  sViewsWithIds));
  }

  private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 2 because executeBindings registers two LiveData observers, at ids 0 and
    // 1; each cast must match the view found in that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 2,
        (Barrier) bindings[14],
        (ConstraintLayout) bindings[15],
        (ConstraintLayout) bindings[18],
        (ConstraintLayout) bindings[10],
        (LiteSocialAutoCompleteTextView) bindings[13],
        (AvatarView) bindings[3],
        (ImageView) bindings[1],
        (ImageView) bindings[8],
        (ImageView) bindings[5],
        (RecyclerView) bindings[16],
        (TextView) bindings[11],
        (TextView) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[12],
        (TextView) bindings[9],
        (GradientView) bindings[19],
        (SliderDotsView) bindings[17],
        (UserNominationView) bindings[20]);
    this.ivAvatar.setTag(null);

    this.firstImageView.setTag(null);

    this.ivThumbnail.setTag(null);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);

    this.mboundView7 = (SurpriseLoader) bindings[7];
    this.mboundView7.setTag(null);

    this.subtitleView.setTag(null);

    this.titleView.setTag(null);

    // Lets the binding be looked up later from the root view.
    root.setTag(R.id.dataBinding, this);
    // Created once; executeBindings attaches them on full invalidation, and the second argument is
    // the case onItemClick takes.
    mCallback16 = new PositionClickListener(this, 4);
    mCallback15 = new PositionClickListener(this, 2);
    mCallback14 = new PositionClickListener(this, 1);
    mCallback17 = new PositionClickListener(this, 3);
    // Last, after every field and listener exists, so the first rebind finds them all.
    invalidateAll();
  }

  /**
   * Only id 79 is accepted; a value that is not a NominationCreateBaseViewModel throws
   * ClassCastException, while null is stored and binds null values on the next pass.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 79 is the viewModel variable id
      if (79 == variableId) {
        this.mViewModel = (NominationCreateBaseViewModel) variable;
        synchronized(this) {
          // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads both LiveData
          // sources.
          mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        requestRebind();
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  /**
   * Bits: 0x1 means the loading LiveData changed, 0x2 the nomination LiveData changed, 0x4 the
   * view model was replaced, and 0x8 is full invalidation. The flags are copied and cleared inside
   * the lock, so a change arriving while views are being written sets a new bit for another pass
   * instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NominationCreateBaseViewModel viewModel = this.mViewModel;
    FeedEventNomination viewModelGetFeedEventNomination = null;
    LiveData<Boolean> viewModelLoadingLiveData1 = null;
    LiveData<FeedEventNomination> livedataOfviewModelFeedEventNomination = null;
    String tvTitleGetIconUrl = null;
    ParentNomination feedEventNominationParent = null;
    Boolean viewModelLoadingLiveDataValue = null;
    FeedAttachment parentNominationFeedAttachment = null;
    Author feedEventNominationAuthor = null;
    boolean parentNominationFeedAttachmentAttachmentFileUrlEmpty = false;
    boolean hasFileUrl = false;
    Attachment parentNominationFeedAttachmentAttachment = null;
    String listNominationsGetFileUrl = null;
    String parentNominationFeedAttachmentAttachmentThumbnailUrl = null;
    String ivAvatarGetInitials = null;
    List<SubCategory> parentNominationSubCategories = null;
    SubCategory listNominationsInt0IndexInt0List0Value = null;
    String listNominationsInt0IndexInt0List0ValueGetName = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1|0x4|0x8, so a nomination change alone (0x2) skips re-reading the loading
        // value.
        if ((dirtyFlags & 0xdL) != 0) {

                // read ViewModel.loadingLiveData
                viewModelLoadingLiveData1 = viewModel != null ? viewModel.getLoadingLiveData() : null;
                // Registers this LiveData in slot 0, replacing any earlier one; while a lifecycle
                // owner is set, its value changes reach onFieldChange as localFieldId 0, and a
                // null LiveData only drops the old registration.
                updateLiveDataRegistration(0, viewModelLoadingLiveData1);

                // read ViewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataValue = viewModelLoadingLiveData1 != null ? viewModelLoadingLiveData1.getValue() : null;
        }

        // 0xe is 0x2|0x4|0x8, so a loading change alone leaves the nomination views untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                // read ViewModel.getFeedEventNomination()
                livedataOfviewModelFeedEventNomination = viewModel != null ? viewModel.getFeedEventNomination() : null;
                // Slot 1; its changes come back to onFieldChange as localFieldId 1.
                updateLiveDataRegistration(1, livedataOfviewModelFeedEventNomination);

                // read ViewModel.getFeedEventNomination().getValue()
                viewModelGetFeedEventNomination = livedataOfviewModelFeedEventNomination != null ? livedataOfviewModelFeedEventNomination.getValue() : null;


            // Each link of the author and parent chain is null-checked, so a missing link leaves
            // the strings derived from it null instead of throwing.
            if (viewModelGetFeedEventNomination != null) {
                feedEventNominationAuthor = viewModelGetFeedEventNomination.getAuthor();
                feedEventNominationParent = viewModelGetFeedEventNomination.getParent();
            }


            if (feedEventNominationAuthor != null) {
                ivAvatarGetInitials = feedEventNominationAuthor.getGetInitials();
                tvTitleGetIconUrl = feedEventNominationAuthor.getProfileImageUrl();
            }


            if (feedEventNominationParent != null) {
                parentNominationFeedAttachment = feedEventNominationParent.getFeedAttachment();
                parentNominationSubCategories = feedEventNominationParent.getSubCategories();
            }


            if (parentNominationFeedAttachment != null) {
                parentNominationFeedAttachmentAttachment = parentNominationFeedAttachment.getAttachment();
            }
            // An empty list is skipped, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            if (parentNominationSubCategories != null && !parentNominationSubCategories.isEmpty()) {
                // first sub category
                listNominationsInt0IndexInt0List0Value = parentNominationSubCategories.get(0);
            }


            if (parentNominationFeedAttachmentAttachment != null) {
                listNominationsGetFileUrl = parentNominationFeedAttachmentAttachment.getFileUrl();
                parentNominationFeedAttachmentAttachmentThumbnailUrl = parentNominationFeedAttachmentAttachment.getThumbnailUrl();
            }
            if (listNominationsInt0IndexInt0List0Value != null) {
                listNominationsInt0IndexInt0List0ValueGetName = listNominationsInt0IndexInt0List0Value.getName();
            }
            // Example: fileUrl "" gives empty true and hasFileUrl false; "clip.mp4" gives empty
            // false and hasFileUrl true.
            if (listNominationsGetFileUrl != null) {
                parentNominationFeedAttachmentAttachmentFileUrlEmpty = listNominationsGetFileUrl.isEmpty();
            }


            // a missing file url also counts as present here
            hasFileUrl = !parentNominationFeedAttachmentAttachmentFileUrlEmpty;
        }
    }
    // setImageUrl receives the thumbnail URL even when hasFileUrl is false, so image and
    // visibility are set independently.
    if ((dirtyFlags & 0xeL) != 0) {

        BindingAdapters.setAvatar(this.ivAvatar, tvTitleGetIconUrl, ivAvatarGetInitials, null, null, null);
        BindingAdapters.setVisible(this.ivThumbnail, hasFileUrl);
        BindingAdapters.setImageUrl(this.ivThumbnail, parentNominationFeedAttachmentAttachmentThumbnailUrl, null, null, null, null, null, false);
        BindingAdapters.setVisible(this.mboundView6, hasFileUrl);
        TextViewBindingAdapter.setText(this.subtitleView, listNominationsInt0IndexInt0List0ValueGetName);
    }
    // Listeners do not depend on data, so they are attached only on full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {

        this.firstImageView.setOnClickListener(mCallback14);
        this.ivThumbnail.setOnClickListener(mCallback17);
        this.mboundView6.setOnClickListener(mCallback16);
        this.titleView.setOnClickListener(mCallback15);
    }
    // The loading value is null when the view model, the LiveData or its value is missing, and it
    // reaches setVisible as that null Boolean.
    if ((dirtyFlags & 0xdL) != 0) {

        BindingAdapters.setVisible(this.mboundView7, viewModelLoadingLiveDataValue);
    }
  }

  /**
   * Local field 0 (loading) sets 0x1 and local field 1 (nomination) sets 0x2; only fieldId 0 marks
   * the binding dirty, and returning true lets the base class schedule the rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        MutableLiveData loadingLiveData = (MutableLiveData) observable;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
      }
      case 1 : {
        LiveData feedEventNominationLiveData = (LiveData) observable;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
      }
    }
    return false;
  }

  /**
   * A null mViewModel at click time means the click is ignored. Sources 3 (ivThumbnail) and 4
   * (mboundView6) both call onBackClicked, which plays the attachment's video; 2 (the title) submits
   * and 1 (the header's close) asks to discard like the back press.
   */
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Id 1 belongs to firstImageView and calls onRetryClicked, and id 2 belongs to titleView; an
    // id with no case does nothing.
    switch(sourceId) {
      case 4: {
        NominationCreateBaseViewModel viewModel1 = mViewModel;
        if (viewModel1 != null) {
            viewModel1.onBackClicked();
        }
        break;
      }
      case 2: {
        NominationCreateBaseViewModel viewModel3 = mViewModel;
        if (viewModel3 != null) {
            viewModel3.onSubmitClicked();
        }
        break;
      }
      case 1: {
        NominationCreateBaseViewModel viewModel5 = mViewModel;
        if (viewModel5 != null) {
            viewModel5.onRetryClicked();
        }
        break;
      }
      case 3: {
        NominationCreateBaseViewModel viewModel10 = mViewModel;
        if (viewModel10 != null) {
            viewModel10.onBackClicked();
        }
        break;
      }
    }
  }

  /**
   * Also true right after construction, since invalidateAll leaves 0x8 set until the first pass.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites rather than ORs: 0x8 alone suffices because every mask in executeBindings includes
   * it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
