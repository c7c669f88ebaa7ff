/*
 * Resolves an error name to a localized string resource named "error_" + name, formatting it with
 * the given arguments. If no such resource exists, it records a non-fatal exception with
 * Crashlytics and returns null. Callers replace that null with "".
 */
package app.validation.messages;

import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;


public final class StringByNameProvider {
    public final Context context;

    public StringByNameProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getString(String name, Object... args) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(args, "args");
        String key = "error_" + name;
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0, ...) then throws
            // Resources.NotFoundException, which is caught below.
            return this.context.getString(this.context.getResources().getIdentifier(key, "string", this.context.getPackageName()), Arrays.copyOf(args, args.length));
        } catch (Resources.NotFoundException e) {
            // reports the missing resource to Crashlytics as a non-fatal exception
            IllegalArgumentException exception = new IllegalArgumentException("StringByNameProvider cannot find string resource by key: " + key);
            FirebaseCrashlytics.getInstance().recordException(exception);
            // Returns null instead of throwing, so a missing string never stops the whole list
            // being formatted.
            return null;
        }
    }
}
