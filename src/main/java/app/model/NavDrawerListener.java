/*
 * Reacts to drawer movement for an activity. While the drawer slides, it shifts the navigation
 * host sideways by the same distance. On open and close it enables or disables the back callback,
 * so back closes the drawer only while the drawer is open.
 */
package app.model;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.LiteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer responding to navigation drawer events.
 */
public final class NavDrawerListener implements DrawerLayout.DrawerListener {
    public final LiteActivity activity;
    public final BackPressedCallback backCallback;

    public NavDrawerListener(LiteActivity activity, BackPressedCallback backCallback) {
        this.activity = activity;
        this.backCallback = backCallback;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        FragmentContainerView navHost = (FragmentContainerView) this.activity._$_findCachedViewById(R.id.navHost);
        if (navHost != null) {
            NavigationView nav_view = (NavigationView) this.activity._$_findCachedViewById(R.id.nav_view);
            // The offset runs from 0 (closed) to 1 (open). A 300-pixel drawer at 0.5 moves the
            // host 150 pixels; without a nav view the width falls back to 1, so the shift is only
            // the raw offset.
            float width = nav_view != null ? nav_view.getWidth() : 1.0f;
            navHost.setTranslationX(width * slideOffset);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        this.backCallback.setEnabled(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        this.backCallback.setEnabled(false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

}
