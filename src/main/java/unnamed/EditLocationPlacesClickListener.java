/*
 * Handles two clicks on the consumer EditLocationFragment. Action 0 asks the fragment's
 * PermissionRequester to check and request fine location. Action 1 opens the fullscreen Places
 * autocomplete with the fragment's static placeFields list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.main.consumer.permissions.PermissionRequester;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.quaralio.consumer.ui.profile.edit.EditLocationFragment;

import java.util.List;
import java.util.Objects;

public final class EditLocationPlacesClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public EditLocationPlacesClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((PermissionRequester) ((EditLocationFragment) this.target).permissionHelper.getValue()).checkAndRequest("android.permission.ACCESS_FINE_LOCATION");
        } else if (i == 1) {
            EditLocationFragment editLocationFragment = (EditLocationFragment) this.target;
            List<Place.Field> fields = EditLocationFragment.placeFields;
            Objects.requireNonNull(editLocationFragment);
            // The requested fields come from EditLocationFragment.placeFields, so changing that
            // list changes which fields the returned Place contains.
            Intent build = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, EditLocationFragment.placeFields).build(editLocationFragment.requireContext());
            // The result comes back through the fragment's onActivityResult under request code
            // 2318.
            editLocationFragment.startActivityForResult(build, 2318);
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
