/*
 * When run, this creates a Handler, hands it to the curl view, and posts the view's flip runnable
 * with a three-second delay.
 */
package app.surprise.embedded;

import android.os.Handler;

import com.quaralio.consumer.ui.view.curl.CurlView;

import java.util.Objects;

public final class CurlDelayRunnable implements Runnable {

    public final CurlView curlView;

    public CurlDelayRunnable(CurlView curlView) {
        this.curlView = curlView;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(curlView);
        // new Handler() binds to the calling thread's Looper, so run() must execute on a looper
        // thread such as the main thread.
        Handler handler = new Handler();
        curlView.setHandler(handler);
        handler.postDelayed(curlView.getFlipRunnable(), 3000L);
    }
}
