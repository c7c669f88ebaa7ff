/*
 * Renders a TimelineRatingReview into a review row: avatar, rating bar, relative time, quoted
 * message, star label, title and hashtag tags. setRatingModel stores the model and sets bit 1;
 * setVariable reaches it with id 26. invalidateAll sets bit 2. executeBindings recomputes every
 * view whenever either bit is set. View field names do not match what they show, so follow the
 * assignments in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleTagView;

import java.util.List;

import app.BindingAdapters;
import app.timeline.model.TimelineRatingReview;

public class ReviewBinding2 extends ReviewRatingBinding {

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public ReviewBinding2(DataBindingComponent bindingComponent, View view) {
        // No id table is passed, so mapBindings fills the 8 slots, 0 to 7, on its own.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private ReviewBinding2(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (SimpleTagView) os[5], (AvatarView) os[1], (RatingBar) os[3],
                (TextView) os[7], (TextView) os[6], (TextView) os[4], (TextView) os[2]);
        this.dirtyFlags = -1L;
        this.tagView.setTag(null);
        this.avatarView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.commentView.setTag(null);
        this.countView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        long j3;
        synchronized (this) {
            j = this.dirtyFlags;
            j3 = 0L;
            this.dirtyFlags = 0L;
        }
        TimelineRatingReview timelineRatingReview = this.ratingModel;
        // Mask 3 covers the model bit 1 and the full-invalidation bit 2.
        long j2 = j & 3;
        boolean z = false;
        List<String> list;
        String str2;
        String quote;
        int i2;
        String str4;
        String str3;
        String str5;
        boolean z2;
        if (j2 != 0) {
            String str;
            if (timelineRatingReview != null) {
                str4 = timelineRatingReview.title;
                j3 = timelineRatingReview.createdAt;
                str3 = timelineRatingReview.iconUrl;
                str5 = timelineRatingReview.initials;
                list = timelineRatingReview.hashtags;
                str = timelineRatingReview.message;
                i2 = timelineRatingReview.rating;
            } else {
                // With no model, the rating is 0, the time is 0 and the strings and list are null,
                // so the row renders empty instead of failing.
                j3 = 0L;
                i2 = 0;
                str4 = null;
                str3 = null;
                str5 = null;
                list = null;
                str = null;
            }
            // A null message is still formatted into lite_quote. Its length counts as 0 below,
            // though, so the view holding it is hidden.
            quote = this.dateView.getResources().getString(R.string.lite_quote, str);
            // A rating of 4 is passed as the Integer argument of the lite__stars format.
            str2 = this.commentView.getResources().getString(R.string.lite__stars, Integer.valueOf(i2));
            int i = list != null ? list.size() : 0;
            int length = str != null ? str.length() : 0;
            // Tags are visible only with at least one hashtag; the message only when it is
            // non-empty.
            boolean z3 = i > 0;
            if (length > 0) {
                z = true;
            }
            // The variables swap roles here: z2 becomes the message visibility and z the tag
            // visibility.
            z2 = z;
            z = z3;
        } else {
            i2 = 0;
            z2 = false;
            str4 = null;
            str2 = null;
            str3 = null;
            str5 = null;
            list = null;
            quote = null;
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(this.tagView, z);
            BindingAdapters.setTagList(this.tagView, list);
            BindingAdapters.bindAvatar(this.avatarView, str3, str5, 12.0f, null, null);
            RatingBar ratingBar = this.ratingBar;
            float rating = i2;
            // setRating is skipped when the bar already shows this value, avoiding a redundant
            // update.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
            // nameView receives createdAt as relative time; with no model, createdAt is 0.
            BindingAdapters.setRelativeTime(this.nameView, j3, null);
            // dateView holds the quoted message, and its visibility follows the non-empty check.
            TextViewBindingAdapter.setText(this.dateView, quote);
            BindingAdapters.setVisible(this.dateView, z2);
            // commentView gets the star label, and countView below gets the review title.
            this.commentView.setText(str2);
            BindingAdapters.setText(this.countView, str4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full invalidation rebinds every view even with no
            // model set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.ReviewRatingBinding
    public void setRatingModel(TimelineRatingReview timelineRatingReview) {
        this.ratingModel = timelineRatingReview;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies under 26, the same id setVariable accepts for this model.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any id other than 26 is rejected with false. A non-TimelineRatingReview value throws at
        // the cast.
        if (26 != i) {
            return false;
        }
        setRatingModel((TimelineRatingReview) obj);
        return true;
    }
}
