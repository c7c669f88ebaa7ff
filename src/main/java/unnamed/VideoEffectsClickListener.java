/*
 * Click handler for VideoEffectsPickerDialogFragment. Action 0 calls u0() on the dialog and action
 * 1 runs its optional onDismissCallback. Action 2 replaces the picker view model's effects with
 * per-item copies made by VideoEffectItem.copy$default.
 */
package unnamed;

import android.view.View;

import app.BindingAdapters;
import app.effect.picker.EffectsPickerViewModel;
import app.video.preview.effects.item.VideoEffectItem;
import com.quaralio.consumer.ui.video.preview.effect_picker.VideoEffectsPickerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoEffectsClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public VideoEffectsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                Function0<Unit> callback = ((VideoEffectsPickerDialogFragment) this.target).onDismissCallback;
                // A null callback makes action 1 do nothing.
                if (callback != null) {
                    callback.invoke();
                }
            } else if (i == 2) {
                EffectsPickerViewModel effectsPickerViewModel = (EffectsPickerViewModel) ((VideoEffectsPickerDialogFragment) this.target).viewModelLazy.getValue();
                List<VideoEffectItem> list = (List<VideoEffectItem>) effectsPickerViewModel.effects.d();
                // When effects.d() yields null, action 2 changes nothing.
                if (list != null) {
                    // Publish a copy of every effect with its selection cleared
                    ArrayList<VideoEffectItem> unselected = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(list, 10));
                    for (VideoEffectItem item : list) {
                        // The new list keeps the old order, one copy per item. The copies are new
                        // objects, so the items in the old list keep their own values.
                        unselected.add(VideoEffectItem.copy$default(item, 0, 0, null, false, null, 23));
                    }
                    effectsPickerViewModel.effects.m(unselected);
                }
            } else {
                // Codes outside 0 to 2 throw a NullPointerException.
                throw null;
            }
        } else {
            ((VideoEffectsPickerDialogFragment) this.target).u0();
        }
    }
}
