/*
 * Binds a list of Candidate rows that all belong to one fixed SubCategory, mirroring
 * CandidateNominationAdapter with the roles swapped: each row shows that candidate's photo and
 * name next to the shared sub-category icon. Binding sets both values on the
 * NominationCandidateBinding and feeds a UserNominationModel to the nomination view at a 72 dp
 * square size. It then attaches a profile-tap listener and a card-tap listener, both built from
 * this adapter.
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

public final class SubCategoryNominationAdapter extends BaseBindingAdapter {
    public final int layoutId;
    /**
     * Public and null at first; the owner assigns it after construction.
     */
    public Function0<Unit> onClick;
    public Function1<? super UserNominationView.UserNominationModel, Unit> onProfileClick;
    public final SubCategory subCategory;

    public SubCategoryNominationAdapter(SubCategory subCategoryModel) {
        super(new DefaultDiffCallback());
        Intrinsics.checkNotNullParameter(subCategoryModel, "subCategoryModel");
        this.subCategory = subCategoryModel;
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
        // Items are cast to Candidate, so a list holding any other type throws ClassCastException
        // on bind.
        Candidate candidate = (Candidate) getItem(position);
        nominationCandidateBinding.setCandidate(candidate);
        nominationCandidateBinding.setSubCategory(this.subCategory);
        UserNominationView userNominationView = nominationCandidateBinding.nominationView;
        UserNominationView.UserNominationModel userNominationModel = new UserNominationView.UserNominationModel(candidate.getId(), candidate.getProfileImageUrl(), candidate.getFullName(), this.subCategory.getIconImageUrl());
        int iconBackgroundRes = R.drawable.lite_bg_nomination_icon;
        userNominationView.bind(userNominationModel, iconBackgroundRes, BindingAdapters.dpToPx(72), BindingAdapters.dpToPx(72), 1.5f);
        // Fresh listeners are made on every bind, so the captured position is the one the row had
        // when it was last bound.
        nominationCandidateBinding.nominationView.setOnProfileClick(new SubCategoryProfileClickListener(this, position));
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this));
    }
}
