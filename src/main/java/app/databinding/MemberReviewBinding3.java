/*
 * Abstract binding for a member review row with a comment box, a header and an avatar image.
 * Subclasses set a view model and a click listener through abstract setters, and the getters
 * expose both.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

import app.measure.FlexibleTrackingQuestion;

public abstract class MemberReviewBinding3 extends ViewDataBinding {
    @NonNull
    public final EditText edComment;
    public final EditText etFlexibleNumber;
    @NonNull
    public final MemberReviewHeaderView headerView;
    @NonNull
    public final ImageView imgUserAvatar;
    /**
     * Protected, so only subclasses assign them; outside code reads them through the getters
     * below.
     */
    protected FlexibleTrackingQuestion viewModel;
    protected View.OnClickListener clickListener;

    public final ImageView avatarImage;


    /**
     * etFlexibleNumber is the same EditText as edComment, and avatarImage the same ImageView as
     * imgUserAvatar, so writing through either name changes one view.
     */
    public MemberReviewBinding3(Object _bindingComponent, View _root, int _localFieldCount, EditText edComment, MemberReviewHeaderView headerView, ImageView imgUserAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = imgUserAvatar;
        this.edComment = edComment;
        this.etFlexibleNumber = edComment;
        this.headerView = headerView;
        this.imgUserAvatar = imgUserAvatar;
    }
    public abstract void setViewModel(@Nullable FlexibleTrackingQuestion ViewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public FlexibleTrackingQuestion getViewModel() {
        return viewModel;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
