package app.hashtag;

import android.widget.Filter;

import kotlin.text.StringsKt__IndentKt;

import s1.m;
import s1.s.a.a_2;
import s1.s.a.l;
import s1.s.b.o;

/**
 * A [Filter] which invokes the [onFilter] callback with the query while the text holds no space.
 * When the text contains a space, [onHide] is invoked.
 */
public final class QueryFilter extends Filter {
    public final l<String, m> onFilter;
    public final a_2<m> onHide;

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        // A null constraint calls neither callback.
        if (constraint != null) {
            if (!StringsKt__IndentKt.d(constraint, ' ', false, 2)) {
                onFilter.invoke(constraint.toString());
            } else {
                onHide.invoke();
            }
        }


        // The results are always empty, and publishResults ignores them. The callbacks do the real
        // work, on the Filter's worker thread.
        return new FilterResults();
    }

    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
        o.e(results, "results");

    }

    /**
     * Callback for query filtering events.
     *
     * @param onFilter callback invoked when a string query is extracted from the view.
     */
    public QueryFilter(final l<? super String, m> onFilter, final a_2<m> onHide) {
        super();
        o.e(onFilter, "onFilter");
        o.e(onHide, "onHide");
        // The cast only narrows the declared type. This filter passes the callback nothing but
        // Strings.
        this.onFilter = (l<String, m>) onFilter;
        this.onHide = onHide;
    }
}
