/*
 * Rebuilds the magic-link-sent screen's arguments from a navigation bundle and holds the non-null
 * email it carries. fromBundle checks the key, then the value, and only then builds the object.
 * Equality and hashing use the email alone.
 */
package app.signin.nav;

import android.os.Bundle;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class MagicLinkSentFragmentArgs implements NavArgs {

  public final String email;

  public static final MagicLinkSentFragmentArgs fromBundle(Bundle bundle) {
    // A bundle without the "email" key fails here, before any read, because the argument has no
    // default.
    if (!TextHelper.bundleHasKey(bundle, "bundle", MagicLinkSentFragmentArgs.class, "email")) {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    String email = bundle.getString("email");
    // A key that is present with a null value is rejected with its own message, before the
    // constructor's null check would reject it.
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    return new MagicLinkSentFragmentArgs(email);
  }

  public MagicLinkSentFragmentArgs(String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    this.email = email;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof MagicLinkSentFragmentArgs) {
        MagicLinkSentFragmentArgs that = (MagicLinkSentFragmentArgs)other;
        if (Intrinsics.areEqual(email, that.email)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String value = this.email;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return TextHelper.appendTwoStrings(TextHelper.newBuilderWithString("MagicLinkSentFragmentArgs(email="), this.email, ")");
  }
}
