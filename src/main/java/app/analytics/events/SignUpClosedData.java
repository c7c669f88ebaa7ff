/*
 * Holds the first name, last name and email captured when sign-up is closed, with equality,
 * hashing and a readable toString over all three. All three values are checked non-null at
 * construction.
 */
package app.analytics.events;

import app.database.util.TextHelper;

public final class SignUpClosedData {

    public final String firstName;

    public final String lastName;

    public final String email;

    public SignUpClosedData(String firstName, String lastName, String email) {
        // TextHelper receives each value followed by its name, so values and names alternate in
        // the argument list.
        TextHelper.checkParametersNotNull(firstName, "firstName", lastName, "lastName", email, "email");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignUpClosedData) {
                SignUpClosedData signUpClosedData = (SignUpClosedData) obj;
                // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal
                // and otherwise uses equals.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, signUpClosedData.firstName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, signUpClosedData.lastName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.email, signUpClosedData.email)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String firstName = this.firstName;
        int emailHash = 0;
        // Standard 31-multiplier hash over the three fields in order, computed as (first * 31 +
        // last) * 31 + email, with any null field counted as 0.
        int hashCode = ((firstName != null ? firstName.hashCode() : 0) * 31) + (this.lastName != null ? this.lastName.hashCode() : 0);
        String mail = this.email;
        if (mail != null) {
            emailHash = mail.hashCode();
        }
        return (hashCode * 31) + emailHash;
    }

    public String toString() {
        StringBuilder builder = TextHelper.startBuilder("SingUpClosedData(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", email=");
        // Email is appended last, followed by the closing bracket, through TextHelper.
        return TextHelper.appendStringAndClose(builder, this.email, ")");
    }
}
