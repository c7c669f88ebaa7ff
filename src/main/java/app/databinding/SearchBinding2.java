/*
 * Abstract binding for a search layout. Its constructor takes the search field, clear and search
 * icons, list and card, but stores none of them and passes only the binding arguments up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding2 extends ViewDataBinding {
    public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etSearch, ImageView ivClear, ImageView ivSearch, RecyclerView rvContent, CardView srMain) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
