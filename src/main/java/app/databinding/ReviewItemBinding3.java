/*
 * Binds one TimelineNumberReview to a row with tags, an avatar and four labels. setItem stores the
 * item, marks bit 0 and asks for a rebind; executeBindings then copies the item's fields, derives
 * a quoted message, a rating string and two visibility flags, and writes them to the views
 * inherited from TagItemBinding. No observables are registered, so later edits to the item's
 * fields show only after setItem or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingAdapters;
import app.database.util.TextHelper;
import app.timeline.model.TimelineNumberReview;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleTagView;

import java.util.List;

public class ReviewItemBinding3 extends TagItemBinding {

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ReviewItemBinding3(DataBindingComponent component, View root) {
        // With no id map, mapBindings finds all seven views through their layout tags; slot 0 is
        // the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
    }

    private ReviewItemBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields; the slot order must match TagItemBinding's constructor parameters.
        super(component, root, 0
                , (SimpleTagView) bindings[4]
                , (AvatarView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.tagView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 26: item variable id
        if (26 == variableId) {
            setItem((TimelineNumberReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TimelineNumberReview item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the item variable changed.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever claimed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TimelineNumberReview item = mItem;
        // Defaults used when the item is null: null text and list, 0 for time and rating, and both
        // visibility flags false.
        String itemTitle = null;
        long itemCreatedAt = 0L;
        String itemIconUrl = null;
        String itemInitials = null;
        List<String> itemHashtags = null;
        String itemMessage = null;
        int itemRating = 0;
        int itemHashtagsSize = 0;
        int itemMessageLength = 0;
        String quotedMessage = null;
        String ratingText = null;
        boolean hashtagsNotEmpty = false;
        boolean messageNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.title;
                itemCreatedAt = item.createdAt;
                itemIconUrl = item.iconUrl;
                itemInitials = item.initials;
                itemHashtags = item.hashtags;
                itemMessage = item.message;
                itemRating = item.rating;
            }
            // Formats R.string.lite_quote with the message as its argument, even when the message
            // is null.
            quotedMessage = this.secondLabel.getResources().getString(R.string.lite_quote, itemMessage);
            ratingText = TextHelper.concatInt("", itemRating);
            if (itemHashtags != null) {
                itemHashtagsSize = itemHashtags.size();
            }
            if (itemMessage != null) {
                itemMessageLength = itemMessage.length();
            }
            // A null or empty hashtag list gives size 0, so the tag view gets false; two hashtags
            // give 2 > 0, true.
            hashtagsNotEmpty = itemHashtagsSize > 0;
            // Same rule for the message: null or empty leaves length 0 and false, while a
            // five-character message gives 5 and true.
            messageNotEmpty = itemMessageLength > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setHashtags(this.tagView, itemHashtags);
            BindingAdapters.setVisible(this.tagView, hashtagsNotEmpty);
            // 12 is the size passed to setAvatar with the icon URL and initials.
            BindingAdapters.setAvatar(this.avatarView, itemIconUrl, itemInitials, 12.0F, null, null);
            // createdAt is 0 here when the item is null.
            BindingAdapters.setCreatedAt(this.firstLabel, itemCreatedAt, null);
            TextViewBindingAdapter.setText(this.secondLabel, quotedMessage);
            BindingAdapters.setVisible(this.secondLabel, messageNotEmpty);
            TextViewBindingAdapter.setText(this.thirdLabel, ratingText);
            BindingAdapters.setTitle(this.fourthLabel, itemTitle);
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
            // 2 is bit 1, the full-rebind bit, which passes the 0x3 check just as an item change
            // does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
