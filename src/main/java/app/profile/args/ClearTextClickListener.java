/*
 * Click handler that empties the profile text field of the fragment it was built with. On each
 * click it looks up the EditText through the fragment's cached-view lookup and sets its text to
 * the empty string.
 */
package app.profile.args;

import android.view.View;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment;

public final class ClearTextClickListener implements View.OnClickListener {
  public final EditProfileTextFieldFragment fragment;

  public ClearTextClickListener(EditProfileTextFieldFragment editProfileTextFieldFragment) {
    this.fragment = editProfileTextFieldFragment;

  }

  @Override
  public final void onClick(View view) {
    ((EditText) this.fragment._$_findCachedViewById(R.id.profile_edit_text)).setText("");
  }
}
