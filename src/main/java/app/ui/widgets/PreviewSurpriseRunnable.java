/*
 * Posted work that finds the surprise-for view inside a preview placeholder and binds its mystery
 * user.
 */
package app.ui.widgets;

import com.quaralio.R;
import com.quaralio.consumer.ui.view.PreviewPlaceholderView;
import com.quaralio.consumer.ui.view.SurpriseForView;

public final class PreviewSurpriseRunnable implements Runnable {
    public final PreviewPlaceholderView previewPlaceholder;

    public PreviewSurpriseRunnable(PreviewPlaceholderView previewPlaceholder) {
        this.previewPlaceholder = previewPlaceholder;
    }

    /**
     * The cast assumes the cached view for that id is a SurpriseForView.
     */
    @Override
    public final void run() {
        ((SurpriseForView) previewPlaceholder.findCachedView(R.id.surpriseForView)).bindMysteryUser();
    }
}
