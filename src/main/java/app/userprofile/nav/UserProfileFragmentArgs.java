/*
 * Rebuilds the user profile screen's arguments from a navigation bundle and holds the non-null
 * UserProfileArgs it carries. fromBundle checks that the key exists, that the argument type is
 * Parcelable or Serializable, and that the stored value is not null, throwing on the first
 * failure. Equality, hashing and text all use the one stored argument.
 */
package app.userprofile.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs;

import java.io.Serializable;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileFragmentArgs implements NavArgs {

  public final UserProfileArgs userProfileArgs;

  public static final UserProfileFragmentArgs fromBundle(Bundle bundle) {
    UserProfileArgs args;
    if (TextHelper.bundleHasKey(bundle, "bundle", UserProfileFragmentArgs.class, "userProfileArgs")) {
      // A type that is neither Parcelable nor Serializable throws UnsupportedOperationException,
      // even when the key is present.
      if (!Parcelable.class.isAssignableFrom(UserProfileArgs.class) && !Serializable.class.isAssignableFrom(UserProfileArgs.class)) {
        throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(UserProfileArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }

      // The untyped value from Bundle.get is cast here, so a value of another type under this key
      // throws ClassCastException.
      args = (UserProfileArgs)bundle.get("userProfileArgs");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"userProfileArgs\" is marked as non-null but was passed a null value.");
      }
    } else {
      // A missing key throws because this argument has no default value.
      throw new IllegalArgumentException("Required argument \"userProfileArgs\" is missing and does not have an android:defaultValue");
    }

    return new UserProfileFragmentArgs(args);
  }

  public UserProfileFragmentArgs(UserProfileArgs userProfileArgs) {
    Intrinsics.checkNotNullParameter(userProfileArgs, "userProfileArgs");
    this.userProfileArgs = userProfileArgs;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UserProfileFragmentArgs) {
        UserProfileFragmentArgs that = (UserProfileFragmentArgs)other;
        if (Intrinsics.areEqual(userProfileArgs, that.userProfileArgs)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    UserProfileArgs args = this.userProfileArgs;
    return args != null ? args.hashCode() : 0;
  }

  @Override
  public String toString() {
    return TextHelper.newBuilderWithString("UserProfileFragmentArgs(userProfileArgs=").append(this.userProfileArgs).append(")").toString();
  }
}
