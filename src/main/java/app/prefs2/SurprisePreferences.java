/*
 * Wraps the private "surprise_preferences" SharedPreferences file and gives typed access to the
 * session: the consumer token, the user id, a device FCM token stored as Gson JSON, and a few
 * one-off flags. Every write uses apply, which updates the in-memory values at once and writes to
 * disk in the background, so a read right after a write sees the new value. clearSession ends a
 * session by removing the tokens and overwriting the user id, and isLoggedIn depends only on the
 * consumer token being non-empty.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.model.config.DeviceFcmToken;
import com.google.gson.internal.Primitives;

import kotlin.jvm.internal.Intrinsics;

public final class SurprisePreferences {
   public final SharedPreferences preferences;

   public final DeviceFcmToken getFcmToken() {
      SharedPreferences prefs = this.preferences;
      // Null when nothing was saved; otherwise the JSON written by saveFcmToken is parsed back,
      // and malformed JSON makes Gson throw.
      String json = prefs.getString("registered_device_fcm_token", (String) null);
      DeviceFcmToken token;
      if (json != null) {
         Intrinsics.checkNotNullExpressionValue(json, "it");
         Intrinsics.checkNotNullParameter(json, "json");
         Object parsed = new Gson().fromJson(json, DeviceFcmToken.class);
         token = (DeviceFcmToken) Primitives.wrap(DeviceFcmToken.class).cast(parsed);
      } else {
         token = null;
      }

      return token;
   }

   public final String getConsumerToken() {
      // Defaults to an empty string rather than null, which isLoggedIn and TokenInterceptor rely
      // on.
      String token = this.preferences.getString("consumer_token", "");
      if (token == null) {
         token = "";
      }

      return token;
   }

   public final String getUpdatedFcmToken() {
      String token = this.preferences.getString("updated_fcm_token", "");
      if (token == null) {
         token = "";
      }

      return token;
   }

   public final int getUserId() {
      // -1 means no user is saved; clearSession leaves either -1 or -401.
      return this.preferences.getInt("consumer_user_id", -1);
   }

   public final boolean isLoggedIn() {
      boolean loggedIn;
      if (this.getConsumerToken().length() > 0) {
         loggedIn = true;
      } else {
         loggedIn = false;
      }

      return loggedIn;
   }

   public final boolean isTutorialSeen() {
      return this.preferences.getBoolean("USER_TUTORIAL", false);
   }

   public final void setTutorialSeen(boolean seen) {
      this.preferences.edit().putBoolean("USER_TUTORIAL", seen).apply();
   }

   public final void clearSession(boolean resetUserId) {
      // Each key is changed through its own editor and apply call, so the four changes are not one
      // atomic commit.
      SharedPreferences.Editor editor = this.preferences.edit().remove("consumer_token");
      editor.apply();
      SharedPreferences prefs = this.preferences;
      // Stores -1, or the -401 marker checked by UnauthorizedPredicate
      int userId;
      if (resetUserId) {
         userId = -1;
      } else {
         userId = -401;
      }

      prefs.edit().putInt("consumer_user_id", userId).apply();
      this.preferences.edit().remove("registered_device_fcm_token").apply();
      this.preferences.edit().remove("consumer_idp_token").apply();
   }

   public final void saveFcmToken(DeviceFcmToken token) {
      Intrinsics.checkNotNullParameter(token, "token");
      SharedPreferences.Editor editor = this.preferences.edit();
      Intrinsics.checkNotNullParameter(token, "$this$toJson");
      // Stored as JSON under the same key that getFcmToken reads and that clearSession removes.
      String json = (new Gson()).toJson(token);
      editor.putString("registered_device_fcm_token", json).apply();
   }

   /**
    * True only the first time it is asked: the treasure chest is opened for the first time.
    */
   public final boolean isFirstTreasureChestOpening() {
      boolean first = this.preferences.getBoolean("first_treasure_chest_opening", true);
      this.preferences.edit().putBoolean("first_treasure_chest_opening", false).apply();
      return first;
   }

   public final void saveUserId(int userId) {
      this.preferences.edit().putInt("consumer_user_id", userId).apply();
   }

   public final void saveVideoOpenedFrom(String from) {
      Intrinsics.checkNotNullParameter(from, "from");
      this.preferences.edit().putString("video_opened_from", from).apply();
   }

   public SurprisePreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
      this.preferences = context.getSharedPreferences("surprise_preferences", 0);
   }
}
