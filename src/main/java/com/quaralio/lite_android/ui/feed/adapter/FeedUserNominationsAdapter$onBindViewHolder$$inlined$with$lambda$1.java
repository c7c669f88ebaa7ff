package com.quaralio.lite_android.ui.feed.adapter;

import com.quaralio.lite_android.ui.view.UserNominationView;

import app.feed.click.CandidateNominationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A nomination row's tap on a person: the adapter's onProfileClick gets the person tapped in the row
 * bound at that position.
 */
public final class FeedUserNominationsAdapter$onBindViewHolder$$inlined$with$lambda$1 implements Function1<UserNominationView.UserNominationModel, Unit> {
    public final CandidateNominationAdapter adapter;
    public final int position;

    public FeedUserNominationsAdapter$onBindViewHolder$$inlined$with$lambda$1(CandidateNominationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke(UserNominationView.UserNominationModel model) {
        Function1<? super UserNominationView.UserNominationModel, Unit> onProfileClick = this.adapter.onProfileClick;
        if (onProfileClick != null) {
            onProfileClick.invoke(model);
        }
        return Unit.INSTANCE;
    }
}
