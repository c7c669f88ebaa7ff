/*
 * Abstract data-binding base for a comments list layout. It keeps the list, empty, error, loading
 * and footer views as fields for generated subclasses. Three further fields are second names for
 * some of these views, not separate widgets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.feed.comments_list.CommentsListViewModel;
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;

public abstract class CommentsListBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final TextView errorText;
    public final View loadingView;
    public final View footerView;

    public CommentsListViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final TextView commentsCountView;
    public final TextView replyIndicator;
    public final RecyclerView commentsIcon;

    public CommentsListBinding( Object _bindingComponent,  View _root, int _localFieldCount,  ImageView attachImageButton,  LiteSocialAutoCompleteTextView commentInputEditText,  ImageView sendCommentButton,  ImageView writeCommentError,  RecyclerView recyclerView,  TextView emptyText,  TextView errorText,  View loadingView,  View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // commentsCountView is the same TextView as emptyText, replyIndicator the same as
        // errorText, and commentsIcon the same RecyclerView as recyclerView. Text or state set
        // through one name shows through the other.
        this.commentsCountView = emptyText;
        this.replyIndicator = errorText;
        this.commentsIcon = recyclerView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.footerView = footerView;
    }
}
