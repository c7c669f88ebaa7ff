/*
 * Operations that a pile-on page host provides: update one streak, build the view for one
 * contribution item, and reset.
 */
package app.zenrofen.page;

import com.quaralio.consumer.ui.pile_on.ContributionItem;
import com.quaralio.consumer.ui.treasure_chest.Streak;

import app.zenrofen.sent.ContributionItemView;

public interface ZenroFenCallbacks {
    Streak updateStreak(Streak streak);

    ContributionItemView createPageAction(ContributionItem contributionItem);

    void reset();
}
