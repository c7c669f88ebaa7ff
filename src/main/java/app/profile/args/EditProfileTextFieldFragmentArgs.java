/*
 * Navigation arguments for the single-field profile text editor, holding one non-null
 * EditProfileTextFieldFragment.Params. fromBundle reads it from the "params" key and stops at the
 * first failed check. A missing key or a stored null gives IllegalArgumentException, and a Params
 * type that a Bundle cannot hold gives UnsupportedOperationException. Identity, hashing and
 * printing use only that field.
 */
package app.profile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment;

import java.io.Serializable;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileTextFieldFragmentArgs implements NavArgs {
  public final EditProfileTextFieldFragment.Params params;

  public EditProfileTextFieldFragmentArgs(EditProfileTextFieldFragment.Params params) {
    // Rejects null at construction, so an instance built through either path always holds params.
    Intrinsics.checkNotNullParameter(params, "params");

    this.params = params;
  }

  public static final EditProfileTextFieldFragmentArgs fromBundle(Bundle bundle) {
    // Checked before any read, so an absent argument is reported as missing rather than as null.
    if (!TextHelper.bundleContainsKey(bundle, "bundle", EditProfileTextFieldFragmentArgs.class, "params")) {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    // A check on the declared class rather than on the value, so it passes or fails the same way
    // on every call.
    if (!Parcelable.class.isAssignableFrom(EditProfileTextFieldFragment.Params.class) && !Serializable.class.isAssignableFrom(EditProfileTextFieldFragment.Params.class)) {
      throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(EditProfileTextFieldFragment.Params.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
    }
    // bundle.get returns null both for an absent key and for a stored null; the earlier key check
    // leaves only the second case for the test below.
    EditProfileTextFieldFragment.Params params = (EditProfileTextFieldFragment.Params) bundle.get("params");
    if (params != null) {
      return new EditProfileTextFieldFragmentArgs(params);
    }
    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof EditProfileTextFieldFragmentArgs) {
        EditProfileTextFieldFragmentArgs editProfileTextFieldFragmentArgs = (EditProfileTextFieldFragmentArgs) obj;
        if (Intrinsics.areEqual(this.params, editProfileTextFieldFragmentArgs.params)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals, which compares params alone; the 0 branch covers null.
    EditProfileTextFieldFragment.Params params = this.params;
    if (params != null) {
      return params.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWithString("EditProfileTextFieldFragmentArgs(params=");
    sb.append(this.params);
    sb.append(")");
    return sb.toString();
  }
}
