/*
 * Passes a drawer menu selection to the activity's view model by item id, then closes the drawer
 * if the layout is present.
 */
package app.model;

import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.LiteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation view item selected click listener.
 */
public final class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final LiteActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        this.activity.getViewModel().onNavItemSelected(menuItem.getItemId());
        DrawerLayout drawer_layout = (DrawerLayout) this.activity._$_findCachedViewById(R.id.drawer_layout);
        if (drawer_layout != null) {
            drawer_layout.closeDrawers();
        }
        // Returning false tells NavigationView not to mark the tapped item as selected, leaving
        // the checked state to other code.
        return false;
    }

    public NavItemSelectedListener(LiteActivity activity) {
        this.activity = activity;
    }
}
