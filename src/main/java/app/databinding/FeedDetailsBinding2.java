/*
 * Keeps the feed-details screen in step with a FeedDetailsViewModelImpl. The view model exposes
 * four LiveData fields: loading, can-post, feed event and loading state. Each one is observed in
 * its own registration slot and owns one dirty bit, so executeBindings refreshes only the views
 * that depend on what changed. The included error-state layout is a child binding, and this
 * binding forwards its lifecycle owner, invalidation, pending check and execution to it. Clicks go
 * through two PositionRunnable instances that call back into onPosition with id 1 (author) or 2
 * (retry), which reads the view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BindingAdapters;
import app.ui.click.PositionRunnable;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedEvent;
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsViewModelImpl;
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;
import com.quaralio.lite_android.ui.surprise_day.view.DownView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;

public class FeedDetailsBinding2 extends FeedDetailsBinding implements PositionRunnable.PositionCallback {
    /**
     * Describes the single included layout, which the view-mapping pass builds as a child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The child binding for the included error-state layout, held in slot 5.
     */
    public final ListErrorStateBinding mboundView0;
    public final SurpriseLoader mboundView4;
    public final ConstraintLayout mboundView1;
    /**
     * Passed to the error layout as its dismiss action; it runs onPosition with id 2.
     */
    public final Runnable onRetry;
    public final Runnable onAuthorClick;
    /**
     * Bits 1, 2, 4 and 8 follow the four LiveData slots, bit 16 means a new view model and bit 32
     * means a full invalidation.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts fVar = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = fVar;
        // The include sits under the root (index 0) and fills slot 5 of the 12-slot bindings
        // array.
        fVar.setIncludes(0, new String[]{"lite_layout_list_error_state"}, new int[]{5}, new int[]{R.layout.lite_layout_list_error_state});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvDetails, 6);
        sparseIntArray.put(R.id.profilesContainer, 7);
        sparseIntArray.put(R.id.rvPofiles, 8);
        sparseIntArray.put(R.id.vDivider, 9);
        sparseIntArray.put(R.id.atSymbolIv, 10);
        sparseIntArray.put(R.id.surprise_main_down, 11);
    }

    public FeedDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FeedDetailsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable registration slots; these are ids 0 to 3, which
        // onFieldChange dispatches on.
        super(bindingComponent, view, 4, (ImageView) bindings[10], (FrameLayout) bindings[0],
                (LiteSocialAutoCompleteTextView) bindings[3], (FrameLayout) bindings[7], (RecyclerView) bindings[6],
                (RecyclerView) bindings[8], (DownView) bindings[11], (View) bindings[9],
                (FeedItemHeaderView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootContainer.setTag(null);
        this.mentionInput.setTag(null);
        this.mboundView0 = (ListErrorStateBinding) bindings[5];
        // the included error layout keeps a reference to this binding
        if (this.mboundView0 != null) {
            // Registers the include as contained, so it takes part in this binding's rebind cycle.
            setContainedBinding(this.mboundView0);
        }
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (SurpriseLoader) bindings[4];
        this.mboundView4.setTag(null);
        this.feedHeader.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The integers are the ids that onPosition switches on; they are created before
        // invalidateAll so they exist when the first bind wires them.
        this.onRetry = new PositionRunnable(this, 2);
        this.onAuthorClick = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the registration slot assigned in executeBindings through
        // updateLiveDataRegistration, and i2 is the changed field id.
        if (i == 0) {
            return onChangeViewModelIsLoading((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelCanPost((LiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelFeedEvent((MutableLiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModelLoadingLiveData((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> liveData, int i) {
        // Only field id 0, a change of the whole value, marks the binding dirty; any other id is
        // ignored and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCanPost(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelFeedEvent(MutableLiveData<FeedEvent> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes its own LiveData, so it needs the same lifecycle owner as this
        // binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is included in every group mask below, so a full invalidation reruns all
            // groups plus the one-time setup. The child is invalidated as well.
            this.mDirtyFlags = 32;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included layout has unbound changes.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String getInitials;
        boolean z;
        boolean z1;
        boolean z2;
        Boolean bool;
        FeedEvent feedEvent;
        long j3;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedDetailsViewModelImpl viewModel = this.mViewModel;
        // 63 covers all six bits; if none is set, every local keeps its default and no group runs.
        long j2 = j & 63;
        if (j2 != 0) {
            // 49 is 32 + 16 + 1, so this group runs on full invalidation, a new view model or an
            // isLoading change. For example, flags of 16 rerun all four groups.
            if ((j & 49) != 0) {
                LiveData<Boolean> isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                // Moves slot 0's observer to the current LiveData (or drops it when null), so
                // later changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, isLoading);
                if (isLoading != null) {
                    bool = isLoading.getValue();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            if ((j & 50) != 0) {
                LiveData<Boolean> canPost;
                if (viewModel != null) {
                    canPost = viewModel.canPost;
                } else {
                    canPost = null;
                }
                updateLiveDataRegistration(1, canPost);
                // safeUnbox turns a missing or null value into false, which hides the container.
                z2 = ViewDataBinding.safeUnbox(canPost != null ? canPost.getValue() : null);
            } else {
                z2 = false;
            }
            if ((j & 52) != 0) {
                LiveData feedEventData;
                if (viewModel != null) {
                    feedEventData = viewModel.feedEvent;
                } else {
                    feedEventData = null;
                }
                updateLiveDataRegistration(2, feedEventData);
                if (feedEventData != null) {
                    feedEvent = (FeedEvent) feedEventData.getValue();
                } else {
                    feedEvent = null;
                }
                // The header is shown only while a feed event is present.
                z1 = feedEvent != null;
                Author author;
                if (feedEvent != null) {
                    author = feedEvent.getAuthor();
                    j3 = feedEvent.getUpdatedAt();
                } else {
                    // With no event, the timestamp passed to bindHeader is 0 and the name and
                    // image are null.
                    j3 = 0;
                    author = null;
                }
                if (author != null) {
                    getInitials = author.getGetInitials();
                    str = author.getProfileImageUrl();
                } else {
                    str = null;
                    getInitials = null;
                }
            } else {
                j3 = 0;
                feedEvent = null;
                str = null;
                getInitials = null;
                z1 = false;
            }
            if ((j & 56) != 0) {
                LiveData loadingLiveData;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(3, loadingLiveData);
                // A null loading value unboxes to false.
                z = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
            } else {
                z = false;
            }
        } else {
            j3 = 0;
            bool = null;
            feedEvent = null;
            str = null;
            getInitials = null;
            z = false;
            z2 = false;
            z1 = false;
        }
        // Runs only on full invalidation: it clears the input background and wires retry into the
        // error layout once.
        if ((j & 32) != 0) {
            this.mentionInput.setBackground(null);
            this.mboundView0.setOnDismiss(this.onRetry);
        }
        if ((49 & j) != 0) {
            // The error-state root's visibility follows isLoading and is passed as a possibly null
            // Boolean.
            BindingAdapters.setVisible(this.mboundView0.getRoot(), bool);
        }
        if ((50 & j) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView1, z2);
        }
        if ((56 & j) != 0) {
            BindingAdapters.setLoading(this.mboundView4, z);
        }
        if ((52 & j) != 0) {
            BindingAdapters.setFeedEvent(this.feedHeader, feedEvent);
            BindingAdapters.setVisible(this.feedHeader, z1);
            // Taps handed to the header go through onAuthorClick, and so to onPosition(1).
            BindingAdapters.bindHeader(this.feedHeader, str, getInitials, 24.0f, null, this.onAuthorClick, null, j3, false, null);
        }
        // The include is bound after this binding's own views have been updated.
        executeBindingsOn(this.mboundView0);
    }

    @Override
    public final void onPosition(int i) {
        FeedDetailsViewModelImpl feedDetailsViewModelImpl;
        Author author;
        // Id 1 opens the author's profile and id 2 retries the initial load; any other id does
        // nothing.
        if (i != 1) {
            if (i == 2) {
                FeedDetailsViewModelImpl feedDetailsViewModelImpl2 = this.mViewModel;
                if (feedDetailsViewModelImpl2 != null) {
                    feedDetailsViewModelImpl2.initialLoad();
                }
            }
        } else {
            feedDetailsViewModelImpl = this.mViewModel;
            if (feedDetailsViewModelImpl != null) {
                LiveData data2 = feedDetailsViewModelImpl.feedEvent;
                if (data2 != null) {
                    FeedEvent data = (FeedEvent) data2.getValue();
                    if (data != null) {
                        author = data.getAuthor();
                        if (author != null) {
                            // Runs only when the view model, its feedEvent LiveData, the current
                            // event and its author are all present; otherwise the click is
                            // dropped.
                            feedDetailsViewModelImpl.openUserProfile(author.getId(), author.getFullName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (79 != i) {
            return false;
        }
        // Setting bit 16 reruns every group, so each LiveData slot re-registers against the new
        // view model.
        this.mViewModel = (FeedDetailsViewModelImpl) obj;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(79);
        requestRebind();
        return true;
    }
}
