/*
 * Handles a click by finding the NavController that hosts the video cover fragment and navigating
 * up one level, so the clicked view acts as a back button. The fragment is held for the listener's
 * lifetime and must be attached to a navigation host when the click happens.
 */
package app.video.cover.args;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quaralio.consumer.ui.video.send.cover.VideoCoverFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PopBackClickListener implements View.OnClickListener {
    public final VideoCoverFragment fragment;

    public PopBackClickListener(VideoCoverFragment videoCoverFragment) {
        this.fragment = videoCoverFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCoverFragment videoCoverFragment = this.fragment;
        Intrinsics.checkParameterIsNotNull(videoCoverFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(videoCoverFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // navigateUp returns false when there is nothing to pop; that result is ignored here.
        navController.navigateUp();
    }
}
