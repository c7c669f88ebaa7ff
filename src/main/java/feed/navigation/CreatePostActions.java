/*
 * Implements every PageCallbacks hook by opening the create-post sheet through the fragment's view
 * model, each hook with its own mode: onDestroyed passes WRITE_POST, onHidden CHECK_IN, onRetry
 * MEDIA and onShown HABITS. Each call builds fresh CreatePostParams from that mode with a null
 * second argument and navigates with a FeedToCreatePostAction.
 */
package feed.navigation;

import com.quaralio.lite_android.ui.create_post.CreatePostBottomSheet;
import com.quaralio.lite_android.ui.create_post.CreatePostParams;
import com.quaralio.lite_android.ui.feed.FeedFragment;

import app.model.feed.PageCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePostActions implements PageCallbacks {
    /**
     * The view model is fetched from the fragment on each call rather than cached here.
     */
    public final FeedFragment fragment;

    public CreatePostActions(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // app.model.feed.PageCallbacks
    public void onDestroyed() {
        // The mode string is the only difference between the four hooks, so changing a hook's
        // target means changing only this literal.
        CreatePostParams createPostParams = CreatePostBottomSheet.Companion.createParams("WRITE_POST", null);
        Intrinsics.checkNotNullExpressionValue(createPostParams, "params");
        this.fragment.getViewModel().navigate(new FeedToCreatePostAction(createPostParams), null, true, null);
    }

    @Override // app.model.feed.PageCallbacks
    public void onHidden() {
        CreatePostParams createPostParams = CreatePostBottomSheet.Companion.createParams("CHECK_IN", null);
        Intrinsics.checkNotNullExpressionValue(createPostParams, "params");
        this.fragment.getViewModel().navigate(new FeedToCreatePostAction(createPostParams), null, true, null);
    }

    @Override // app.model.feed.PageCallbacks
    public void onRetry() {
        CreatePostParams createPostParams = CreatePostBottomSheet.Companion.createParams("MEDIA", null);
        Intrinsics.checkNotNullExpressionValue(createPostParams, "params");
        this.fragment.getViewModel().navigate(new FeedToCreatePostAction(createPostParams), null, true, null);
    }

    @Override // app.model.feed.PageCallbacks
    public void onShown() {
        CreatePostParams createPostParams = CreatePostBottomSheet.Companion.createParams("HABITS", null);
        Intrinsics.checkNotNullExpressionValue(createPostParams, "params");
        this.fragment.getViewModel().navigate(new FeedToCreatePostAction(createPostParams), null, true, null);
    }
}
