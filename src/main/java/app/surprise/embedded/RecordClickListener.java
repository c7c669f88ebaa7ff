/*
 * Forwards each click to toggleRecording on the held record view, regardless of which view was
 * clicked.
 */
package app.surprise.embedded;

import android.view.View;

import com.quaralio.consumer.ui.view_surprise.view.RecordEmbeddedReactionView;

public final class RecordClickListener implements View.OnClickListener {
    public final RecordEmbeddedReactionView view;

    public RecordClickListener(RecordEmbeddedReactionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.toggleRecording();
    }
}
