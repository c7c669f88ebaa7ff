package app.prefs2;

import androidx.arch.core.util.Function;

/**
 * Turns a stored user id into a Boolean. The value must be a Number, or the cast throws.
 */
public final class UnauthorizedPredicate<I, O> implements Function {
   // True when the stored user id is the -401 marker written by SurprisePreferences.clearSession(false)
   @Override
   public final Object apply(Object value) {
      boolean unauthorized;
      if (((Number) value).intValue() == -401) {
         unauthorized = true;
      } else {
         unauthorized = false;
      }

      return unauthorized;
   }
}
