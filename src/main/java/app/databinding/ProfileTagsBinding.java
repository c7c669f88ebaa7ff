/*
 * Abstract data-binding holder for a tag row with an avatar, an icon and several text views, plus
 * a TimelineImageReview item that subclasses set through setTagItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeline.model.TimelineImageReview;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleTagView;

public abstract class ProfileTagsBinding extends ViewDataBinding {

    public final AvatarView avatar;

    public final TextView fourthText;

    public final ImageView iconView;

    public final TextView secondText;

    public final TextView thirdText;

    public final SimpleTagView tagView;

    public final TextView textView;

    /**
     * Plain field, so assigning it directly schedules no rebind.
     */
    public TimelineImageReview item;

    public final TextView firstText;


    public ProfileTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleTagView root, AvatarView avatar, ImageView icon, TextView textView, TextView username,
        TextView friends, TextView location) {
        super(_bindingComponent, _root, _localFieldCount);
        // firstText and textView both hold the textView argument; the username, friends and
        // location arguments fill secondText, thirdText and fourthText.
        this.firstText = textView;
        // The SimpleTagView passed as root becomes tagView.
        this.tagView = root;
        this.avatar = avatar;
        this.iconView = icon;
        this.textView = textView;
        this.secondText = username;
        this.thirdText = friends;
        this.fourthText = location;
    }

    public abstract void setTagItem(TimelineImageReview tagItem);
}
