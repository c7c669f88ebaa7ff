package app.profile4;

import android.view.View;

import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType;

/**
 * Profile surprise events: item clicks with the tapped view, tab changes and retry.
 */
public interface SurpriseTabListener {
    void onSurpriseClick(ProfileVideoListType type, int i, int i2, View view);

    void onTabSelected(ProfileVideoListType type);

    void onRetry();
}
