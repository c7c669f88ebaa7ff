/*
 * Abstract data-binding holder for a chat screen with a text input, a message list, and title,
 * subtitle, empty-state and progress texts; it keeps no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.core.ReactRecyclerView;

public abstract class ReactChatBinding extends ViewDataBinding {

    public ReactChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText chatInput
            , TextView titleView
            , TextView emptyView
            , ReactRecyclerView messageListView
            , TextView subtitleView
            , TextView progressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
