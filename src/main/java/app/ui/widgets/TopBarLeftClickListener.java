/*
 * Click handler that runs the TopBar's left-action callback, reading it from the bar on each
 * click. A click does nothing while no callback is set.
 */
package app.ui.widgets;

import android.view.View;

import com.quaralio.consumer.ui.view.TopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopBarLeftClickListener implements View.OnClickListener {
    public final TopBar topBar;

    public TopBarLeftClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> function0 = this.topBar.actionLeftClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
