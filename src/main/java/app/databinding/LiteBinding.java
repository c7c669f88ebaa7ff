/*
 * Abstract ViewDataBinding base that keeps an avatar, an icon list and three text views, plus a
 * LiteViewModel field for subclasses to bind through setViewModel. The constructor forwards obj,
 * view and i to ViewDataBinding and stores the views; its two ImageView arguments are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.LiteViewModel;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleIconListView;

public abstract class LiteBinding extends ViewDataBinding {
    public final AvatarView mAvatar;
    public final TextView mFooter;
    public final SimpleIconListView mIconList;
    public final TextView mSubtitle;
    public final TextView mTitle;
    public LiteViewModel mViewModel;

    public LiteBinding(Object obj, View view, int i, SimpleIconListView simpleIconListView, AvatarView avatarView, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.mIconList = simpleIconListView;
        this.mAvatar = avatarView;
        this.mTitle = textView;
        this.mSubtitle = textView2;
        this.mFooter = textView3;
    }

    public abstract void setViewModel(LiteViewModel liteViewModel);

    /**
     * Returns whatever mViewModel currently holds, which is null until something assigns it.
     */
    public LiteViewModel getViewModel() {
        return mViewModel;
    }
}
