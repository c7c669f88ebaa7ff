package app.common.adapter;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 */
public interface Consumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    default void accept(T t) {
    }
}
