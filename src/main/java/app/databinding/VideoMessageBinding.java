/*
 * Abstract binding base for a layout with a video message view, a provided-by view and a fragment
 * container. Only the VideoMessageView is kept as a field for callers to reach.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quaralio.lite_android.commonToMainProject.view.VideoMessageView;
import com.quaralio.lite_android.ui.surprise_day.view.SurpriseProvidedByView;

public abstract class VideoMessageBinding extends ViewDataBinding {
    public final VideoMessageView videoMessage;

    public VideoMessageBinding(Object obj, View view, int i, SurpriseProvidedByView surpriseProvidedByView, VideoMessageView videoMessageView, FragmentContainerView fragmentContainerView) {
        super(obj, view, i);
        this.videoMessage = videoMessageView;
    }
}
