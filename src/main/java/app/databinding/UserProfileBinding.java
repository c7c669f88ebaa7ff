/*
 * Abstract data-binding holder for the user profile screen. Of the many views handed to its
 * constructor, it keeps the placeholder constraint layout and the nested error-state binding, each
 * under two names, plus a plain field for the profile view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileViewModel;
import com.quaralio.lite_android.ui.view.HighlightsView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileLocationView;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class UserProfileBinding extends ViewDataBinding {

    public final ConstraintLayout userProfileRoot;

    public final ListErrorStateBinding shimmerErrorStateLayout;

    /**
     * Plain field, so assigning it schedules no rebind.
     */
    public UserProfileViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public final ListErrorStateBinding headerBinding;


    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout empty, ImageView userAvatar, MaterialCardView profileErrorCard,
        TextView userName, HighlightsView userBox, MaterialCardView locationErrorCard,
        TextView locationTitle, ProfileLocationView locationView,
        MaterialCardView prizeBoxErrorCard, TextView prizeBoxTitle, ProfilePrizesView prizeBoxView,
        ConstraintLayout placeholderForFragment, NestedScrollView scrollView,
        LoadingSkeletonLayout shimmerContainer, ConstraintLayout skeletonConstraint,
        TextView noMembersError, ListErrorStateBinding shimmerErrorStateLayout,
        ProfileView user) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout and userProfileRoot both point at placeholderForFragment, not at the _root
        // view passed to the superclass.
        this.rootLayout = placeholderForFragment;
        // headerBinding and shimmerErrorStateLayout are the same nested binding, so state set
        // through either name shows in one included layout.
        this.headerBinding = shimmerErrorStateLayout;
        this.userProfileRoot = placeholderForFragment;
        this.shimmerErrorStateLayout = shimmerErrorStateLayout;
    }
}
