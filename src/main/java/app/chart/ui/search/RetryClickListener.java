/*
 * Retries by forwarding each click to the fragment's onAction; it holds no state besides the
 * fragment reference.
 */
package app.chart.ui.search;

import android.view.View;

import com.quaralio.consumer.ui.chart_list.ChartListFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final ChartListFragment fragment;

    public RetryClickListener(ChartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onAction();
    }
}
