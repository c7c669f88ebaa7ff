package app.animation;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Результат операции: успех с данными или ошибка.
 *
 * @param <T> тип данных.
 */
public abstract class Result2<T> {
    // Успешный результат без данных создаётся при загрузке класса.
    static {
        new Success<>(Unit.INSTANCE);
    }

    /**
     * Both constructors do nothing, and the marker is ignored.
     */
    public Result2(DefaultConstructorMarker marker) {}

    public Result2() {}

    /**
     * Успешное завершение.
     *
     * @property data данные.
     * @param <T> тип данных.
     */
    public static final class Success<T> extends Result2<T> {
        public final T data;

        /**
         * data must be non-null, so use Unit.INSTANCE for a success without data.
         */
        public Success(T data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        /**
         * Two successes are equal when their data is equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Success)) {
                    return false;
                }
                Success success = (Success) obj;
                if (!Intrinsics.areEqual(this.data, success.data)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.data;
            int hashCode = t != null ? t.hashCode() : 0;
            return hashCode;
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ')';
        }
    }

    /**
     * Неудачное завершение.
     *
     * @property exception исключение.
     */
    public static class Error extends Result2 {
        /**
         * Error extends raw Result2, so it fits a Result2<T> only through an unchecked conversion.
         */
        public final Throwable exception;

        /**
         * exception must be non-null.
         */
        public Error(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            // Throwable does not override equals, so two Errors match only when they hold the same
            // exception object, unless the exception's class overrides equals.
            if (this != obj) {
                if (!(obj instanceof Error)) {
                    return false;
                }
                Error error = (Error) obj;
                if (!Intrinsics.areEqual(this.exception, error.exception)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            Throwable th = this.exception;
            int hashCode = th != null ? th.hashCode() : 0;
            return hashCode;
        }

        @Override
        public String toString() {
            return "Error(exception=" + this.exception + ')';
        }
    }

    /**
     * The name the interactors use when they wrap a thrown exception; it is an Error.
     */
    public static final class Failure extends Error {
        public Failure(Throwable exception) {
            super(exception);
        }
    }
}
