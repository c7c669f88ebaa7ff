/*
 * Binds a feed prize card through three steps. setVariable stores each value on the base binding's
 * fields, marks its own dirty bit and asks for a rebind. executeBindings takes and clears the
 * bits, then pushes only the affected values into the header, action buttons and prize views
 * through BindingAdapters. Bit 0x2000 comes only from invalidateAll and is part of every mask, so
 * a full invalidate refreshes all views and attaches the root click listener, whose click runs the
 * like callback when one is set.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.Author;
import com.quaralio.lite_android.io.model.feed.FeedEventPrize;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedItemPrizeView;

import app.database.util.TextHelper;

public class FeedPrizeItemBinding2 extends FeedPrizeBinding2 implements PositionClickListener.OnItemClickCallback {

    /**
     * One bit per variable, from 0x1 (enabled) to 0x1000 (commentsCount), plus 0x2000 for a full
     * invalidate. Starts at -1 so everything is pending until invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    public final FeedActionButtonsView actionButtons;
    /**
     * Built once in the constructor with this binding as its callback and id 1, and set on
     * rootLayout during the first full rebind.
     */
    public final View.OnClickListener mCallback8;

    public FeedPrizeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The five slots hold the card, root layout, header, prize view and action buttons, as the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FeedPrizeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (FeedItemHeaderView) bindings[2]
            , (FeedItemPrizeView) bindings[3]
            );
        // Clearing the tags drops the binding markers left by inflation. The root is then tagged
        // with this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[4];
        this.actionButtons.setTag(null);
        this.headerView.setTag(null);
        this.prizeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback8 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each branch casts the value for its id, so a value of the wrong type throws
        // ClassCastException before any flag is set.
        if (27 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        }
        else if (26 == variableId) {
            this.prize = (FeedEventPrize) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
            requestRebind();
        }
        else if (49 == variableId) {
            this.onCommentClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        else if (40 == variableId) {
            this.onShareClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        }
        else if (64 == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(64);
            requestRebind();
        }
        else if (42 == variableId) {
            this.onEditClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (50 == variableId) {
            this.onDeleteClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(50);
            requestRebind();
        }
        else if (28 == variableId) {
            this.likesCount = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        else if (57 == variableId) {
            // Bit 0x100 appears in no mask in executeBindings, because the like callback is read
            // only at click time in onItemClick.
            this.onLikeClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(57);
            requestRebind();
        }
        else if (63 == variableId) {
            this.onMoreClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(63);
            requestRebind();
        }
        else if (65 == variableId) {
            this.subtitle = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(65);
            requestRebind();
        }
        else if (54 == variableId) {
            this.onViewClick = (Runnable) variable;
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        }
        else if (7 == variableId) {
            this.commentsCount = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the bits under the lock means bits set by another thread during
            // the pass are kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        FeedEventPrize prize = this.prize;
        Runnable onCommentClick = this.onCommentClick;
        Runnable onShareClick = this.onShareClick;
        String title = this.title;
        Runnable onEditClick = this.onEditClick;
        Runnable onDeleteClick = this.onDeleteClick;
        Integer likesCount = this.likesCount;
        Runnable onMoreClick = this.onMoreClick;
        String subtitle = this.subtitle;
        Runnable onViewClick = this.onViewClick;
        Integer commentsCount = this.commentsCount;
        // 0x3ae5 covers enabled, the comment, edit, delete, view and more callbacks, both counts,
        // and full invalidate. Enabled is unboxed only then, and a null Boolean becomes false.
        long actionButtonsFlags = dirtyFlags & 0x3ae5L;
        boolean enabledValue = actionButtonsFlags != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        // 0x200a covers prize, the share callback and full invalidate. The author, timestamp and
        // transition name are derived only when one of these changed.
        long headerFlags = dirtyFlags & 0x200aL;
        long prizeUpdatedAt;
        String modelPrizeGetAuthorProfileImageUrl;
        String initials;
        String prizeIdRootLayoutAndroidStringTransitionCvContainer;
        if (headerFlags != 0L) {
            Author prizeGetAuthor;
            // A null prize yields a null author, so avatar URL and initials are null and the
            // timestamp is 0.
            if (prize != null) {
                prizeGetAuthor = prize.getAuthor();
                prizeUpdatedAt = prize.getUpdatedAt();
            } else {
                prizeGetAuthor = null;
                prizeUpdatedAt = 0L;
            }
            if (prizeGetAuthor != null) {
                modelPrizeGetAuthorProfileImageUrl = prizeGetAuthor.getProfileImageUrl();
                initials = prizeGetAuthor.getGetInitials();
            } else {
                initials = null;
                modelPrizeGetAuthorProfileImageUrl = null;
            }
            // Only a prize change or a full invalidate rebuilds the transition name from
            // "cvContainer" and the prize id, using 0 when prize is null. A share-only change
            // leaves it null, but the same 0x2002 guard below keeps that null from being applied.
            if ((dirtyFlags & 0x2002L) != 0L) {
                prizeIdRootLayoutAndroidStringTransitionCvContainer = TextHelper.concat("cvContainer", prize != null ? prize.getId() : 0L);
            } else {
                prizeIdRootLayoutAndroidStringTransitionCvContainer = null;
            }
        } else {
            prizeIdRootLayoutAndroidStringTransitionCvContainer = null;
            prizeUpdatedAt = 0L;
            initials = null;
            modelPrizeGetAuthorProfileImageUrl = null;
        }
        // 0x2410 covers title, subtitle and full invalidate.
        long prizeTextsFlags = dirtyFlags & 0x2410L;
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            // setTransitionName exists only from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                    this.cardView.setTransitionName(prizeIdRootLayoutAndroidStringTransitionCvContainer);
            }
            BindingAdapters.bindFeedEvent(this.headerView, prize);
        }
        if (actionButtonsFlags != 0L) {
            BindingAdapters.bindActionButtons(this.actionButtons, enabledValue, likesCount, commentsCount, onCommentClick, onEditClick, onViewClick, onDeleteClick, onMoreClick);
        }
        if (headerFlags != 0L) {
            // The header gets the avatar URL, initials, the constant 24f, the share callback and
            // the update time. bindFeedEvent above has already bound the same header when the
            // prize itself changed.
            BindingAdapters.setHeader(this.headerView, modelPrizeGetAuthorProfileImageUrl, initials, 24f, null, onShareClick, null, prizeUpdatedAt, false, null);
        }
        if (prizeTextsFlags != 0L) {
            BindingAdapters.setPrizeTexts(this.prizeView, subtitle, title, null);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Read at click time, so a callback set after the last rebind still runs. With no callback
        // the click does nothing.
        Runnable onLikeClick = this.onLikeClick;
        boolean onLikeClickJavaLangObjectNull = (onLikeClick) != (null);
        if (onLikeClickJavaLangObjectNull) {
            onLikeClick.run();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x2000 alone is enough because every mask includes
                // it.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }
}
