package app.profile.surprises;

import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType;

import app.feed.state.DraftsSurprise;

import java.util.List;

public interface SurpriseListView {

    /**
     * Accepts a list of any DraftsSurprise subtype. getType reports which list type this view is
     * for.
     */
    public void submitItems(List<? extends DraftsSurprise> surprises);

    public ProfileVideoListType getType();
}
