/*
 * Abstract data-binding holder for a profile screen built from navigation buttons, goal, location
 * and prizes cards with labels, a profile view, a loading skeleton and a nested scroll view; it
 * passes the binding component, root and local field count to ViewDataBinding and keeps only the
 * scroll view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quaralio.lite_android.ui.view.HighlightsView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileLocationView;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;
import com.quaralio.lite_android.ui.view.core.profile.ProfileView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class ProfileScreenBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    /**
     * profileScrollView and scrollView are final and both assigned from the one scrollView
     * argument, so scrolling or resetting the position through either name acts on the same
     * NestedScrollView.
     */
    public final NestedScrollView profileScrollView;
    public ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton addContent
            , MaterialButton badges
            , MaterialButton buttonView
            , MaterialButton compensation
            , TextView engagement
            , MaterialButton forumButton
            , MaterialCardView goalsCardView
            , AppCompatTextView goalsLabel
            , HighlightsView goalsView
            , MaterialCardView locationCardView
            , AppCompatTextView locationLabel
            , ProfileLocationView locationView
            , MaterialButton masterclass
            , MaterialButton myFeed
            , MaterialCardView prizesCardView
            , AppCompatTextView prizesLabel
            , ProfilePrizesView prizesView
            , NestedScrollView scrollView
            , MaterialButton shopButton
            , MaterialButton talks
            , ProfileView userView
            , LoadingSkeletonLayout skeletonLayout
            , AppCompatTextView forum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileScrollView = scrollView;
        this.scrollView = scrollView;
    }
}
