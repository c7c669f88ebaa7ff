/*
 * Navigation direction from the workspace screen to the success screen, carrying the user's email
 * as its single argument.
 */
package app.signup.workspace;

import android.os.Bundle;

import com.quaralio.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import app.database.util.TextHelper;

public final class SignUpWorkspaceToSuccessAction implements NavDirections {

    public final String email;

    public SignUpWorkspaceToSuccessAction(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // The "email" key is the one SignUpSuccessFragmentArgs.fromBundle reads, so renaming it on
        // one side breaks the other.
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Id of the navigation-graph action that this direction fires.
        return R.id.lite_action_lite_signupworkspacefragment_to_signupsuccessfragment;
    }

    /**
     * Equal when the emails are equal; getActionId is fixed, so it is not compared.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SignUpWorkspaceToSuccessAction) && Intrinsics.areEqual(this.email, ((SignUpWorkspaceToSuccessAction) other).email);
        }
        return true;
    }

    public int hashCode() {
        String email = this.email;
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    /**
     * The printed name differs from the class name; only email is shown.
     */
    public String toString() {
        return TextHelper.concat(TextHelper.builderOf("LiteActionLiteSignupworkspacefragmentToSignupsuccessfragment(email="), this.email, ")");
    }
}
