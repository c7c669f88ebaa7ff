/*
 * Represents the results of a sign-up step as subclasses of one abstract type. An email sign-up
 * carries an email and a full name, a trial sign-up also carries the trial flow, and Dismissed
 * carries no data. Callers tell the cases apart by subclass type.
 */
package app.signup;

import app.trial.signup.TrialSignUpFlow;

import org.jetbrains.annotations.NotNull;

public abstract class SignUpParams {

    public SignUpParams() {
    }

    public static final class EmailSignUp extends SignUpParams {

        @NotNull
        public final String email;

        @NotNull
        public final String fullName;

        public EmailSignUp(@NotNull String email, @NotNull String fullName) {
            super();

            this.email = email;
            this.fullName = fullName;
        }
    }

    /**
     * Differs from EmailSignUp only by the added trial flow, which is stored as given.
     */
    public static final class TrialSignUp extends SignUpParams {

        @NotNull
        public final String email;

        @NotNull
        public final String fullName;

        @NotNull
        public final TrialSignUpFlow trialSignUpFlow;

        public TrialSignUp(
                @NotNull String email,
                @NotNull String fullName,
                @NotNull TrialSignUpFlow trialSignUpFlow
        ) {
            super();

            this.email = email;
            this.fullName = fullName;
            this.trialSignUpFlow = trialSignUpFlow;
        }
    }

    public static final class Dismissed extends SignUpParams {

        /**
         * Dismissed has no fields, so one shared instance can serve everywhere. Its constructor is
         * still public, though, so other instances can be created.
         */
        @NotNull
        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super();
        }
    }
}
