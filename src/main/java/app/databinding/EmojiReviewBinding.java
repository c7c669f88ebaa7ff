/*
 * Binds a FeedViewModelBase to a review row: four ObservableField<String> values from the view
 * model feed the avatar, date and body views, and a click on the name clears the view model's
 * selection. setVariable and the four onChange handlers only set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits in one
 * locked step, re-reads only the fields whose bits are set, re-registers them so later changes
 * come back through onFieldChange, and pushes the values to the views. invalidateAll sets the
 * full-rebind bit so every view is set on the next pass.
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
import app.model.review.FeedViewModelBase;
import app.ui.click.PositionClickListener;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.emoji_rating.EmojiReviewView;

public class EmojiReviewBinding extends EmojiReviewBaseBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Maps view ids to slots in the bindings array for the three views found by id rather than by
     * layout tag; slots 0 to 4 hold the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0-3: observed fields, bit 4: viewModel changed, bit 5: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.ivIndicator, 5);
        sViewsWithIds.put(R.id.emojisView, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }
    /**
     * One listener for the binding's lifetime; executeBindings attaches it to nameView only on a
     * full rebind because the object never changes.
     */
    public final View.OnClickListener clickListener;

    public EmojiReviewBinding(DataBindingComponent component, View root) {
        // mapBindings fills an 8-slot array, one slot per view, before the private constructor
        // casts each slot to its view type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private EmojiReviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching local ids 0 to 3 used by updateRegistration
        // and onFieldChange. The slot order must match the parameter order of
        // EmojiReviewBaseBinding.
        super(component, root, 4
                , (Button) bindings[7]
                , (EmojiReviewView) bindings[6]
                , (AvatarView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags the layout set so the bindings lookup could locate these views.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.bodyView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find it from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        // Marks a full rebind so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 79: viewModel variable id
        if (79 == variableId) {
            this.mViewModel = (FeedViewModelBase) variable;
            synchronized (this) {
                // Bit 4 (0x10) makes executeBindings re-read all four fields from the new view
                // model; requestRebind then schedules that pass.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAuthorName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentText(ObservableField<String> ViewModelCommentText, int fieldId) {
        // ObservableField reports a change of its value with field id 0; any other id is ignored,
        // and false tells the library no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(ObservableField<String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(ObservableField<String> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeedViewModelBase viewModel = mViewModel;
        String viewModelDateGet;
        String viewModelCommentTextGet;
        String viewModelAvatarUrlGet;
        String viewModelAuthorNameGet;

        // 0x3f covers all six bits; with none set every value stays null and each update below is
        // skipped by its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 is bits 0, 3, 4 and 5: the description or title field changed, the view model
            // was replaced, or a full rebind. For example a description change sets only 0x1, so
            // 0x1 & 0x39 is non-zero and the avatar is refreshed, while 0x1 & 0x32 and 0x1 & 0x34
            // are zero and the date and body are left alone.
            if ((dirtyFlags & 0x39L) != 0) {
                ObservableField<String> viewModelCommentText;
                ObservableField<String> viewModelAuthorName;
                // A null view model yields null fields, which drops any earlier observation and
                // passes null to the views.
                if (viewModel != null) {
                    viewModelCommentText = viewModel.getDescription();
                    viewModelAuthorName = viewModel.getTitle();
                } else {
                    viewModelCommentText = null;
                    viewModelAuthorName = null;
                }
                // Registration is redone on each pass so that, after the view model changes, the
                // listener follows the new field objects and leaves the old ones.
                updateRegistration(0, viewModelCommentText);
                updateRegistration(3, viewModelAuthorName);
                if (viewModelCommentText != null) {
                    viewModelCommentTextGet = viewModelCommentText.get();
                } else {
                    viewModelCommentTextGet = null;
                }
                if (viewModelAuthorName != null) {
                    viewModelAuthorNameGet = viewModelAuthorName.get();
                } else {
                    viewModelAuthorNameGet = null;
                }
            } else {
                viewModelCommentTextGet = null;
                viewModelAuthorNameGet = null;
            }
            // 0x32 is bits 1, 4 and 5: the getAuthor field changed, the view model changed, or a
            // full rebind.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelDate;
                if (viewModel != null) {
                    viewModelDate = viewModel.getAuthor();
                } else {
                    viewModelDate = null;
                }
                updateRegistration(1, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
            // 0x34 is bits 2, 4 and 5, for the getImageUrl field.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelAvatarUrl;
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.getImageUrl();
                } else {
                    viewModelAvatarUrl = null;
                }
                updateRegistration(2, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                } else {
                    viewModelAvatarUrlGet = null;
                }
            } else {
                viewModelAvatarUrlGet = null;
            }
        } else {
            viewModelAvatarUrlGet = null;
            viewModelDateGet = null;
            viewModelAuthorNameGet = null;
            viewModelCommentTextGet = null;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // The title and description values go to setAvatar together with a size of 24.
            BindingAdapters.setAvatar(this.avatarView, viewModelAuthorNameGet, viewModelCommentTextGet, 24.0F, null, null);
        }
        // Only the full-rebind bit attaches the click listener, so a view-model swap alone never
        // reattaches it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.nameView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The getAuthor value is written into dateView; null is passed through when the view
            // model or field is absent.
            TextViewBindingAdapter.setText(this.dateView, viewModelDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // bodyView receives the getImageUrl value.
            BindingAdapters.setBodyText(this.bodyView, viewModelAvatarUrlGet);
        }
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // Reads mViewModel at click time, so the click acts on whichever view model is bound then;
        // with none bound the click does nothing.
        FeedViewModelBase viewModel = mViewModel;
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.clearSelection();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-rebind bit; it replaces any pending bits, and since 0x20 is
            // inside every mask in executeBindings no update is skipped.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
