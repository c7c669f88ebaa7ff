package app.animation

/**
 * Результат операции: успех с данными или ошибка.
 *
 * @param <T> тип данных.
 */
sealed class Result2<out T> {

    /**
     * Успешное завершение.
     *
     * @property data данные; non-null, so use Unit for a success without data.
     * @param <T> тип данных.
     */
    data class Success<out T : Any>(@JvmField val data: T) : Result2<T>()

    /**
     * Неудачное завершение.
     *
     * @property exception исключение.
     */
    open class Error(@JvmField val exception: Throwable) : Result2<Nothing>() {

        // Throwable does not override equals, so two Errors match only when they hold the same
        // exception object, unless the exception's class overrides equals.
        override fun equals(other: Any?): Boolean = this === other || (other is Error && exception == other.exception)

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Error(exception=$exception)"
    }

    /**
     * The name the interactors use when they wrap a thrown exception; it is an Error.
     */
    class Failure(exception: Throwable) : Error(exception)
}
