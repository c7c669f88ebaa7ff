/*
 * Coroutine exception handler that only prints each exception's stack trace; the key given to the
 * constructor becomes its context element key.
 */
package app.feature.common;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public LoggingExceptionHandler(CoroutineContext.Key<?> key) {
    super(key);
  }

  @Override
  public void handleException(CoroutineContext context, Throwable exception) {
    exception.printStackTrace();
  }
}
