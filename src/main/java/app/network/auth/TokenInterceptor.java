/*
 * Copies each intercepted request's URL, method, body and tags, takes a builder over its existing
 * headers, sets Authorization from SurprisePreferences.getConsumerToken and hands the rebuilt
 * request to chain.proceed. The token is read on every call, so login and logout take effect from
 * the next request on without rebuilding the client.
 */
package app.network.auth;

import app.database.util.TextHelper;
import app.prefs2.SurprisePreferences;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Rebuilds each request with the stored consumer token as a Bearer Authorization header. */
public final class TokenInterceptor implements Interceptor {
   public final SurprisePreferences preferences;

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      Intrinsics.checkParameterIsNotNull(request, "request");
      new LinkedHashMap();
      HttpUrl url = request.url();
      String method = request.method();
      RequestBody body = request.body();
      Map tags;
      // Tags are copied into a mutable map here and frozen into an unmodifiable copy below,
      // keeping their insertion order on the new request.
      if (request.getTags$okhttp().isEmpty()) {
         tags = new LinkedHashMap();
      } else {
         tags = MapsKt.toMutableMap(request.getTags$okhttp());
      }

      Headers.Builder headers = request.headers().newBuilder();
      // getConsumerToken returns an empty string rather than null, so once clearSession has
      // removed the token, requests carry just "Bearer ".
      String value = TextHelper.newBuilderWithString("Bearer ").append(this.preferences.getConsumerToken()).toString();
      Intrinsics.checkParameterIsNotNull("Authorization", "name");
      Intrinsics.checkParameterIsNotNull(value, "value");
      Objects.requireNonNull(headers);
      Intrinsics.checkParameterIsNotNull("Authorization", "name");
      Intrinsics.checkParameterIsNotNull(value, "value");
      // set replaces any Authorization header already on the request instead of adding a second
      // one.
      headers.set("Authorization", value);
      if (url != null) {
         Headers builtHeaders = headers.build();
         byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
         Intrinsics.checkParameterIsNotNull(tags, "$this$toImmutableMap");
         Map immutableTags;
         if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
         } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            Intrinsics.checkExpressionValueIsNotNull(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
         }

         // Only this rebuilt copy goes down the chain; the incoming request object is not passed
         // on.
         return chain.proceed(new Request(url, method, builtHeaders, body, immutableTags));
      } else {
         throw new IllegalStateException("url == null".toString());
      }
   }

   public TokenInterceptor(SurprisePreferences preferenceProvider) {
      Intrinsics.checkNotNullParameter(preferenceProvider, "preferenceProvider");
      this.preferences = preferenceProvider;
   }
}
