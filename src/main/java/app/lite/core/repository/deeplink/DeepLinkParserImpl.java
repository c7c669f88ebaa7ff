/*
 * Turns an incoming Uri into a DeepLink by matching its path, and returns a Result2 Success
 * holding the link or a Failure holding whatever was thrown, so no exception escapes to the
 * caller. It runs to completion without suspending, so the continuation is never used.
 */
package app.lite.core.repository.deeplink;

import android.net.Uri;

import app.animation.Result2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkParserImpl implements DeepLinkParser {
    @Override
    public Object parse(Uri uri, Continuation<? super Result2<? extends DeepLink>> continuation) {
        Object deepLink;
        parsed:
        {
            try {
                String path = uri.getPath();
                // This is a case-sensitive prefix match because ignoreCase is false. For example,
                // "/sharing/event/42" skips this block and yields SharingEventDeepLink(42) below.
                if (path == null || !StringsKt.startsWith(path, "/sharing/event", false)) {
                    String path2 = uri.getPath();
                    if (path2 != null) {
                        // Every other path must match exactly, so "/play-now/" or "/Play-Now" fall
                        // through to the default case and fail.
                        switch (path2) {
                            case "/play-now":
                                deepLink = DeepLink.PlayNowLink.playNow;
                                break parsed;
                            case "/magic-link": {
                                // The rebuilt Uri keeps the incoming path and query, placed after
                                // a fixed internal prefix.
                                Uri parse = Uri.parse("app://surprise.lite" + uri.getPath() + uri.getQuery());
                                Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(INTERNAL_SURPR\u2026+ link.path + link.query)");
                                deepLink = new DeepLink.MagicDeepLink(parse);
                                break parsed;
                            }
                            case "/nomination-feed-item": {
                                String queryParameter = uri.getQueryParameter("event_id");
                                if (queryParameter == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                // Long.parseLong throws NumberFormatException for a non-numeric id
                                // such as "abc". Like a missing parameter, this ends as a Failure.
                                deepLink = new DeepLink.NominationFeedItemDeepLink(Long.parseLong(queryParameter));
                                break parsed;
                            }
                            case "/nominate-now":
                                deepLink = DeepLink.NominateNowLink.nominateNow;
                                break parsed;
                            case "/start-now":
                                deepLink = DeepLink.StartNowLink.startNow;
                                break parsed;
                            default:
                                break;
                        }
                    }
                    // Reached for a null path or for any path not matched above.
                    throw new IllegalArgumentException("Unknown link");
                }
                // Only the last segment is read, so any extra segments between "/sharing/event"
                // and the id are ignored.
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                deepLink = new DeepLink.SharingEventDeepLink(Long.parseLong(lastPathSegment));
            } catch (Throwable throwable) {
                // Any parsing error becomes a failed result instead of propagating.
                return new Result2.Failure(throwable);
            }
        }
        return new Result2.Success<>(deepLink);
    }
}
