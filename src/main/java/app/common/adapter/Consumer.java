package app.common.adapter;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 */
public interface Consumer<T> {

    /**
     * Performs this operation on the given argument. By default nothing: the holders that
     * implement it are bound by their adapters.
     *
     * @param t the input argument
     */
    default void accept(T t) {
    }
}
