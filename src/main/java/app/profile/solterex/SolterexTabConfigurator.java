/*
 * When TabLayoutMediator asks for the tab at a position, this reads the category group at that
 * position from the edit fragment's category tab adapter. It maps each category key to an icon and
 * sets a new GroupTabView holding those icons as the tab's custom view. The icons follow the order
 * of the categories in the group, and several keys share one icon.
 */
package app.profile.solterex;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quaralio.R;
import com.quaralio.lite_android.ui.profile.solterex.SolterexEditFragment;
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory;

import app.BindingAdapters;

import app.ui.solterex.GroupTabView;

import java.util.ArrayList;

/**
 * Builds each tab of the solterex editor as a GroupTabView showing one icon per category in the
 * group at that tab position.
 */
public final class SolterexTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final SolterexEditFragment fragment;

    public SolterexTabConfigurator(SolterexEditFragment solterexEditFragment) {
        this.fragment = solterexEditFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // A new GroupTabView is made on every call with the fragment's context, and requireContext
        // throws if the fragment is detached.
        Context requireContext = this.fragment.requireContext();
        GroupTabView groupTabView = new GroupTabView(requireContext, null);
        // The tab position indexes the groups list directly, so the tab count and the groups list
        // size must agree; a position past the end fails on get.
        Iterable<SolterexCategory> iterable = this.fragment.getCategoryTabAdapter().groups.get(i).categories;
        // The capacity from collectionSizeOrDefault only presizes the list; the loop adds exactly
        // one icon per category.
        ArrayList<Integer> arrayList = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(iterable, 10));
        for (SolterexCategory solterexCategory : iterable) {
            // Picks the icon shown in the group tab for each category key.
            int icon;
            // A switch on a String calls hashCode on the key, so a null key throws
            // NullPointerException. Matching is exact and case-sensitive, so "Eye" would fall to
            // the default icon.
            switch (solterexCategory.getKey()) {
                case "eyeshadow_tone":
                case "eye_details":
                case "eye_size":
                case "eyelash":
                case "eye_spacing":
                case "eye":
                    icon = R.drawable.lite_ic_bit_eye;
                    break;
                case "pupil_tone":
                case "beard_tone":
                case "brow_tone":
                case "blush_tone":
                case "hair_tone":
                case "hair_treatment_tone":
                case "cheek_details":
                    // The tone keys and cheek_details share the skin tone icon, while skin_tone
                    // itself uses the separate tone icon.
                    icon = R.drawable.lite_ic_bit_skin_tone;
                    break;
                case "lipstick_tone":
                case "mouth":
                    icon = R.drawable.lite_ic_bit_lips;
                    break;
                case "breast":
                case "body":
                    icon = R.drawable.lite_ic_bit_body;
                    break;
                case "face_proportion":
                case "jaw":
                case "face_lines":
                    icon = R.drawable.lite_ic_bit_face;
                    break;
                case "outfit":
                    icon = R.drawable.lite_ic_bit_outfit;
                    break;
                case "ear":
                    icon = R.drawable.lite_ic_bit_ear;
                    break;
                case "hat":
                    icon = R.drawable.lite_ic_bit_hat;
                    break;
                case "brow":
                    icon = R.drawable.lite_ic_bit_brow;
                    break;
                case "hair":
                    icon = R.drawable.lite_ic_bit_output_hair_style;
                    break;
                case "nose":
                    icon = R.drawable.lite_ic_bit_nose;
                    break;
                case "beard":
                    icon = R.drawable.lite_ic_bit_beard;
                    break;
                case "glasses":
                    icon = R.drawable.lite_ic_bit_glasses;
                    break;
                case "skin_tone":
                    icon = R.drawable.lite_ic_bit_tone;
                    break;
                // Any key not listed here, including new categories, gets the done icon instead of
                // failing.
                default:
                    icon = R.drawable.lite_ic_bit_done;
                    break;
            }
            arrayList.add(Integer.valueOf(icon));
        }
        groupTabView.setGroup(arrayList);
        tab.setCustomView(groupTabView);
    }
}
