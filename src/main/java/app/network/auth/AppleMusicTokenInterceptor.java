package app.network.auth;

import app.database.util.TextHelper;
import app.prefs2.SurprisePreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import s1.n.j;
import s1.s.b.o;

import w1.b0;
import w1.f0;
import w1.g0;
import w1.v;
import w1.w;
import w1.x;

/** Rebuilds each request with the stored Apple Music token as a Bearer Authorization header. */
public final class AppleMusicTokenInterceptor implements x {
   public final SurprisePreferences preferences;

   /**
    * Builds a new request with the same url, method, body and tags plus the Authorization header,
    * and sends that one down the chain instead of the original.
    */
   @Override
   public g0 a(x.a_2 chain) {
      o.e(chain, "chain");
      b0 request = chain.d();
      o.f(request, "request");
      new LinkedHashMap();
      w url = request.b;
      String method = request.c_3;
      f0 body = request.e_3;
      Map tags;
      if (request.f_3.isEmpty()) {
         tags = new LinkedHashMap();
      } else {
         tags = j.B0(request.f_3);
      }

      v.a_2 headers = request.d_5.c();
      StringBuilder builder = TextHelper.newBuilderWithString("Bearer ");
      String token = this.preferences.preferences.getString("APPLE_MUSIC_TOKEN", "");
      // StringBuilder would append the text "null" for a null token, so a null falls back to an
      // empty string.
      String safeToken = token;
      if (token == null) {
         safeToken = "";
      }

      String value = builder.append(safeToken).toString();
      o.f("Authorization", "name");
      o.f(value, "value");
      Objects.requireNonNull(headers);
      o.f("Authorization", "name");
      o.f(value, "value");
      v.b companion = v.b;
      companion.a("Authorization");
      companion.b(value, "Authorization");
      headers.f("Authorization");
      headers.c("Authorization", value);
      // A request without a url cannot be rebuilt, so this throws rather than proceeding.
      if (url != null) {
         v builtHeaders = headers.d();
         byte[] emptyBytes = w1.m0.c.a;
         o.f(tags, "$this$toImmutableMap");
         Map immutableTags;
         if (tags.isEmpty()) {
            immutableTags = j.r();
         } else {
            // Copies the tags before wrapping them, so later edits to the tags map do not reach
            // the new request.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            o.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
         }

         return chain.a(new b0(url, method, builtHeaders, body, immutableTags));
      } else {
         throw new IllegalStateException("url == null".toString());
      }
   }

   public AppleMusicTokenInterceptor(SurprisePreferences preferenceProvider) {
      o.e(preferenceProvider, "preferenceProvider");
      this.preferences = preferenceProvider;
   }
}
