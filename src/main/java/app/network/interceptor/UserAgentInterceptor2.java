/*
 * Builds one User-Agent string when constructed, from the app label, package name, SDK level and
 * device maker and model, then puts it on every outgoing request.
 */
package app.network.interceptor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Обработчик запросов для добавления user-agenta.
 *
 * @property userAgent строка user-agenta.
 */
public final class UserAgentInterceptor2 implements Interceptor {
    public final String userAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();

        // header() replaces any User-Agent already on the request, so only one value is sent.
        Request newRequest = originalRequest.newBuilder()
                .header("User-Agent", userAgent)
                .build();

        return chain.proceed(newRequest);
    }

    /**
     * Uppercases the first letter at the start and after each whitespace, leaving other characters
     * as they are. Non-letters do not reset the flag, so "samsung 1abc" becomes "Samsung 1Abc". An
     * empty string is returned as is.
     */
    public final String capitalizeWords(String data) {
        if (data.length() == 0) return data;

        char[] arr = data.toCharArray();

        StringBuilder wordBuilder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                wordBuilder.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            wordBuilder.append(c);
        }

        return wordBuilder.toString();
    }

    /**
     * Создает обработчик запросов для добавления user-agenta.
     *
     * @param context контекст приложения.
     */
    public UserAgentInterceptor2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is not a string resource, so the plain nonLocalizedLabel
        // is used instead.
        String name = 0 == stringId ? applicationInfo.nonLocalizedLabel.toString() :
                context.getString(stringId);

        String sdkRelease = "Android SDK " + Build.VERSION.SDK_INT;
        // This startsWith check is case-sensitive. Maker "Google" with model "Pixel 7" gives
        // "Google Pixel 7", and model "Google Pixel" alone gives "Google Pixel". Only the maker is
        // capitalized in the second branch.
        String deviceModel = Build.MODEL.startsWith(Build.MANUFACTURER)
                ? capitalizeWords(Build.MODEL)
                : capitalizeWords(Build.MANUFACTURER) + " " + Build.MODEL;

        // Example: label "Notes", package "pkg" and SDK 33 give "Notes/com.example.app (pkg;
        // Android SDK 33) Google Pixel 7".
        userAgent = name + '/'
                + "com.example.app " + '('
                + context.getPackageName() + "; "
                + sdkRelease + ") " + deviceModel;
    }
}
