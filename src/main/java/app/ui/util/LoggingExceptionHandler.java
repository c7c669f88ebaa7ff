/*
 * Coroutine exception handler that only prints the stack traces of uncaught exceptions. The
 * context key is passed in by the caller rather than fixed here.
 */
package app.ui.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public LoggingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        exception.printStackTrace();
    }
}
