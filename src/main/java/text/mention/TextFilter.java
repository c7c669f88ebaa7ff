/*
 * Filter that routes the typed query to two callbacks instead of producing results itself.
 * performFiltering runs on Filter's worker thread, so both callbacks are called there, and
 * publishResults does nothing with the empty results it receives.
 */
package text.mention;

import android.widget.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextFilter extends Filter {

    public final Function1<String, Unit> onFilter;
    public final Function0<Unit> onHide;

    public TextFilter(Function1<? super String, Unit> onFilter, Function0<Unit> onHide) {
        Intrinsics.checkNotNullParameter(onFilter, "onFilter");
        Intrinsics.checkNotNullParameter(onHide, "onHide");
        this.onFilter = (Function1<String, Unit>) onFilter;
        this.onHide = onHide;
    }

    /**
     * A null query becomes onFilter(""). A query containing a space calls onHide, and any other
     * query is passed as is: "ann" calls onFilter("ann"), while "ann b" calls onHide.
     */
    public FilterResults performFiltering(CharSequence charSequence) {
        if (charSequence == null) {
            this.onFilter.invoke("");
        } else if (StringsKt.contains(charSequence, ' ', false)) {
            this.onHide.invoke();
        } else {
            this.onFilter.invoke(charSequence.toString());
        }
        // Always returns empty results, since the matches are delivered through the callbacks.
        return new FilterResults();
    }

    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(filterResults, "results");
    }
}
