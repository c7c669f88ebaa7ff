/*
 * A timer task that moves a hints RecyclerView forward one item on each run. position counts runs,
 * is incremented before each smooth scroll and is never reset, so the first run scrolls to 1.
 */
package app.ui.reaction.hint;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.view.reaction_hints.SurpriseReactionHintsView;

import java.util.TimerTask;

public final class HintScrollTask extends TimerTask {
    public final SurpriseReactionHintsView hintsView;
    public int position;

    public HintScrollTask(final SurpriseReactionHintsView hintsView) {
        super();
        this.hintsView = hintsView;
    }

    public void run() {
        final RecyclerView recyclerView = (RecyclerView)this.hintsView.findCachedViewById(R.id.rv_hints);
        // If the list view is not found, the run does nothing and position stays the same.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(++this.position);
        }
    }
}
