/*
 * Supplies a ViewPager with one fragment per Tab in the pages list, so the list's order and size
 * define the tabs. Each fragment is built by class name through the fragment manager's
 * FragmentFactory rather than by a direct constructor call. Page count and titles are read from
 * the same list. setPrimaryItem records the pager's current primary object in primaryFragment
 * before passing the call on to the superclass.
 */
package app.model.feed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentPagerAdapter {


    public final FragmentManager fragmentManager;
    public final List<Tab> pages;
    /**
     * Last object passed to setPrimaryItem if it was a Fragment, otherwise null; it stays null
     * until the pager first sets a primary item.
     */
    public Fragment primaryFragment;

    public TabsPagerAdapter(FragmentManager fragmentManager, List<Tab> pages) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen fragments no further than
        // STARTED, so only the current page reaches RESUMED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        Tab tab = this.pages.get(position);
        FragmentFactory fragmentFactory = this.fragmentManager.getFragmentFactory();
        // Going through the factory lets any FragmentFactory set on the manager build the
        // fragment; instantiate needs a class loader and a class name, and a null loader throws at
        // the check below.
        ClassLoader classLoader = tab.fragmentClass.getClassLoader();
       Intrinsics.checkNotNull(classLoader);
        String className = tab.fragmentClass.getName();
        Fragment fragment = fragmentFactory.instantiate(classLoader, className);
        Intrinsics.checkNotNullExpressionValue(fragment, "pages[position].let { pa…e\n            )\n        }");
        return fragment;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.pages.get(position).title;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The field only changes when the primary object differs from the stored one; a
        // non-Fragment object sets it to null.
        if (!Intrinsics.areEqual(this.primaryFragment, object)) {
            Fragment fragment;
            if (object instanceof Fragment) {
                fragment = (Fragment)object;
            } else {
                fragment = null;
            }
            this.primaryFragment = fragment;
        }

        super.setPrimaryItem(container, position, object);
    }

    /**
     * Title and fragment class for one tab; getItem creates a fresh instance of fragmentClass
     * whenever the pager asks for that position.
     */
    public static final class Tab {
        public final String title;
        public final Class<? extends Fragment> fragmentClass;

        public Tab(String title, Class<? extends Fragment> fragmentClass) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fragmentClass, "fragmentClass");
            this.title = title;
            this.fragmentClass = fragmentClass;
        }
    }
}
