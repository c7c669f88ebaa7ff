/*
 * Abstract base for list row handlers that each deal with one kind of item. A subclass reports its
 * layout, decides through matches whether it handles an item at a position, creates view holders
 * for a parent and fills them in bind. The Context given at construction is kept for subclasses.
 */
package app.list.delegates;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for list delegates that create and bind a [RecyclerView.ViewHolder] for the items
 * they match.
 */
public abstract class ItemDelegate {
    public final Context context;

    public ItemDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Layout resource used by this delegate.
     */
    public abstract int layoutId();

    public abstract boolean matches(ListItem item, int position);

    public abstract void bind(RecyclerView.ViewHolder viewHolder, ListItem item);

    /**
     * The default ignores payloads and does a full bind, so a subclass overrides this only to
     * apply partial updates.
     */
    public void bindWithPayloads(RecyclerView.ViewHolder viewHolder, ListItem item, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        bind(viewHolder, item);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    /**
     * No-op hook; override it to release resources when a holder is recycled.
     */
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
