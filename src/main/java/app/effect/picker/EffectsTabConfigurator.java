/*
 * Labels each effect tab with the string whose resource id sits at the same position in the
 * dialog's tab title list, so titles follow page order.
 */
package app.effect.picker;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.ui.video.preview.effect_picker.VideoEffectsPickerDialogFragment;

public final class EffectsTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    public final VideoEffectsPickerDialogFragment fragment;

    public EffectsTabConfigurator(VideoEffectsPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Resolving the string needs the dialog fragment attached to a context, and the position
        // must lie within the title list.
        tab.setText(fragment.getString(((Number) VideoEffectsPickerDialogFragment.Companion.getTabTitles().get(position)).intValue()));
    }
}
