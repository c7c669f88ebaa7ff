/*
 * Binds a nomination-message view model to its layout. It covers a message input and a switch,
 * both two-way; prize-amount chips; an included video preview; premium-dependent views; and send,
 * cancel and upgrade buttons. Setting the view model or a change in one of its watched LiveData
 * fields sets dirty bits and requests a rebind. executeBindings then takes those bits and
 * refreshes only the views whose group mask matches. The included preview binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quaralio.R
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.enums.Role
import com.quaralio.lite_android.ui.nomination.message.NominationMessageViewModel
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView
import com.quaralio.lite_android.ui.view.PersonsNominateSelectedView
import app.BindingAdapters
import app.data.dto.RecordVideoDraft
import app.data.response.PrizeValue
import app.nomination.SelectionListener
import app.ui.listener.ChipSelectionListener
import app.ui.util.ViewUtilsKt

/**
 * Generated-style binding whose views come from an array of 23 entries built by mapBindings. Each
 * entry is cast by its fixed index, and the 7 passed up is the number of local observable fields
 * this binding may register.
 */
class NominationMessageBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : NominationMessageBinding(
    bindingComponent, view, 7,
    os[10] as MaterialButton?, os[2] as MaterialButton?, os[9] as ChipGroup?,
    os[19] as ConstraintLayout?, os[3] as LiteSocialAutoCompleteTextView?, os[18] as ImageView?,
    os[12] as ImageActionsBinding?,
    os[20] as TextView?, os[21] as TextView?, os[13] as ScrollView?, os[14] as PersonsNominateSelectedView?,
    os[8] as HorizontalScrollView?, os[4] as SwitchCompat?, os[7] as MaterialButton?, os[17] as View?,
    os[22] as TextView?, os[15] as TextView?, os[11] as View?, os[6] as TextView?, os[16] as TextView?
) {

    // Two-way binding: pushes the typed text back into the view model.
    var messageInputAttrChanged: InverseBindingListener? = InverseBindingListener {
        // The text is read when the event fires, so the view model always gets the current input
        // contents.
        val text = messageInput.text.toString()
        val model = viewModel
        // With no view model or no messageText LiveData, the typed text is silently dropped.
        if (model != null) {
            val messageText = model.messageText
            if (messageText != null) {
                messageText.value = text
            }
        }
    }

    // Two-way binding: pushes the switch state back into the view model.
    var toggleAttrChanged: InverseBindingListener? = InverseBindingListener {
        val checked = toggle.isChecked
        val model = viewModel
        // As with the text input, a missing view model or switchChecked LiveData means the switch
        // state is not stored.
        if (model != null) {
            val switchChecked = model.switchChecked
            if (switchChecked != null) {
                switchChecked.value = checked
            }
        }
    }

    // Bits 0-6 mark the observed fields, 0x80 the view model, 0x100 the one-time listener setup.
    var dirtyFlags: Long = -1L

    val rootFrame: FrameLayout

    /**
     * Hosts the included video preview, per the include registered for index 1 in the companion
     * object.
     */
    val guaranteedLayout: ConstraintLayout

    /**
     * Its visibility is driven by the switch and the account role in executeBindings.
     */
    val bottomLayout: ConstraintLayout

    /**
     * Maps all 23 views of the inflated layout, resolving the include and the id-to-index table
     * below.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewIdsByResource)
    )

    init {
        sendButton.tag = null
        cancelButton.tag = null
        chips.tag = null
        messageInput.tag = null
        setContainedBinding(previewContainer)
        rootFrame = os[0] as FrameLayout
        rootFrame.tag = null
        guaranteedLayout = os[1] as ConstraintLayout
        guaranteedLayout.tag = null
        bottomLayout = os[5] as ConstraintLayout
        bottomLayout.tag = null
        scroll.tag = null
        toggle.tag = null
        upgradeButton.tag = null
        counter.tag = null
        // Associates this binding with the root view; invalidateAll then schedules the first full
        // pass.
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Only variable id 79 is handled; it is stored as the view model and marks bit 0x80 so
        // every view-model-dependent group is refreshed.
        if (79 == variableId) {
            viewModel = variable as NominationMessageViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(79)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets new bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var switchChecked = false
        var onPlayVideoClick: Runnable? = null
        var onUpgradeClick: Runnable? = null
        var onCancelClick: Runnable? = null
        var onRemoveVideoClick: Runnable? = null
        var amountListener: SelectionListener? = null
        var amounts: List<PrizeValue>? = null
        var sendVisible: Boolean? = null
        var messageText: String? = null
        var premium = false
        var profile: Profile? = null
        var hasVideo = false
        var videoDraft: RecordVideoDraft? = null
        var notPremium = false
        var profileData: LiveData<Profile>? = null
        // 0x1df is the union of every group mask below, so the whole read phase is skipped when
        // none of them is dirty.
        if ((dirtyFlags and 0x1dfL) != 0L) {
            if ((dirtyFlags and 0x180L) != 0L && viewModel != null) {
                onPlayVideoClick = viewModel.playVideoRunnable
                onUpgradeClick = viewModel.upgradeToPremiumRunnable
                onCancelClick = viewModel.onCancelClick
                onRemoveVideoClick = viewModel.onRemoveVideoClick
            }
            // The mask includes the profile bit 0x10, so a profile change also re-runs this block
            // and, through 0x400, the role lookup for the bottom layout.
            if ((dirtyFlags and 0x191L) != 0L) {
                val switchData = viewModel?.switchChecked
                updateLiveDataRegistration(0, switchData)
                switchChecked = ViewDataBinding.safeUnbox(switchData?.value)
                // 0x400 (switch on) and 0x200 (switch off) are set only on the local copy, so they
                // live for this pass alone.
                dirtyFlags = if (switchChecked) dirtyFlags or 0x400L else dirtyFlags or 0x200L
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val amountsData = viewModel?.prizeValues
                amountListener = viewModel?.reactionSelectionListener
                updateLiveDataRegistration(1, amountsData)
                amounts = amountsData?.value
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val draftData = viewModel?.recordVideoDraft
                updateLiveDataRegistration(2, draftData)
                videoDraft = draftData?.value
                // hasVideo is false both when there is no draft and when the draft has no
                // finalVideoPath yet.
                hasVideo = videoDraft?.finalVideoPath != null
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val sendVisibleData = viewModel?.sendVisible
                updateLiveDataRegistration(3, sendVisibleData)
                sendVisible = sendVisibleData?.value
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                profileData = viewModel?.profile
                updateLiveDataRegistration(4, profileData)
                profile = profileData?.value
                // A missing profile counts as not premium, so the upgrade button, label and
                // counter are shown.
                premium = profile?.premium ?: false
                notPremium = !premium
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val messageTextData = viewModel?.messageText
                updateLiveDataRegistration(6, messageTextData)
                messageText = messageTextData?.value
            }
        }
        var accountRole: Role? = null
        var isAdmin = false
        // The role is looked up only while the switch is on; for example, switch on with role
        // OWNER gives isAdmin false, sets 0x800, and the bottom layout ends up visible.
        if ((dirtyFlags and 0x400L) != 0L) {
            if (viewModel != null) {
                profileData = viewModel.profile
            }
            updateLiveDataRegistration(4, profileData)
            if (profileData != null) {
                profile = profileData.value
            }
            accountRole = profile?.accountRole
            isAdmin = accountRole == Role.ADMIN
            dirtyFlags = if (isAdmin) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
        }
        // The bottom layout is shown only when the switch is on and the account is an admin or owner.
        var showBottomLayout = (dirtyFlags and 0x800L) != 0L && accountRole == Role.OWNER
        if ((dirtyFlags and 0x400L) != 0L) {
            if (isAdmin) {
                showBottomLayout = true
            }
        } else {
            showBottomLayout = false
        }
        val switchDirty = dirtyFlags and 0x191L
        // A pass in which the switch group is not dirty leaves showBottomLayout false, but the
        // layout is then not updated either, because of the switchDirty check further down.
        if (switchDirty == 0L || !switchChecked) {
            showBottomLayout = false
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            BindingAdapters.setVisible(sendButton, sendVisible)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            BindingAdapters.setOnClick(cancelButton, onCancelClick)
            previewContainer.setOnPrimaryClick(onPlayVideoClick)
            previewContainer.setOnSecondaryClick(onRemoveVideoClick)
            BindingAdapters.setOnClick(upgradeButton, onUpgradeClick)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            val chipGroup = chips
            val listener = amountListener
            // The chips are rebuilt from scratch on each amounts change; null or empty amounts
            // leave the group empty, with no chip checked.
            chipGroup.removeAllViews()
            if (amounts != null) {
                for (item in amounts) {
                    val chip = LayoutInflater.from(chipGroup.context)
                        .inflate(R.layout.lite_view_manager_surprise_box_amount_value_chip, chipGroup, false) as Chip
                    // Non-positive values become null. For example, value 5 gives the label "$5",
                    // while value 0 shows the lite_self_funded string.
                    val amount: Int? = item.value.takeIf { it > 0 }
                    val label = if (amount != null) {
                        "\$" + amount.toString()
                    } else {
                        ViewUtilsKt.getString(chipGroup, R.string.lite_self_funded)
                    }
                    chip.text = label
                    // Each chip needs its own id so the ChipGroup can track which one is checked;
                    // the raw prize value is kept in the tag.
                    chip.id = View.generateViewId()
                    chip.tag = item.value
                    chipGroup.addView(chip)
                }
            }
            // The listener is attached before the default selection, so it is already in place
            // when the first chip is checked below.
            chipGroup.setOnCheckedChangeListener(ChipSelectionListener(listener, amounts))
            if (chipGroup.childCount > 0) {
                (chipGroup.getChildAt(0) as Chip).isChecked = true
            }
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(messageInput, messageText)
        }
        // 0x100 is set only by invalidateAll, so the text watcher and checked listener are
        // attached once per full invalidation rather than on every pass.
        if ((dirtyFlags and 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, messageInputAttrChanged)
            CompoundButtonBindingAdapter.setListeners(toggle, null, toggleAttrChanged)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            BindingAdapters.setVisible(previewContainer.getRoot(), hasVideo)
            previewContainer.setModel(videoDraft)
        }
        if (switchDirty != 0L) {
            BindingAdapters.setVisible(bottomLayout, showBottomLayout)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            BindingAdapters.setVisible(scroll, premium)
            BindingAdapters.setVisible(upgradeButton, notPremium)
            BindingAdapters.setVisible(nonPremiumLabel, notPremium)
            BindingAdapters.setVisible(counter, notPremium)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            // Writing isChecked only when it differs avoids firing toggleAttrChanged again with
            // the same value.
            if (toggle.isChecked != switchChecked) {
                toggle.isChecked = switchChecked
            }
        }
        // The included preview binding is executed after this one so it sees the model set just
        // above.
        executeBindingsOn(previewContainer)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids 0 to 6 map to bits 0x1 to 0x40; any other id is rejected.
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            else -> return false
        }
        // Only a whole-object change (fieldId 0) marks the field dirty; returning true lets the
        // framework schedule a rebind.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding gets the same owner so that its own LiveData observers follow this
        // lifecycle.
        previewContainer.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included preview also counts, even when this binding has no dirty
        // bits.
        if (previewContainer.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed. 0x100 is part of every group mask, so the
            // next pass refreshes all views and attaches the two-way listeners.
            dirtyFlags = 0x100L
        }
        previewContainer.invalidateAll()
        requestRebind()
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23)

        private val viewIdsByResource: SparseIntArray = SparseIntArray()

        init {
            // At index 1 the layout includes lite_layout_nomination_video_preview, whose binding
            // is stored at array index 12.
            includes.setIncludes(
                1,
                arrayOf("lite_layout_nomination_video_preview"),
                intArrayOf(12),
                intArrayOf(R.layout.lite_layout_nomination_video_preview)
            )
            // These entries map view ids to array indexes 11 to 22, which match the os indexes
            // cast in the primary constructor.
            viewIdsByResource.put(R.id.tvNonPremium, 11)
            viewIdsByResource.put(R.id.root, 13)
            viewIdsByResource.put(R.id.selectedPersons, 14)
            viewIdsByResource.put(R.id.tvHashtags, 15)
            viewIdsByResource.put(R.id.tvTeammates, 16)
            viewIdsByResource.put(R.id.topDivider, 17)
            viewIdsByResource.put(R.id.ivSwitchAnim, 18)
            viewIdsByResource.put(R.id.clGuaranteed, 19)
            viewIdsByResource.put(R.id.labelGuarantee, 20)
            viewIdsByResource.put(R.id.labelRequires, 21)
            viewIdsByResource.put(R.id.tvGuaranteeTitle, 22)
        }
    }
}
