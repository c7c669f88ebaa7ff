/*
 * Holds the Kotlin coroutine dispatchers for default, main-thread and IO work in static fields,
 * read once from Dispatchers when the class is first loaded.
 */
package app.ui.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppDispatchers {

    public static final MainCoroutineDispatcher mainDispatcher;
    public static final CoroutineDispatcher io;
    public static final CoroutineDispatcher defaultDispatcher;
    public static final AppDispatchers INSTANCE = null;

    static {
        defaultDispatcher = Dispatchers.getDefault();
        mainDispatcher = Dispatchers.getMain();
        io = Dispatchers.getIO();
    }
}
