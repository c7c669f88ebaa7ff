/*
 * Turns a tap on a nomination card into a call of the parent adapter's onClick handler, which is
 * read at tap time and skipped while it is null.
 */
package app.feed.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NominationCardClickListener implements View.OnClickListener {
    public final CandidateNominationAdapter parent;

    public NominationCardClickListener(CandidateNominationAdapter candidateNominationAdapter) {
        this.parent = candidateNominationAdapter;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClick = this.parent.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
