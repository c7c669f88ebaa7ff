/*
 * Holder for the category tab row. The constructor inflates the layout named by the shared
 * Factory, builds a TabLayout listener and registers it on the row's R.id.tabLayout. When a tab is
 * selected, the listener reads the TabLayout's selected position and passes it, as a zero-based
 * index, to the onCategoryTabClicked callback given at construction. Reselecting or unselecting a
 * tab does not reach the callback.
 */
package app.sticker.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.R;

import app.common.AppExtensionsKt;
import app.common.adapter.Countable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerCategoriesViewHolder extends ItemViewHolder
{
    public static final Factory factory = new Factory(null);
    /**
     * The listener is built once per holder and captures the callback, so every selection on this
     * row reaches the same callback.
     */
    public final TabLayout.OnTabSelectedListener tabListener;

    public StickerCategoriesViewHolder(ViewGroup viewGroup, Function1<? super Integer, Unit> onCategoryTabClicked)
    {
        super(AppExtensionsKt.inflateView(factory, viewGroup), null);
        // A null callback throws here, before the listener is built or registered.
        Intrinsics.checkNotNullParameter(onCategoryTabClicked, "onCategoryTabClicked");
        // Only onTabSelected acts. The other two just null-check the tab.
        tabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab)
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab)
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    View view = itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tabLayout);
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "itemView.tabLayout");
                    // The position comes from the TabLayout, not from the tab argument; selecting
                    // the third tab passes 2.
                    onCategoryTabClicked.invoke(Integer.valueOf(tabLayout.getSelectedTabPosition()));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab)
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                }
            };
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tabLayout);
        // Runs once per holder. addOnTabSelectedListener skips a listener it already holds.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    public static final class Factory
        implements Countable
    {
        public Factory(DefaultConstructorMarker defaultConstructorMarker)
        {
        }

        // Layout inflated for this holder
        @Override
        public int getCount()
        {
            return R.layout.item_sticker_categories;
        }
    }

}
