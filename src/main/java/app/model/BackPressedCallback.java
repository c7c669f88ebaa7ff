/*
 * Back handler that, while enabled, closes all drawers of the activity's drawer layout. Its
 * enabled flag starts from the constructor argument and NavDrawerListener switches it.
 */
package app.model;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quaralio.R;
import com.quaralio.lite_android.ui.LiteActivity;

/**
 * Back pressed callback that closes the navigation drawer.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final LiteActivity activity;

    public BackPressedCallback(LiteActivity activity, boolean enabledState) {
        super(enabledState);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        ((DrawerLayout) this.activity._$_findCachedViewById(R.id.drawer_layout)).closeDrawers();
    }
}
