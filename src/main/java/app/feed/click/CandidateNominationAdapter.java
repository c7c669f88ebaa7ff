/*
 * Binds a list of SubCategory rows that all belong to one fixed Candidate, each row showing the
 * candidate's photo and name beside that sub-category's icon in the
 * lite_item_feed_nominations_list layout. Each bind sets both values on the binding and builds a
 * UserNominationModel for the nomination view. A card tap goes through
 * NominationCardClickListener, which calls onClick, and a profile tap goes through
 * CandidateProfileClickListener. The click handlers are public fields that start null and are set
 * by the owner after construction.
 */
package app.feed.click;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.Candidate;
import com.quaralio.lite_android.io.model.feed.SubCategory;
import com.quaralio.lite_android.ui.view.UserNominationView;

import app.databinding.NominationCandidateBinding;
import app.BindingAdapters;
import app.navigation.core.ui.BaseBindingAdapter;
import app.navigation.core.ui.BindingViewHolder;
import app.navigation.core.ui.DefaultDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateNominationAdapter extends BaseBindingAdapter {
    public final Candidate candidate;
    public final int layoutId;
    /**
     * Read when a card is tapped, not at bind time, so assigning it later still takes effect;
     * while it is null, card taps do nothing.
     */
    public Function0<Unit> onClick;
    public Function1<? super UserNominationView.UserNominationModel, Unit> onProfileClick;

    public CandidateNominationAdapter(Candidate candidateModel) {
        super(new DefaultDiffCallback());
        Intrinsics.checkNotNullParameter(candidateModel, "candidateModel");
        this.candidate = candidateModel;
        this.layoutId = R.layout.lite_item_feed_nominations_list;
    }

    @Override // app.navigation.core.ui.BaseBindingAdapter
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        NominationCandidateBinding nominationCandidateBinding = (NominationCandidateBinding) ((BindingViewHolder) viewHolder).binding;
        // Every item is cast to SubCategory, so the submitted list must hold only SubCategory
        // values or binding throws ClassCastException.
        nominationCandidateBinding.setSubCategory((SubCategory) getItem(position));
        nominationCandidateBinding.setCandidate(this.candidate);
        UserNominationView userNominationView = nominationCandidateBinding.nominationView;
        UserNominationView.UserNominationModel userNominationModel = new UserNominationView.UserNominationModel(this.candidate.getId(), this.candidate.getProfileImageUrl(), this.candidate.getFullName(), ((SubCategory) getItem(position)).getIconImageUrl());
        int iconBackgroundRes = R.drawable.lite_bg_nomination_icon;
        userNominationView.bind(userNominationModel, iconBackgroundRes, BindingAdapters.dpToPx(72), BindingAdapters.dpToPx(72), 1.5f);
        // A new listener is built on every bind, so it carries the position the row had when it
        // was last bound.
        nominationCandidateBinding.nominationView.setOnProfileClick(new CandidateProfileClickListener(this, position));
        viewHolder.itemView.setOnClickListener(new NominationCardClickListener(this));
    }
}
