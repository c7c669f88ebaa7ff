/*
 * Rebuilds the add-phone sign-up screen's arguments from a navigation bundle and holds the
 * non-null SignUpAddPhoneParams it carries. fromBundle checks, in order, that the key exists, that
 * the params type can be stored in a bundle, and that the stored value is not null. Each failed
 * check throws. Equality and hashing delegate to the params object.
 */
package app.signup.actions.workspace;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneParams;

import java.io.Serializable;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpAddPhoneFragmentArgs implements NavArgs {

  public final SignUpAddPhoneParams params;

  public static final SignUpAddPhoneFragmentArgs fromBundle(Bundle bundle) {
      SignUpAddPhoneFragmentArgs args;
    if (TextHelper.bundleHasKey(bundle, "bundle", SignUpAddPhoneFragmentArgs.class, "params")) {
      // The type is accepted if it is Parcelable or Serializable. Otherwise an
      // UnsupportedOperationException is thrown, even though the key was found.
      if (!Parcelable.class.isAssignableFrom(SignUpAddPhoneParams.class) && !Serializable.class.isAssignableFrom(SignUpAddPhoneParams.class)) {
        throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(SignUpAddPhoneParams.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }

      // Bundle.get returns an Object, so a value of another type under this key fails the cast
      // with ClassCastException.
      SignUpAddPhoneParams
        params = (SignUpAddPhoneParams)bundle.get("params"
      );
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }

      args =
        new SignUpAddPhoneFragmentArgs(params);
    } else {
      // A missing key throws, since this argument has no default value.
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    return args;
  }

  public SignUpAddPhoneFragmentArgs(SignUpAddPhoneParams params) {
    Intrinsics.checkNotNullParameter(params, "params");
    this.params = params;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SignUpAddPhoneFragmentArgs) {
        SignUpAddPhoneFragmentArgs that = (SignUpAddPhoneFragmentArgs)other;
        if (Intrinsics.areEqual(params, that.params)) {
          return true;
        }
      }
      return false;
  }
    return true;
  }

  @Override
  public int hashCode() {
      SignUpAddPhoneParams value = this.params;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return TextHelper.newBuilderWithString("SignUpAddPhoneFragmentArgs(params=").append(this.params).append(")").toString();
  }
}
