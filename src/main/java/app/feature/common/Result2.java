package app.feature.common;

import app.database.util.TextHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either Success with data or Failure with a message. Each compares by its single value.
 */
public abstract class Result2<T> {
   public Result2() {
   }

   public Result2(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Success<T> extends Result2<T> {
      public final T data;

      public Success(T data) {
         super((DefaultConstructorMarker)null);
         this.data = data;
      }

      /**
       * Results with equal data are equal. hashCode uses the data's hash, or 0 for null, so it
       * stays consistent with equals.
       */
      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Result2.Success)) {
               return false;
            }

            Result2.Success success = (Result2.Success)other;
            if (!Intrinsics.areEqual(this.data, success.data)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         T value = this.data;
         int hash;
         if (value != null) {
            hash = value.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }

      /**
       * Prints, for example, Success(data=42).
       */
      @Override
      public String toString() {
         StringBuilder builder = TextHelper.newBuilderWithString("Success(data=");
         builder.append(this.data);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Failure extends the raw type so that one instance can stand in for any Result2<T>.
    */
   public static final class Failure extends Result2 {
      public final String message;

      public Failure(String message) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(message, "message");
         this.message = message;
      }

      /**
       * Failures with equal messages are equal. hashCode follows the message's hash to match.
       */
      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Result2.Failure)) {
               return false;
            }

            Result2.Failure failure = (Result2.Failure)other;
            if (!Intrinsics.areEqual(this.message, failure.message)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         String value = this.message;
         int hash;
         if (value != null) {
            hash = value.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }

      @Override
      public String toString() {
         StringBuilder builder = TextHelper.newBuilderWithString("Failure(message=");
         builder.append(this.message);
         builder.append(")");
         return builder.toString();
      }
   }
}
