/*
 * Base binding for a card layout. It forwards the root and the local field count to
 * ViewDataBinding and keeps the CardView as a final field that callers can reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardContainerBinding extends ViewDataBinding {
    public final CardView card;

    public CardContainerBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView content, ImageView icon, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }
}
