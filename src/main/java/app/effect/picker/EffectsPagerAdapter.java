/*
 * Supplies a ViewPager2 with one VideoEffectsPickerFragment per page; the page count is fixed at
 * construction and never changes afterward.
 */
package app.effect.picker;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.consumer.ui.video.preview.effect_picker.VideoEffectsPickerFragment;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class EffectsPagerAdapter extends FragmentStateAdapter {

    public final int count;

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new VideoEffectsPickerFragment();
        // The page index doubles as the effect type, so page 2 gets effect_type 2, and page order
        // must match the effect numbering.
        fragment.setArguments(
                BundleKt.bundleOf(new Pair[]{new Pair("effect_type", Integer.valueOf(position))})
        );
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    public EffectsPagerAdapter(Fragment fragment, int count) {
        super(fragment);
        this.count = count;
    }
}
