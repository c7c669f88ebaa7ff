/*
 * Base binding for the create-post screen. It holds the views that code reaches directly, plus two
 * bindable variables, the form model and the navigation listener, both null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.placeholder.FormViewModel;

import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.CreatePostNavigationView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

public abstract class CreatePostBinding extends ViewDataBinding {
    public final AvatarView avatar;
    public FormViewModel dataModel;
    public CreatePostNavigationView.NavigationListener navigationListener;
    public final CreatePostNavigationView navigation;
    public final ConstraintLayout root;
    public final View divider;

    public CreatePostBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CreatePostNavigationView navigation, LiteSocialAutoCompleteTextView description, ImagesGridView imageGrid, Guideline imageSpaceBottom, AvatarView avatar, View divider, TextView title, TextView goalName) {
        super(bindingComponent, root, localFieldCount);
        // The root field holds the ConstraintLayout argument, while the View parameter also named
        // root goes to the base class as the inflated root. Inside this constructor a bare root
        // means that parameter, not the field.
        this.root = rootLayout;
        this.navigation = navigation;
        this.imageGrid = imageGrid;
        this.avatar = avatar;
        this.divider = divider;
        this.title = title;
    }

    public final ImagesGridView imageGrid;
    public final TextView title;
}
