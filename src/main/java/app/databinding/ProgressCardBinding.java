/*
 * Binds a progress card where a percentage count and a badge flag decide what is shown. The
 * circular progress bar and percent text track the count, and two counters react to taps. Each
 * setter stores its value, sets one dirty bit (count 0x1, onLike 0x2, showBadge 0x4, onComment
 * 0x8) and requests a rebind. executeBindings reads and clears the flags under the lock and
 * updates only the views whose bits are set. invalidateAll sets 0x10, which every view-writing
 * mask includes, so the first pass binds everything.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.CircularProgressBar;

public class ProgressCardBinding extends FeedCountersBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Position 1 listener, attached to the like counter; in onItemClick it runs onLike.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Position 2 listener, attached to the share counter; in onItemClick it runs onComment.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Bits 0x1 to 0x10 record which inputs changed, and -1 keeps the binding pending until its
     * first pass. The bits 0x20 to 0x100 only ever appear in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final TextView percentText;
    public final CircularProgressBar progressBar;
    public final ImageView iconView;

    public ProgressCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, read by the private constructor: 0 the root, 1 to 3 the percent text,
        // progress bar and icon view, and 4 to 7 the views handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // Receives the views found by mapBindings, indexed as in the layout.
    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.percentText = (TextView) bindings[1];
        this.percentText.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.likeCount.setTag(null);
        this.commentCount.setTag(null);
        this.shareCount.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback6 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 2);
        invalidateAll();
    }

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
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (30 == variableId) {
            setCount((Integer) variable);
        }
        else if (44 == variableId) {
            setOnLike((Runnable) variable);
        }
        else if (24 == variableId) {
            setShowBadge((Boolean) variable);
        }
        else if (59 == variableId) {
            setOnComment((Runnable) variable);
        }
        else { variableSet = false; }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOnLike(@Nullable Runnable OnLike) {
        this.onLike = OnLike;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(@Nullable Boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnComment(@Nullable Runnable OnComment) {
        this.onComment = OnComment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags were cleared, so a setter running at this point sets its
        // bit again and triggers another pass.
        Integer count = this.count;
        Boolean showBadge = this.showBadge;

        int countIntCount = 0;
        boolean countShowBadgeBadgeBooleanTrueBooleanFalse1CountInt100ShowBadge = false;
        java.lang.String javaLangObjectToString = null;
        int countInt100 = 0;
        boolean percentTextVisible = false;
        boolean iconViewVisible = false;
        boolean countInt100CountInt100 = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null count into 0, so the bar shows 0 while the string
            // concatenation prints "null%".
            countIntCount = ViewDataBinding.safeUnbox(count);
            javaLangObjectToString = ""+count+"%";
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // True when the badge is off; a null showBadge unboxes to false, so null counts as
            // badge off.
            countShowBadgeBadgeBooleanTrueBooleanFalse1CountInt100ShowBadge = !ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x15L) != 0) {
                // These local bits pick the branch for the next step: 0x40 and 0x100 mean badge
                // off, and 0x20 and 0x80 mean badge on.
                if(countShowBadgeBadgeBooleanTrueBooleanFalse1CountInt100ShowBadge) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs only when the badge is off. Example: count 100 shows the icon view and hides the
        // percent text, count 40 does the opposite, and count 120 hides both.
        if ((dirtyFlags & 0x140L) != 0) {
            countInt100 = ViewDataBinding.safeUnbox(count);
            countInt100CountInt100 = (dirtyFlags & 0x100L) != 0 && countInt100 == 100;
            percentTextVisible = (dirtyFlags & 0x40L) != 0 && countInt100 < 100;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, javaLangObjectToString);
            this.progressBar.setProgress(countIntCount, null, null, null);
        }
        // With the badge on, both the percent text and the icon view are hidden whatever the
        // count.
        if ((dirtyFlags & 0x15L) != 0) {
            if(countShowBadgeBadgeBooleanTrueBooleanFalse1CountInt100ShowBadge) {
                iconViewVisible = countInt100CountInt100;
            }
            else {
                percentTextVisible = false;
                iconViewVisible = false;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Mask 0x15 covers count, badge and invalidation, because both visibilities depend on
            // the count and on the badge.
            BindingAdapters.setVisible(this.percentText, percentTextVisible);
            BindingAdapters.setVisible(this.iconView, iconViewVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Badge on shows the icon and the three counters and hides the progress bar; badge off
            // does the reverse.
            BindingAdapters.setVisible(this.icon, showBadge);
            BindingAdapters.setVisible(this.progressBar, countShowBadgeBadgeBooleanTrueBooleanFalse1CountInt100ShowBadge);
            BindingAdapters.setVisible(this.likeCount, showBadge);
            BindingAdapters.setVisible(this.commentCount, showBadge);
            BindingAdapters.setVisible(this.shareCount, showBadge);
        }
        // The listeners only need attaching on a full invalidation, because onItemClick reads
        // onLike and onComment at tap time, so a new runnable takes effect without rebinding.
        if ((dirtyFlags & 0x10L) != 0) {
            this.likeCount.setOnClickListener(mCallback6);
            this.shareCount.setOnClickListener(mCallback5);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // onMore != null
        boolean onMoreJavaLangObjectNull = false;
        // onLike != null
        boolean onLikeJavaLangObjectNull = false;
        // Both runnables are copied to locals, so each null check and run use the same reference;
        // a null runnable makes the tap do nothing.
        java.lang.Runnable onMore = onComment;
        java.lang.Runnable onLike = this.onLike;

        // Position 2 comes from the share counter and runs onComment, position 1 comes from the
        // like counter and runs onLike, and any other position is ignored.
        switch(position) {
            case 2: {

                onMoreJavaLangObjectNull = (onMore) != (null);
                if (onMoreJavaLangObjectNull) {

                    onMore.run();
                }
                break;
            }
            case 1: {

                onLikeJavaLangObjectNull = (onLike) != (null);
                if (onLikeJavaLangObjectNull) {

                    onLike.run();
                }
                break;
            }
        }
    }
}
