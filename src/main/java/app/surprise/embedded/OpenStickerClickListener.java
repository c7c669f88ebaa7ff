package app.surprise.embedded;

import android.view.View;

import com.quaralio.consumer.ui.view_surprise.view.SurpriseReceiveView;
import com.quaralio.consumer.ui.view_surprise.view.SurpriseReceiveView$openSticker$$inlined$performAnimation$1;

import java.util.Objects;

import s1.w.v.a.q.m.b1.a_2;

public final class OpenStickerClickListener implements View.OnClickListener {
    public final SurpriseReceiveView view;

    public OpenStickerClickListener(SurpriseReceiveView surpriseReceiveView) {
        this.view = surpriseReceiveView;
    }

    @Override
    public final void onClick(View view) {
        SurpriseReceiveView surpriseReceiveView = this.view;
        // Throws before launching the animation if the view reference is null.
        Objects.requireNonNull(surpriseReceiveView);
        // Uses the same launch call as the restore path in PeelBackClickListener, with the
        // open-sticker block and a trailing false.
        a_2.J1(surpriseReceiveView, null, null, new SurpriseReceiveView$openSticker$$inlined$performAnimation$1(surpriseReceiveView, null, surpriseReceiveView, false), 3, null);
    }
}
