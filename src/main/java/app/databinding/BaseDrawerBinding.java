/*
 * Abstract binding base for a drawer layout whose navigation view is exposed under two field
 * names. It holds a LiteViewModel, which subclasses store in setViewModel and getViewModel reads
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.quaralio.lite_android.ui.LiteViewModel;

public abstract class BaseDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    /**
     * navView and navigationView refer to the same NavigationView passed to the constructor.
     */
    public final NavigationView navView;
    protected LiteViewModel viewModel;

    public BaseDrawerBinding(Object obj, View view, int i, DrawerLayout drawerLayout2, NavigationView navigationView2, NestedScrollView nestedScrollView, TextView textView) {
        super(obj, view, i);
        this.drawerLayout = drawerLayout2;
        this.navigationView = navigationView2;
        this.navView = navigationView2;
    }

    public abstract void setViewModel(LiteViewModel liteViewModel);

    /**
     * Returns null until a subclass's setViewModel stores a model.
     */
    public LiteViewModel getViewModel() {
        return viewModel;
    }
}
