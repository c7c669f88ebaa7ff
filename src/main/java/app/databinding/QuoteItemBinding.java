/*
 * Binds one TimelineImageReview to a row of tags, avatar, rating icon, timestamp, quoted message,
 * rating text and title. setTagItem stores the item, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads every field from the
 * item in one pass, derives the quote text and two visibility flags, and pushes them all to the
 * views. With no item, every value falls back to null, 0 or false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.timeline.model.TimelineImageReview;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleTagView;

import java.util.List;

public class QuoteItemBinding extends ProfileTagsBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mBoundView0;

    public QuoteItemBinding(DataBindingComponent component, View view) {
        // Eight slots, all located by binding tag because no id map is passed.
        this(component, view, mapBindings(component, view, 8, null, null));
    }

    // The bindings array holds the layout's views by index
    private QuoteItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (SimpleTagView) bindings[5], (AvatarView) bindings[1], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.tagView.setTag(null);
        this.avatar.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mBoundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long createdAt;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            createdAt = 0;
            this.mDirtyFlags = 0;
        }
        TimelineImageReview timelineImageReview = this.item;
        // Mask 3 is bit 1 (setTagItem) or bit 2 (invalidateAll), so any item change rewrites all
        // views together.
        long itemFlags = dirtyFlags & 3;
        boolean hasTags = false;
        boolean hasMessage;
        String title;
        String iconUrl;
        String initials;
        List<String> hashtags;
        String stringifiedRating;
        String ratingIcon;
        String quote;
        if (itemFlags != 0) {
            String message;
            if (timelineImageReview != null) {
                title = timelineImageReview.title;
                createdAt = timelineImageReview.createdAt;
                iconUrl = timelineImageReview.iconUrl;
                initials = timelineImageReview.initials;
                hashtags = timelineImageReview.hashtags;
                stringifiedRating = timelineImageReview.stringifiedRating;
                message = timelineImageReview.message;
                ratingIcon = timelineImageReview.ratingIcon;
            } else {
                createdAt = 0;
                ratingIcon = null;
                title = null;
                iconUrl = null;
                initials = null;
                hashtags = null;
                stringifiedRating = null;
                message = null;
            }
            // The quote is formatted even when message is null; hasMessage is then false and is
            // passed to bindVisible for this same view.
            quote = this.secondText.getResources().getString(R.string.lite_quote, message);
            int size = hashtags != null ? hashtags.size() : 0;
            int length = message != null ? message.length() : 0;
            // For example, hashtags ["a"] with message "" give hasTags true and hasMessage false;
            // a null list or message counts as size or length 0.
            hasTags = size > 0;
            hasMessage = length > 0;
        } else {
            hasMessage = false;
            title = null;
            iconUrl = null;
            initials = null;
            hashtags = null;
            quote = null;
            stringifiedRating = null;
            ratingIcon = null;
        }
        if (itemFlags != 0) {
            BindingAdapters.bindTags(this.tagView, hashtags);
            BindingAdapters.bindVisible(this.tagView, hasTags);
            BindingAdapters.bindAvatar(this.avatar, iconUrl, initials, 12.0f, null, null);
            ImageView imageView = this.iconView;
            // The placeholder drawable is loaded through AppCompatResources from the icon's own
            // context and handed to bindImage along with ratingIcon.
            BindingAdapters.bindImage(imageView, ratingIcon, null, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.lite_ic_surprise_placeholder), null, null, null, false);
            BindingAdapters.bindTimestamp(this.firstText, createdAt, null);
            TextViewBindingAdapter.setText(this.secondText, quote);
            BindingAdapters.bindVisible(this.secondText, hasMessage);
            TextViewBindingAdapter.setText(this.thirdText, stringifiedRating);
            BindingAdapters.bindTitle(this.fourthText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is accepted; any other id returns false.
        if (26 != variableId) {
            return false;
        }
        setTagItem((TimelineImageReview) variable);
        return true;
    }

    @Override
    public void setTagItem(TimelineImageReview timelineImageReview) {
        this.item = timelineImageReview;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which lies inside the single mask 3, so the next pass redraws every
            // view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
