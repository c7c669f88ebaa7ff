/*
 * Abstract binding base for a list screen: a collapsing app bar, a search input inside a card, a
 * loader, a divider and a RecyclerView, all inside a coordinator layout. It also holds a
 * NominationListViewModel field. The constructor keeps the views callers reach by name; the app
 * bar, collapsing toolbar, skeleton layout and first text view are constructor arguments only.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nomination.base.NominationListViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class SurpriseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final SurpriseLoader loader;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final TextView titleText;
    /**
     * viewModel is a plain public field with no setter here, so assigning it does not request a
     * rebind by itself.
     */
    public NominationListViewModel viewModel;

    public SurpriseBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, MaterialCardView materialCardView, EditText editText, SurpriseLoader surpriseLoader, View view2, RecyclerView recyclerView2, LoadingSkeletonLayout loadingSkeletonLayout, CoordinatorLayout coordinatorLayout2, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.cardView = materialCardView;
        this.searchInput = editText;
        this.loader = surpriseLoader;
        this.divider = view2;
        this.recyclerView = recyclerView2;
        this.coordinatorLayout = coordinatorLayout2;
        // titleText is the second of the two TextView arguments (textView2), not the first.
        this.titleText = textView2;
    }
}
