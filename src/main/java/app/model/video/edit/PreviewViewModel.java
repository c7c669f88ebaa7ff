/*
 * Screen model for the preview screen, extending BaseScreen with no fields.
 */
package app.model.video.edit;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class PreviewViewModel extends BaseScreen {
    public PreviewViewModel() {
        new SingleLiveEvent<>();
    }
}
