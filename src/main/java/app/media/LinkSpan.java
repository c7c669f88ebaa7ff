/*
 * Clickable text span that runs a callback and then opens its URL with an ACTION_VIEW intent
 * through the given context.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LinkSpan extends ClickableSpan {
    public final Function0 onLinkClick;
    public final String url;
    public final Context context;

    public LinkSpan(Function0 onLinkClick, String url, Context context) {
        this.onLinkClick = onLinkClick;
        this.url = url;
        this.context = context;
    }

    public void onClick(View view) {
        // The callback runs before the intent is built, so it still runs if starting the activity
        // then fails.
        this.onLinkClick.invoke();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        // If no installed app handles the URL, this throws ActivityNotFoundException.
        this.context.startActivity(intent);
    }
}
