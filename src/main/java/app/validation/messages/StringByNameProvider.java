package app.validation.messages;

import android.content.Context;
import android.content.res.Resources;

import d.h.b.k.e.k.g;
import d.h.b.k.e.k.h;
import d.h.b.k.e.k.m;
import d.h.b.k.e.k.t;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import s1.s.b.Intrinsics;

public final class StringByNameProvider {
    public final Context context;

    public StringByNameProvider(Context context) {
        Intrinsics.e(context, "context");
        this.context = context;
    }

    /**
     * Looks up the string resource "error_" + name, for example "too_long" becomes
     * "error_too_long", formatted with args; returns null if no such resource exists.
     */
    public final String getString(String str, Object... objArr) {
        Intrinsics.e(str, "name");
        Intrinsics.e(objArr, "args");
        String key = "error_" + str;
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // Resources.NotFoundException, which the catch below handles.
            return this.context.getString(this.context.getResources().getIdentifier(key, "string", this.context.getPackageName()), Arrays.copyOf(objArr, objArr.length));
        } catch (Resources.NotFoundException e) {
            // reports the missing resource to Crashlytics as a non-fatal exception
            d.h.b.c firebaseApp = d.h.b.c.b();
            firebaseApp.a();
            d.h.b.k.d_2 crashlytics = firebaseApp.d_5.a(d.h.b.k.d_2.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            IllegalArgumentException exception = new IllegalArgumentException("StringByNameProvider cannot find string resource by key: " + key);
            t controller = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(controller);
            Date date = new Date();
            g worker = controller.f_3;
            m task = new m(controller, date, exception, thread);
            worker.b(new h(worker, task));
            // Callers must handle null; the lookup failure is reported but never rethrown.
            return null;
        }
    }
}
