/*
 * Abstract ViewDataBinding base for a tab layout and pager; the constructor forwards only obj,
 * view and i and keeps neither view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.lite_android.base.ScrollControlViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    public TabPagerBinding(Object obj, View view, int i, TabLayout tabLayout, ScrollControlViewPager scrollControlViewPager) {
        super(obj, view, i);
    }
}
