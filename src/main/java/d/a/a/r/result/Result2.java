/*
 * A result type with one subtype shown, Success, which wraps a data value and compares by that
 * value.
 */
package d.a.a.r.result;

import app.database.util.TextHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result2<T> {

    public static final class Success<T> extends Result2<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        /**
         * Two Success values are equal when their data values are equal. Intrinsics.areEqual
         * treats two nulls as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof Success) && Intrinsics.areEqual(this.data, ((Success) obj).data)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, which matches equals treating two nulls as equal.
            T value = this.data;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            // For example, data 42 prints as "Success(data=42)".
            return TextHelper.newBuilderWithString("Success(data=").append(this.data).append(")").toString();
        }
    }

    public Result2() {
    }

    public Result2(DefaultConstructorMarker marker) {
    }
}
