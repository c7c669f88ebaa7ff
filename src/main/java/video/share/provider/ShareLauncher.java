/*
 * Builds Android intents for sharing a text message and hands each one to a callback from the
 * caller instead of starting it. The text is a string resource followed by a space and the mutable
 * shareText field, so shareText should be set before any intent is built. When no app on the
 * device can take a package-targeted intent, it falls back to a store page; an SMS intent is
 * dropped in that case. SHARE_PROVIDERS lists the eleven destinations with their title and icon
 * resources.
 */
package video.share.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.share.ShareDestination;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShareLauncher extends Object {

    public static final ShareLauncher INSTANCE = null;
    /**
     * Eleven entries in a fixed order, each pairing a destination with a title string and an icon
     * drawable.
     */
    public static final List<ShareProvider> SHARE_PROVIDERS = CollectionsKt.listOf(new ShareProvider[]{
            new ShareProvider(ShareDestination.TIKTOK, R.string.tiktok, R.drawable.ic_share_tiktok),
            new ShareProvider(ShareDestination.FACEBOOK, R.string.facebook, R.drawable.ic_share_facebook),
            new ShareProvider(ShareDestination.INSTAGRAM, R.string.instagram, R.drawable.ic_share_instagram),
            new ShareProvider(ShareDestination.INSTAGRAM_STORY, R.string.stories, R.drawable.ic_share_instagram_stories),
            new ShareProvider(ShareDestination.TWITTER, R.string.twitter, R.drawable.ic_share_twitter),
            new ShareProvider(ShareDestination.SMS, R.string.sms, R.drawable.ic_share_sms),
            new ShareProvider(ShareDestination.WHATSAPP, R.string.whatsapp, R.drawable.ic_share_whatsapp),
            new ShareProvider(ShareDestination.MESSENGER, R.string.messenger, R.drawable.ic_share_messenger),
            new ShareProvider(ShareDestination.SNAPCHAT, R.string.snapchat, R.drawable.ic_share_snapchat),
            new ShareProvider(ShareDestination.EMAIL, R.string.receiver_email, R.drawable.ic_share_email),
            new ShareProvider(ShareDestination.OTHER, R.string.other_share, R.drawable.ic_share_more)});

    public final Context context;
    public String shareText;

    public ShareLauncher(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Intent createShareIntent() {
        // A plain-text SEND intent with no package, so any matching app may receive it unless a
        // package is set later.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", getShareText());
        intent.setType("text/plain");
        return intent;
    }

    public final String getShareText() {
        // For example, if share_text reads Watch this and shareText is abc, the result is Watch
        // this abc.
        return this.context.getString(R.string.share_text) + " " + this.shareText;
    }

    // Falls back to the Play Store page of the package when no app can handle the intent
    public final void launchOrFallback(String packageName, Function1<? super Intent, Unit> callback, Intent intent) {
        // resolveActivity returns null when no installed activity can handle the intent.
        if (intent.resolveActivity(this.context.getPackageManager()) == null) {
            Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intrinsics.checkNotNullExpressionValue(storeUri, "Uri.parse(this)");
            // The store-page VIEW intent replaces the share intent and carries no share text.
            intent = new Intent("android.intent.action.VIEW", storeUri);
        }
        callback.invoke(intent);
    }

    public final void launchPackage(@NotNull String packageName, @NotNull Function1<? super Intent, Unit> callback) {
        // setPackage returns the same intent, so the package-restricted share intent is checked,
        // and possibly replaced, in one call.
        launchOrFallback(packageName, callback, createShareIntent().setPackage(packageName));
    }

    public final void launchSms(@NotNull Function1<? super Intent, Unit> callback) {
        Intent intent = new Intent("android.intent.action.SENDTO").setData(Uri.parse("smsto:")).putExtra("sms_body", getShareText());
        // If no activity handles smsto:, the callback is not called and nothing happens.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            callback.invoke(intent);
        }
    }
}
