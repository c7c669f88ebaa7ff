/*
 * Click listener that closes every open drawer in the activity's drawer layout, which it looks up
 * by id on each click, whichever view was clicked.
 */
package app.model;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quaralio.R;
import com.quaralio.lite_android.ui.LiteActivity;

/**
 * Click listener that closes the navigation drawer.
 */
public final class DrawerToggleListener implements View.OnClickListener {
    public final LiteActivity activity;

    public DrawerToggleListener(LiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((DrawerLayout) this.activity._$_findCachedViewById(R.id.drawer_layout)).closeDrawers();
    }
}
