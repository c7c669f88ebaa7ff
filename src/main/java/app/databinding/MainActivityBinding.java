/*
 * Abstract binding base for the main screen layout. It keeps the bottom navigation view and the
 * coordinator layout as fields and carries a DashboardViewModel; the app bar, toolbar, fragment
 * container, images and text view are constructor arguments only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.dashboard.DashboardViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.lite_android.ui.view.core.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * mainViewModel is a plain public field with no setter here, so changing it does not request a
     * rebind by itself.
     */
    public DashboardViewModel mainViewModel;

    public MainActivityBinding(Object obj, View view, int i, AppBarLayout appBarLayout, BottomNavigationView bottomNavigationView, CoordinatorLayout coordinatorLayout2, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ImageView imageView, ImageView imageView2, Toolbar toolbar, TextView textView) {
        super(obj, view, i);
        this.bottomNavigation = bottomNavigationView;
        this.coordinatorLayout = coordinatorLayout2;
    }
}
