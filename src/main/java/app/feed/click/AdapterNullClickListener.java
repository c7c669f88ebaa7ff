/*
 * Click listener whose onClick only checks that the adapter is non-null, throwing
 * NullPointerException when it is null and otherwise doing nothing.
 */
package app.feed.click;

import android.view.View;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import java.util.Objects;

public final class AdapterNullClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;

    public AdapterNullClickListener(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        Objects.requireNonNull(this.adapter);
    }
}
