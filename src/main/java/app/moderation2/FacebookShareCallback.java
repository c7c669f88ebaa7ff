/*
 * Reacts to the outcome of a Facebook share. Cancel, error and success all dismiss the fragment
 * held by provider. Only success first reports the fragment's feed instance id with
 * ShareDestination.FACEBOOK to its view model.
 */
package app.moderation2;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.quaralio.consumer.ui.video.share.ShareDestination;
import com.quaralio.consumer.ui.video.share.ShareFragment$handleProvider$2;

public final class FacebookShareCallback implements FacebookCallback {
    public final ShareFragment$handleProvider$2 provider;

    public FacebookShareCallback(ShareFragment$handleProvider$2 provider) {
        this.provider = provider;
    }

    @Override
    public void onCancel() {
        this.provider.fragment.dismiss();
    }

    @Override
    public void onError(FacebookException e) {
        // The FacebookException is neither inspected nor reported, so a failed share ends the same
        // way as a cancelled one.
        this.provider.fragment.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        // The report is made before dismiss, while the fragment and its view model are still
        // reached through provider.
        this.provider.fragment.getViewModel().onShareCompleted(this.provider.fragment.getFeedInstanceId(), ShareDestination.FACEBOOK);
        this.provider.fragment.dismiss();
    }
}
