/*
 * Forwards each click to openSticker on the held SurpriseReceiveView, ignoring which view was
 * clicked.
 */
package app.surprise.embedded;

import android.view.View;

import com.quaralio.consumer.ui.view_surprise.view.SurpriseReceiveView;

import java.util.Objects;


public final class OpenStickerClickListener implements View.OnClickListener {
    public final SurpriseReceiveView view;

    public OpenStickerClickListener(SurpriseReceiveView surpriseReceiveView) {
        this.view = surpriseReceiveView;
    }

    @Override
    public final void onClick(View view) {
        SurpriseReceiveView surpriseReceiveView = this.view;
        // A null held view fails with NullPointerException at click time rather than at
        // construction.
        Objects.requireNonNull(surpriseReceiveView);
        surpriseReceiveView.openSticker();
    }
}
