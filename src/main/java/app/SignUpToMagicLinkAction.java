/*
 * Navigation directions from sign-up to the magic-link-sent screen that carry one email string,
 * which may be null. The argument bundle, equality, hash and text form all come from that single
 * value.
 */
package app;

import android.os.Bundle;

import com.quaralio.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpToMagicLinkAction implements NavDirections
{
    public final String email;

    public SignUpToMagicLinkAction(String email) {
        this.email = email;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Stored under the key "email"; a null email goes into the bundle as null rather than
        // being left out.
        result.putString("email", this.email);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.lite_action_lite_sign_up_fragment_to_magic_link_sent_fragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual is null-safe, so two actions whose emails are both null are
            // equal.
            if (!(obj instanceof SignUpToMagicLinkAction) || !Intrinsics.areEqual(this.email, ((SignUpToMagicLinkAction)obj).email)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        String email = this.email;
        int result;
        // A null email hashes to 0, which keeps hashCode consistent with the null-equal case in
        // equals.
        if (email != null) {
            result = email.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LiteActionLiteSignUpFragmentToMagicLinkSentFragment(email=");
        builder.append(this.email);
        builder.append(')');
        return builder.toString();
    }
}
