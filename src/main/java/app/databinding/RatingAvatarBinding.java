/*
 * Base binding for a rating card. It keeps an avatar, a title, a subtitle and a count as final
 * fields, plus a rating variable of type FeedViewModelBase that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.review.FeedViewModelBase;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.FlexibleNumberRatingView;

public abstract class RatingAvatarBinding extends ViewDataBinding {
    public final AvatarView avatar;
    public final TextView count;
    public FeedViewModelBase rating;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The base class gets only the bindingComponent, the root and the local field count. The four
     * views stored below are the ones callers reach through this type.
     */
    public RatingAvatarBinding(Object bindingComponent, View root, int localFieldCount, Button assessTeamRating, FlexibleNumberRatingView points, AvatarView avatar, ImageView more, TextView title, TextView subtitle, TextView count) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
