/*
 * Describes the navigation from the sign-in link screen to the magic-link-sent screen, carrying
 * one non-null email. The Navigation library reads getActionId for the destination and
 * getArguments for the bundle, whose "email" key is the one MagicLinkSentFragmentArgs.fromBundle
 * reads back. Instances compare and hash by email alone.
 */
package app.signin.nav;

import android.os.Bundle;

import com.quaralio.R;

import app.database.util.TextHelper;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSignInLinkToMagicLinkSent implements NavDirections {

  public final String email;

  @Override
  public Bundle getArguments() {
    // A fresh bundle is built on each call, so callers may change it without touching this object.
    Bundle result = new Bundle();
    result.putString("email", this.email);
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_signInLinkFragment_to_magicLincSentFragment;
  }

  public ActionSignInLinkToMagicLinkSent(String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    this.email = email;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ActionSignInLinkToMagicLinkSent) {
        ActionSignInLinkToMagicLinkSent that = (ActionSignInLinkToMagicLinkSent)other;
        if (Intrinsics.areEqual(this.email, that.email)) {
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
    return TextHelper.appendTwoStrings(TextHelper
      .newBuilderWithString("ActionSignInLinkFragmentToMagicLincSentFragment(email="), this.email, ")");
  }
}
