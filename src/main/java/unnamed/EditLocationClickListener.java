/*
 * Dispatches the clicks of EditLocationFragment by action code. Action 0 hides the keyboard
 * through the fragment's view model, 1 forwards to the view model's action button handler, 2 opens
 * the Places autocomplete screen, and 3 runs the fine location permission flow of the fragment's
 * PermissionRequester.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.main.lite.ui.profile.location.PermissionRequester;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.profile.edit.EditLocationFragment;

import java.util.Arrays;
import java.util.Objects;

public final class EditLocationClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public EditLocationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent build;
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                EditLocationFragment.getViewModelOf((EditLocationFragment) this.target).onActionButtonClick();
            } else if (i == 2) {
                EditLocationFragment editLocationFragment = (EditLocationFragment) this.target;
                int requestCodeAutocomplete = EditLocationFragment.REQUEST_CODE_AUTOCOMPLETE;
                Objects.requireNonNull(editLocationFragment);
                // The fullscreen autocomplete asks only for coordinates and address, so the
                // returned Place carries just those two fields.
                build = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, Arrays.asList(new Place.Field[]{Place.Field.LAT_LNG, Place.Field.ADDRESS})).build(editLocationFragment.requireContext());
                // The chosen place comes back through the fragment's onActivityResult under
                // request code 1002.
                editLocationFragment.startActivityForResult(build, 1002);
            } else if (i == 3) {
                PermissionRequester permissionRequester = (PermissionRequester) ((EditLocationFragment) this.target).permissionHelper.getValue();
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
                Objects.requireNonNull(permissionRequester);
                // When fine location is already granted, onGranted runs at once. Otherwise the
                // system prompt is shown, and its answer arrives under the requester's own request
                // code.
                if (permissionRequester.allPermissionsGranted(permissions)) {
                    permissionRequester.onGranted.invoke();
                } else {
                    permissionRequester.fragment.requestPermissions(permissions, permissionRequester.requestCode);
                }
            } else {
                // Codes below 0 or above 3 throw a NullPointerException.
                throw null;
            }
        } else {
            // Action 0 only hides the keyboard and changes no other state.
            BaseViewModel.hideKeyboardDefault(EditLocationFragment.getViewModelOf((EditLocationFragment) this.target), false, 1, null);
        }
    }
}
