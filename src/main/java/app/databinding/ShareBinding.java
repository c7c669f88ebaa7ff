/*
 * Abstract binding base for a share sheet. It forwards setup to ViewDataBinding, keeps the header
 * and footer views passed to the constructor, and exposes a ShareViewModel field for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.commonToMainProject.share.ShareViewModel;

public abstract class ShareBinding extends ViewDataBinding {
    public final View footerView;
    public final View headerView;
    /**
     * This public field is not set here, so it stays null until a subclass or a caller assigns it.
     */
    public ShareViewModel shareViewModel;

    public ShareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView proxyList, AppCompatTextView tilPrizeTitle, AppCompatImageView ivCrossDialog, View headerView2, View footerView2, RecyclerView tvPrizeToFight, AppCompatTextView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView2;
        this.footerView = footerView2;
    }
}
