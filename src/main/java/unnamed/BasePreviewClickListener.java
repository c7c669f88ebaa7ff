/*
 * Routes every click on a BasePreviewFragment's controls through this one listener class, and the
 * integer kind fixed at construction picks the branch. Kind 0 opens the audio volume dialog, 1
 * saves the stickers, 2 passes a showExitAlert callback into a dialog builder when a context
 * exists, 3 opens the text editor, 4 opens the sticker picker, 5 pauses playback and opens the
 * chart list, 6 hides the sticker tooltip and 7 opens song trimming. Every branch casts target to
 * BasePreviewFragment at click time, so a target of another type fails with ClassCastException
 * only then.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.ExtensionsKt;
import app.media.ViewExtensionsKt;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.ChartListFragment;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeFragment;
import com.quaralio.consumer.ui.chart_list.trim_song.TrimSongFragment;
import com.quaralio.consumer.ui.reactions.preview.BasePreviewFragment;
import com.quaralio.consumer.ui.reactions.preview.BasePreviewFragment$showExitAlert$1;
import com.quaralio.consumer.ui.video.item.video.VideoFragment;
import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog;
import com.quaralio.consumer.ui.video.preview.view.MotionView;
import com.quaralio.consumer.ui.video.preview.view.StickersMotionView;
import com.quaralio.consumer.ui.view.ToolTipView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BasePreviewClickListener implements View.OnClickListener {
    /**
     * Selects the branch and is meant to be 0 to 7; it is read on every click and never changes.
     */
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        // Playback stops before the dialog opens. The arguments are set before showDialog, so the
        // dialog fragment carries the draft id from the moment it is added. Because it is hosted
        // by the child fragment manager, the dialog belongs to this preview fragment.
        if (kind == 0) {
            ((BasePreviewFragment) target).setPlaying(false);
            BasePreviewFragment fragment = (BasePreviewFragment) target;
            String draftId = fragment.getDraftId();
            Intrinsics.e(fragment, "fragment");
            Intrinsics.e(draftId, "draftId");
            AudioVolumeFragment audioVolumeFragment = new AudioVolumeFragment();
            audioVolumeFragment.setArguments(BundleKt.bundleOf(new Pair<>("DRAFT_ID", draftId)));
            audioVolumeFragment.showDialog(fragment.getChildFragmentManager(), "SongPickerFragment");
            return;
        } else {
            // The saving flag is raised, the selection inside the sticker view's MotionView is
            // cleared and the controls are hidden, all before anything is measured, so no entity
            // is still selected when saveStickers runs.
            if (kind == 1) {
                BasePreviewFragment.setSaving((BasePreviewFragment) target, true);
                ((MotionView) ((StickersMotionView) ((BasePreviewFragment) target).findCachedView(R.id.stickerMotionView))
                        .findCachedView(R.id.motionView)).clearSelection();
                ((BasePreviewFragment) target).setControlsHidden(true);
                ViewGroup group = (StickersMotionView) ((BasePreviewFragment) target).findCachedView(R.id.stickerMotionView);
                Intrinsics.d(group, "stickerMotionView");
                // Both sizes are pixel values that read 0 before layout. In that case the float
                // division gives NaN, or Infinity when only the width is 0. For example, 1920 /
                // 1080 ≈ 1.78. The motion view measured here is looked up on the fragment, while
                // the one cleared above is looked up inside the sticker view.
                float height = group.getHeight();
                FrameLayout layout = (MotionView) ((BasePreviewFragment) target).findCachedView(R.id.motionView);
                Intrinsics.d(layout, "motionView");
                // Height-to-width ratio of the sticker area relative to the motion view
                float ratio = height / layout.getWidth();
                ((BasePreviewFragment) target).saveStickers(ratio);
                return;
            } else {
                // A detached fragment has no context, so getContext returns null and the click
                // does nothing.
                if (kind == 2) {
                    BasePreviewFragment fragment = (BasePreviewFragment) target;
                    int companionId = BasePreviewFragment.companionId;
                    Context context = fragment.getContext();
                    if (context != null) {
                        ((y1.d.a.b) (Object) y1.b.f.d.a.c.c(context, new BasePreviewFragment$showExitAlert$1(fragment))).f();
                    }
                    return;
                } else {
                    // isAddingText is set before openTextEditor runs, so anything on that path
                    // that reads the flag already sees true. The editor receives null as its
                    // second argument.
                    if (kind == 3) {
                        BasePreviewFragment fragment = (BasePreviewFragment) target;
                        fragment.isAddingText = true;
                        BasePreviewFragment.openTextEditor(fragment, null);
                        return;
                    } else {
                        // The picker uses the child fragment manager with the tag "stickers". The
                        // tap-to-add tooltip is hidden right after, which kind 6 also does on its
                        // own.
                        if (kind == 4) {
                            FragmentManager childFragmentManager = ((BasePreviewFragment) target).getChildFragmentManager();
                            Intrinsics.d(childFragmentManager, "childFragmentManager");
                            Intrinsics.e(childFragmentManager, "manager");
                            new GiphyBottomSheetDialog().showDialog(childFragmentManager, "stickers");
                            ToolTipView toolTipView = (ToolTipView) ((BasePreviewFragment) target).findCachedView(R.id.viewTapToAddSticker);
                            Intrinsics.d(toolTipView, "viewTapToAddSticker");
                            ViewExtensionsKt.hide(toolTipView);
                            return;
                        } else {
                            // Each player is paused only if it exists: the video player needs both
                            // videoFragment and its player to be non-null, while the result of
                            // getAudioController is not checked. Kinds 0 and 7 stop playback with
                            // setPlaying(false) instead.
                            if (kind == 5) {
                                VideoFragment videoFragment = ((BasePreviewFragment) target).videoFragment;
                                if (videoFragment != null) {
                                    d.h.a.b.q0 videoPlayer = videoFragment.player;
                                    if (videoPlayer != null) {
                                        ExtensionsKt.pausePlayer(videoPlayer);
                                    }
                                }
                                d.h.a.b.q0 audioPlayer = ((BasePreviewFragment) target).getAudioController().player;
                                if (audioPlayer != null) {
                                    ExtensionsKt.pausePlayer(audioPlayer);
                                }
                                BasePreviewFragment fragment = (BasePreviewFragment) target;
                                ChartListFragment.open(fragment, fragment.getDraftId());
                                return;
                            } else {
                                if (kind == 6) {
                                    ToolTipView toolTipView = (ToolTipView) ((BasePreviewFragment) target).findCachedView(R.id.viewTapToAddSticker);
                                    Intrinsics.d(toolTipView, "viewTapToAddSticker");
                                    ViewExtensionsKt.hide(toolTipView);
                                    return;
                                } else {
                                    if (kind == 7) {
                                        ((BasePreviewFragment) target).setPlaying(false);
                                        BasePreviewFragment fragment = (BasePreviewFragment) target;
                                        TrimSongFragment.open(fragment, fragment.getDraftId());
                                        return;
                                    } else {
                                        // An unknown kind throws NullPointerException, and only at
                                        // click time.
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Neither argument is validated here.
     */
    public BasePreviewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
