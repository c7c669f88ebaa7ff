/*
 * Models the outcome of a sign-in attempt as one of two subclasses. ErrorResult carries a non-null
 * message and compares by it. LoadingResult carries nothing and offers one shared instance,
 * created when the class loads.
 */
package app.signin.nav;

import app.database.util.TextHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SignInResult {

  // Marker constructor used by the subclasses.
  public SignInResult(DefaultConstructorMarker marker) {
  }

  public SignInResult() {
  }

  public static final class ErrorResult extends SignInResult {

    /**
     * Never null, because the constructor rejects a null error.
     */
    public final String errorMessage;

    public ErrorResult(String error) {
      super(null);
      Intrinsics.checkNotNullParameter(error, "error");
      this.errorMessage = error;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ErrorResult) {
          ErrorResult that = (ErrorResult)other;
          if (Intrinsics.areEqual(errorMessage, that.errorMessage)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String value = errorMessage;
      return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
      return TextHelper.appendTwoStrings(TextHelper
        .newBuilderWithString("Error(error="), errorMessage, ")");
    }
  }

  public static final class LoadingResult extends SignInResult {

    /**
     * Created once in the static block. LoadingResult does not override equals, so comparing with
     * this instance relies on identity.
     */
    public static final LoadingResult instance;

    public LoadingResult() {
      super(null);
    }

    static {
      instance = new LoadingResult();
    }
  }
}
