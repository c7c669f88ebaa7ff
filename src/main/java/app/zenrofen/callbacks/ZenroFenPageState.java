/*
 * Single-method contract that reports whether there is more.
 */
package app.zenrofen.callbacks;

public interface ZenroFenPageState {
    boolean hasMore();
}
