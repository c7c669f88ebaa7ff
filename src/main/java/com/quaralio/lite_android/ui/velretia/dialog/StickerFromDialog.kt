/*
 * Shows a bottom sheet that tells the user where a sticker came from, based on the sticker passed
 * in the navigation arguments. Its view model is built with the data manager taken from a
 * VelreTiaMainViewModel, which is looked up through the parent NavHostFragment. Each value of
 * viewModel.profile delivered through observeOnChange redraws the avatar. When the profile is
 * non-null, it also rebuilds the message as one of three spanned texts: self-nominated, nominated
 * by someone else, or surprise.
 */
package com.quaralio.lite_android.ui.velretia.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.bold
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.core.common.findParentFragment
import app.media.hide
import app.BindingAdapters.loadAvatar
import app.core.common.observeEvent as observeOnChange
import app.sticker.chest.VelreTiaMainViewModel
import app.sticker.chest.detail.VelreTiaViewModel
import app.velretia.dialog.StickerFromDialogArgs
import app.ui.bindings.toInitials as avatarColorFor
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBottomSheet
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class StickerFromDialog : BaseBottomSheet<VelreTiaViewModel>() {

    private val navArgs by navArgs<StickerFromDialogArgs>()
    /**
     * This is lazy, so the parent lookup runs only when the parameters lambda is first invoked,
     * not when the fragment is constructed.
     */
    private val velreTiaViewModel by lazy {
        findParentFragment(NavHostFragment::class.java)
            .getViewModel<VelreTiaMainViewModel>()
    }

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent()

    override fun getLayoutId(): Int {
        return R.layout.lite_dialog_sticker_from
    }

    /**
     * The getter returns a new lambda on each access, and that lambda reads velreTiaDataManager
     * only when it is invoked.
     */
    override val parameters: () -> DefinitionParameters
        get() = {
            parametersOf(velreTiaViewModel.velreTiaDataManager)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val band = navArgs.sticker

        observeOnChange(viewModel.profile) { profile ->
            //avatar
            if (band.surpriseBox != null && band.surpriseBox?.prizeSource != null && (band.surpriseBox?.prizeSource?.incomplete == true)) {
                requireView().findViewById<ImageView>(R.id.sticker_from_avatar).hide()
            } else {
                requireView().findViewById<ImageView>(R.id.sticker_from_avatar).loadAvatar(
                    band.surpriseBox?.nominatorAvatar, band.surpriseBox?.nominatorName.avatarColorFor(), 24f
                )
            }
            // A null profile leaves the message text as it was, while the avatar has still been
            // updated above.
            if (profile != null) {
                requireView().findViewById<TextView>(R.id.sticker_from_message).text =
                    if (band.surpriseBox != null && band.surpriseBox?.prizeSource?.incomplete == false) {
                        // the current user nominated the sticker themselves
                        if (band.surpriseBox?.nominatorId == profile.id) {
                            // This branch applies when nominatorId equals the current profile id.
                            // It gives bold part1, a space, then part2, and on a new line the bold
                            // subCategoryName.
                            SpannableStringBuilder()
                                .bold { append(getString(R.string.lite_sticker_chest_from_yourself_msg_part1)) }
                                .append(" ")
                                .append(getString(R.string.lite_sticker_chest_from_yourself_msg_part2))
                                .append("\n")
                                .bold { append(band.surpriseBox?.subCategoryName) }
                        } else {
                            // This uses the same layout, but with the nominator's bold name in
                            // front of the middle part.
                            SpannableStringBuilder()
                                .bold { append(band.surpriseBox?.nominatorName) }
                                .append(" ")
                                .append(getString(R.string.lite_sticker_chest_from_msg_middle_part))
                                .append("\n")
                                .bold { append(band.surpriseBox?.subCategoryName) }
                        }

                    } else {
                        // Here only the middle of the three surprise parts is bold, and they are
                        // separated by single spaces.
                        SpannableStringBuilder()
                            .append(getString(R.string.lite_sticker_chest_from_surprise_msg_part1))
                            .append(" ")
                            .bold { append(getString(R.string.lite_sticker_chest_from_surprise_msg_part2)) }
                            .append(" ")
                            .append(getString(R.string.lite_sticker_chest_from_surprise_msg_part3))
                    }
            }
        }
    }
}
