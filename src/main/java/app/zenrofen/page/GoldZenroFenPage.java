/*
 * Pager page that holds the contribution items shown on the gold tab. Its pageType 1 puts it ahead
 * of the streaks page when pages are sorted.
 */
package app.zenrofen.page;

import com.quaralio.R;
import com.quaralio.consumer.ui.pile_on.ContributionItem;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GoldZenroFenPage extends ZenroFenPage {
    public final List<ContributionItem> contributionItems;

    public GoldZenroFenPage(List<ContributionItem> contributionItems) {
        // The super call runs before the null check, so a null list throws only after the base
        // fields are set.
        super(1, R.string.pile_on_page_gold, null);
        Intrinsics.checkNotNullParameter(contributionItems, "contributionItems");
        this.contributionItems = contributionItems;
    }

    /**
     * Equal only to another GoldZenroFenPage holding an equal item list; the inherited title-only
     * check is not used.
     */
    @Override
    public boolean equals(Object object) {
        boolean anObject;
        if (this != object) {
            if (object instanceof GoldZenroFenPage) {
                // Compares the two lists element by element through List.equals, so lists with the
                // same items in the same order are equal.
                anObject = Intrinsics.areEqual(this.contributionItems, ((GoldZenroFenPage) object).contributionItems) ? true : false;
            } else {
                anObject = false;
            }
        } else {
            anObject = true;
        }
        return anObject;
    }

    @Override
    public int hashCode() {
        List<ContributionItem> items = this.contributionItems;
        // The hash uses the same list that equals compares, so equal pages always hash alike.
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Gives "GoldZenroFenPage(contributionItems=" followed by the list text and ")".
        return TextHelper.appendListAndString(TextHelper.builderOf("GoldZenroFenPage(contributionItems="), this.contributionItems, ")");
    }
}
