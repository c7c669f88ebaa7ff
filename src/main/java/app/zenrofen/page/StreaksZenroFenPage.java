/*
 * Pager page for the streaks tab; it carries the user and that user's streaks. Its pageType 2
 * sorts it after the gold page, and its equality and hashing use both fields.
 */
package app.zenrofen.page;

import com.quaralio.R;
import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.treasure_chest.Streak;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StreaksZenroFenPage extends ZenroFenPage {
    public final List<Streak> streaks;
    public final User user;

    public StreaksZenroFenPage(User user, List<Streak> list) {
        // Both arguments are checked only after the base fields are set.
        super(2, R.string.pile_on_page_streaks, null);
        Intrinsics.checkNotNullParameter(user, "user");
        // The error message names the list "streaks", even though the parameter is called list.
        Intrinsics.checkNotNullParameter(list, "streaks");
        this.user = user;
        this.streaks = list;
    }

    /**
     * Equal only when both the user and the streak list are equal.
     */
    @Override
    public boolean equals(Object object) {
        boolean anObject;
        if (this != object) {
            anObject = false;
            if (object instanceof StreaksZenroFenPage) {
                User user = this.user;
                StreaksZenroFenPage streaksZenroFenPage = (StreaksZenroFenPage) object;
                if (Intrinsics.areEqual(user, streaksZenroFenPage.user) && Intrinsics.areEqual(this.streaks, streaksZenroFenPage.streaks)) {
                    anObject = true;
                }
            }
        } else {
            anObject = true;
        }
        return anObject;
    }

    @Override
    public int hashCode() {
        User user = this.user;
        int i = 0;
        // The hash is userHash * 31 + listHash. For example, user hash 1 and list hash 5 give 36.
        int hashCode = (user != null ? user.hashCode() : 0) * 31;
        List<Streak> list = this.streaks;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Gives "StreaksZenroFenPage(user=..., streaks=...)".
        StringBuilder sb = TextHelper.builderOf("StreaksZenroFenPage(user=");
        sb.append(this.user);
        sb.append(", streaks=");
        return TextHelper.appendListAndString(sb, this.streaks, ")");
    }
}
