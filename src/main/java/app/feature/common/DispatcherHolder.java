/*
 * Holds coroutine dispatchers as static fields, filled once when the class is first loaded.
 */
package app.feature.common;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherHolder {
  public static final DispatcherHolder instance = null;

  public static final MainCoroutineDispatcher mainDispatcher;
  public static final CoroutineDispatcher defaultDispatcher;

  static {
    CoroutineDispatcher dispatchers = Dispatchers.getDefault();
    mainDispatcher = Dispatchers.getMain();
    // defaultDispatcher refers to the dispatcher returned by Dispatchers.getIO().
    defaultDispatcher = Dispatchers.getIO();

  }
}
