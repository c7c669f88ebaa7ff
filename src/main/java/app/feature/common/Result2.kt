package app.feature.common

/**
 * Holds either Success with data or Failure with a message. Each compares by its single value.
 */
sealed class Result2<out T> {

   /**
    * Results with equal data are equal; prints, for example, Success(data=42).
    */
   data class Success<out T>(@JvmField val data: T) : Result2<T>()

   /**
    * Failure is a Result2 of Nothing so that one instance can stand in for any Result2<T>, and
    * Kotlin callers can match it with `is` against a Result2 of any type.
    */
   data class Failure(@JvmField val message: String) : Result2<Nothing>()
}
