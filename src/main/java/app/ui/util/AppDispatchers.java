package app.ui.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dispatchers are read once at class load. INSTANCE is null, so use the static fields.
 */
public final class AppDispatchers {

    public static final MainCoroutineDispatcher main;
    public static final CoroutineDispatcher io;
    public static final AppDispatchers INSTANCE = null;

    static {
        CoroutineDispatcher defaultDispatcher = Dispatchers.a;
        main = t1.a.j2.o.b;
        io = Dispatchers.c;
    }
}
