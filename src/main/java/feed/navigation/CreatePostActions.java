package feed.navigation;

import com.quaralio.lite_android.ui.create_post.CreatePostBottomSheet;
import com.quaralio.lite_android.ui.create_post.CreatePostParams;
import com.quaralio.lite_android.ui.feed.FeedFragment;

import app.model.feed.PageCallbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every PageCallbacks callback opens the create-post sheet through the feed view model. Only the
 * mode string passed to createParams differs, and the second argument is always null.
 */
public final class CreatePostActions implements PageCallbacks {
    public final FeedFragment fragment;

    public CreatePostActions(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // app.model.feed.PageCallbacks
    public void onDestroyed() {
        CreatePostParams createPostParams = CreatePostBottomSheet.createParams("WRITE_POST", null);
        Intrinsics.e(createPostParams, "params");
        FeedFragment.getFeedViewModel(this.fragment).navigate(new FeedToCreatePostAction(createPostParams));
    }

    @Override // app.model.feed.PageCallbacks
    public void onHidden() {
        CreatePostParams createPostParams = CreatePostBottomSheet.createParams("CHECK_IN", null);
        Intrinsics.e(createPostParams, "params");
        FeedFragment.getFeedViewModel(this.fragment).navigate(new FeedToCreatePostAction(createPostParams));
    }

    @Override // app.model.feed.PageCallbacks
    public void onRetry() {
        CreatePostParams createPostParams = CreatePostBottomSheet.createParams("MEDIA", null);
        Intrinsics.e(createPostParams, "params");
        FeedFragment.getFeedViewModel(this.fragment).navigate(new FeedToCreatePostAction(createPostParams));
    }

    @Override // app.model.feed.PageCallbacks
    public void onShown() {
        CreatePostParams createPostParams = CreatePostBottomSheet.createParams("HABITS", null);
        Intrinsics.e(createPostParams, "params");
        FeedFragment.getFeedViewModel(this.fragment).navigate(new FeedToCreatePostAction(createPostParams));
    }
}
