package app.moderation2;

import android.view.View;

import com.quaralio.consumer.ui.video.share.ShareFragment;

/**
 * Click handler that dismisses the given ShareFragment whenever its view is tapped. The clicked
 * view itself is ignored.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ShareFragment fragment;

    public ShareClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.dismiss();
    }
}
