/*
 * Describes the navigation from the sign-up screen to the full-name screen, carrying one non-null
 * email. The Navigation library reads getActionId for the destination and getArguments for the
 * bundle, which puts the email under the "email" key. Instances compare and hash by email alone.
 */
package app.signup.flow;

import android.os.Bundle;

import com.quaralio.R;

import app.database.util.TextHelper;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSignUpToFullName implements NavDirections {

  public final String email;

  @Override
  public Bundle getArguments() {
    // A new bundle is built on each call, so changing one returned bundle does not affect this
    // object or later calls.
    Bundle result = new Bundle();
    result.putString("email", this.email);
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.lite_action_lite_sign_up_fragment_to_lite_sign_up_full_name_fragment2;
  }

  public ActionSignUpToFullName(String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    this.email = email;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ActionSignUpToFullName) {
        ActionSignUpToFullName that = (ActionSignUpToFullName)other;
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
      .newBuilderWithString("LiteActionLiteSignUpFragmentToLiteSignUpFullNameFragment2(email="), this.email, ")");
  }
}
