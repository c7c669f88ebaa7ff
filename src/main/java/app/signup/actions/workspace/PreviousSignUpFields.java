/*
 * Immutable value holding the phone number, verification code and resend time from an earlier
 * sign-up step. Equality, hashing and text are built from all three fields. The four-argument
 * constructor lets callers take defaults of empty strings and zero by setting bits in a mask, and
 * the no-argument constructor takes all three defaults.
 */
package app.signup.actions.workspace;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousSignUpFields {

  public final String phoneNumber;

  public final String verificationCode;

  /**
   * Stored as given. No range is checked, and the default gives zero.
   */
  public final long resendTimeInMS;

  public PreviousSignUpFields(String phoneNumber, String verificationCode, long resendTimeInMS) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
    this.phoneNumber = phoneNumber;
    this.verificationCode = verificationCode;
    this.resendTimeInMS = resendTimeInMS;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PreviousSignUpFields) {
        PreviousSignUpFields that = (PreviousSignUpFields)other;
        if (Intrinsics.areEqual(this.phoneNumber, that.phoneNumber) && Intrinsics
          .areEqual(this.verificationCode, that.verificationCode) && this.resendTimeInMS == that.resendTimeInMS) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = this.phoneNumber;
    // Fields combine as ((phone * 31) + code) * 31 + time. With both strings empty and time 5, the
    // hash is 5.
    int phoneHash = (value != null ? value.hashCode() : 0) * 31;
    value = this.verificationCode;
    int codeHash = value != null ? value.hashCode() : 0;
    return (phoneHash + codeHash) * 31 + Long.hashCode(this.resendTimeInMS);
  }

  @Override
  public String toString() {
    return TextHelper.appendLongAndString(TextHelper
      .newBuilderWithString("PreviousSignUpFields(phoneNumber=").append(this.phoneNumber).append(", verificationCode=").append(this.verificationCode).append(", resendTimeInMS="), this.resendTimeInMS, ")");
  }

  public PreviousSignUpFields() {
    // Mask 7 sets bits 1, 2 and 4, so the nulls passed here are replaced by empty strings before
    // the null checks, and the time becomes 0.
    this(null, null, 0L, 7);
  }

  // Each set bit of defaultsMask replaces the matching argument with its default value.
  public PreviousSignUpFields(String phoneNumber, String verificationCode, long resendTimeInMS, int defaultsMask) {
    if ((defaultsMask & 1) != 0) {
      phoneNumber = "";
    }

    if ((defaultsMask & 2) != 0) {
      verificationCode = "";
    }

    // These checks run after the string defaults are applied, so a null argument passes only when
    // its bit is set.
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");

    if ((defaultsMask & 4) != 0) {
      resendTimeInMS = 0L;
    }

    this.phoneNumber = phoneNumber;
    this.verificationCode = verificationCode;
    this.resendTimeInMS = resendTimeInMS;
  }
}
