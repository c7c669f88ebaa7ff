/*
 * Opens a map at a fixed point with a label when the view is clicked, launched from the fragment's
 * activity.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.BindingAdapters;

import app.model2.GeoPoint;

import com.quaralio.lite_android.database.entity.Profile;
import com.quaralio.lite_android.ui.profile.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final GeoPoint geoPoint;
    public final String label;
    public final ProfileFragment fragment;

    public ProfileClickListener(GeoPoint geoPoint, String label, ProfileFragment profileFragment, Profile profile) {
        this.geoPoint = geoPoint;
        this.label = label;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives, so the map is not opened.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        BindingAdapters.openMap(requireActivity, this.geoPoint, this.label);
    }
}
