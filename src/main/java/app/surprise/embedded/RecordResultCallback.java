package app.surprise.embedded;

import com.quaralio.consumer.ui.view_surprise.view.RecordEmbeddedReactionView;

import app.video.clip.VideoClip;
import d.l.a.a_2;
import d.l.a.p;

import java.io.File;

import s1.s.b.o;

public final class RecordResultCallback extends a_2 {

    public final RecordEmbeddedReactionView view;

    public RecordResultCallback(RecordEmbeddedReactionView view) {
        this.view = view;
    }

    @Override
    public void a(p result) {
        o.e(result, "result");
        File file = view.recordedFile;
        // A clip is added only when a recorded file exists. The save button is refreshed either
        // way, using the same elapsed time.
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            o.d(absolutePath, "it.absolutePath");
            view.reactions.add(new VideoClip(
                    view.elapsedTime,
                    absolutePath,
                 null
            ));
        }
        RecordEmbeddedReactionView.updateSaveButton(view, view.elapsedTime);
    }
}
