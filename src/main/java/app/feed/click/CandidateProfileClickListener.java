package app.feed.click;

import com.quaralio.lite_android.ui.view.UserNominationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The profile click of one row of CandidateNominationAdapter (the compiled lambda it named): runs the adapter's
 * onProfileClick as it stands at click time with the clicked person; with none set, the click does nothing.
 */
public final class CandidateProfileClickListener implements Function1<UserNominationView.UserNominationModel, Unit> {
    public final CandidateNominationAdapter parent;
    public final int position;

    public CandidateProfileClickListener(CandidateNominationAdapter adapter, int position) {
        this.parent = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke(UserNominationView.UserNominationModel model) {
        Function1<? super UserNominationView.UserNominationModel, Unit> onProfileClick = this.parent.onProfileClick;
        if (onProfileClick != null) {
            onProfileClick.invoke(model);
        }
        return Unit.INSTANCE;
    }
}
