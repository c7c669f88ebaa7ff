package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Хранилище настроек "surprise_preferences".
 *
 * @property prefs настройки.
 */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    /**
     * Открывает настройки по имени файла.
     *
     * @param context контекст.
     */
    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fixed file name and MODE_PRIVATE mean every instance reads and writes the same
        // app-private settings file.
        this.prefs = context.getSharedPreferences("surprise_preferences", Context.MODE_PRIVATE);
    }
}
