/*
 * Navigation arguments for the location editor, holding one non-null EditLocationFragment.Params.
 * fromBundle rebuilds it from the "params" key in three checks, each with its own exception: the
 * key must be present, the Params type must be storable in a Bundle, and the stored value must be
 * non-null. equals, hashCode and toString all rest on that single field, so two instances are
 * equal exactly when their params are.
 */
package app.profile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.ui.profile.edit.EditLocationFragment;

import java.io.Serializable;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditLocationFragmentArgs implements NavArgs {

  public final EditLocationFragment.Params params;

  public EditLocationFragmentArgs(EditLocationFragment.Params params) {
    Intrinsics.checkNotNullParameter(params, "params");

    this.params = params;
  }

  public static final EditLocationFragmentArgs fromBundle(Bundle bundle) {
    // The missing-key case fails first because this argument has no default value to fall back on.
    if (!TextHelper.bundleContainsKey(bundle, "bundle", EditLocationFragmentArgs.class, "params")) {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    // This tests the Params class, not the stored value, so it only fails if Params is neither
    // Parcelable nor Serializable.
    if (!Parcelable.class.isAssignableFrom(EditLocationFragment.Params.class) && !Serializable.class.isAssignableFrom(EditLocationFragment.Params.class)) {
      throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(EditLocationFragment.Params.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
    }
    // A key that is present but holds null still gets this far; the null test below rejects it.
    EditLocationFragment.Params params = (EditLocationFragment.Params) bundle.get("params");
    if (params != null) {
      return new EditLocationFragmentArgs(params);
    }
    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof EditLocationFragmentArgs) {
        EditLocationFragmentArgs editLocationFragmentArgs = (EditLocationFragmentArgs) obj;
        if (Intrinsics.areEqual(this.params, editLocationFragmentArgs.params)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Delegates to the params' own hash so that equal instances, which compare params alone, hash
    // alike.
    EditLocationFragment.Params params = this.params;
    if (params != null) {
      return params.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWithString("EditLocationFragmentArgs(params=");
    sb.append(this.params);
    sb.append(")");
    return sb.toString();
  }
}
