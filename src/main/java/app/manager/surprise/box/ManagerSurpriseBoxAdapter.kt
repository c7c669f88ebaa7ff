/*
 * Renders one fixed-width ManagerSurpriseBoxItem card: nominator avatar and title, a chip per
 * prize amount, approve and reject buttons, an optional premium prompt and a status area. bind
 * rebuilds the chips on every call and restores the selected chip from chipPositions. That map is
 * keyed by item id, so the selection outlives view recycling. Approving reads the checked chip's
 * tag to pick the SurpriseBoxPrizeAmount passed to the Listener. updateApprovalState switches
 * between buttons, loader and result message by status. When the diff reports a status change,
 * bindWithPayloads calls only that method, leaving the chips and their selection untouched.
 */
package app.manager.surprise.box

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import app.notification.list.model.ManagerSurpriseBoxItem
import app.surprise.SurpriseBoxPrizeAmount
import app.ui.bindings.AvatarColors
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.ui.view.AvatarView

class ManagerSurpriseBoxAdapter(
    context: Context,
    private val listener: Listener,
    private val itemWidth: Int) : ItemDelegate(context) {

    private val lightBlueColor = context.getColor(R.color.light_blue)
    private val grayColor = context.getColor(R.color.gray_1)
    private val redColor = context.getColor(R.color.brand_red)
    private val selfFundedText = context.getString(R.string.lite_self_funded)
    // Selected chip position per item id, kept across rebinds
    private val chipPositions:HashMap<Long, Int> = HashMap()

    override fun layoutId(): Int {
        return R.layout.lite_item_manager_surprise_box
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lite_item_manager_surprise_box, parent, false))
        val layoutParams = viewHolder.itemView.layoutParams
        // Every card gets the width passed in by the parent, whatever width the layout itself
        // declares.
        layoutParams.width = itemWidth
        viewHolder.itemView.layoutParams = layoutParams
        return viewHolder
    }

    override fun matches(item: ListItem, position: Int): Boolean {
        return item is ManagerSurpriseBoxItem
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        item as ManagerSurpriseBoxItem
        val holder = viewHolder as ViewHolder
        holder.titleText.text = item.title
        holder.avatarView.setOnClickListener {
            listener.onAvatarClicked(item.nominatorId, item.nominatorFullName)
        }
        // A missing profile image URL is passed as an empty string, and the avatar color is
        // derived from the nominator's full name.
        holder.avatarView.bindAvatar(item.nominatorProfileImageUrl ?: "", AvatarColors.avatarColorFor(item.nominatorFullName), 20f)

        // The premium button and the non-premium message are shown or hidden together, both driven
        // by addPremium.
        holder.addPremiumButton.visibility = if (item.addPremium) View.VISIBLE else View.GONE
        holder.nonPremiumMessage.visibility = if (item.addPremium) View.VISIBLE else View.GONE
        holder.addPremiumButton.setOnClickListener {
            listener.onAddPremiumClicked()
        }
        holder.approveButton.setOnClickListener {
            // The checked chip's tag holds the amount id set during bind, and that id picks the
            // matching entry in item.prizeAmounts. Both lookups are forced with !!, relying on
            // bind having checked a chip.
            val amountId = holder.prizeAmountChipGroup.findViewById<Chip>(holder.prizeAmountChipGroup.checkedChipId)!!.tag as Long
            val amount = item.prizeAmounts.find {
                it.id == amountId
            }!!
            listener.onApproveClicked(item, amount)
        }
        holder.rejectButton.setOnClickListener {
            listener.onRejectClicked(item)
        }

        // The listener is detached first for two reasons. Removing chips and the programmatic
        // check below must not store positions. A listener capturing a previously bound item must
        // not write under that item's id.
        holder.prizeAmountChipGroup.setOnCheckedChangeListener(null)
        holder.prizeAmountChipGroup.removeAllViews()
        // With more than one amount the premium button wraps its content; with one or none its
        // width is set to 0.
        holder.addPremiumButton.layoutParams.width = if(item.prizeAmounts.size > 1) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }else{
            0
        }
        item.prizeAmounts.forEach { amount ->
            //Add approval amounts
            LayoutInflater.from(context)
                .inflate(
                    R.layout.lite_view_manager_surprise_box_amount_value_chip,
                    holder.prizeAmountChipGroup,
                    false
                ).also {
                    (it as Chip).let { chip ->
                        chip.text =
                            if (amount.isSelfFunded) {
                                // Self-funded amounts show the localized label; others show a
                                // dollar sign followed by the value's toString.
                                selfFundedText
                            } else {
                                "$" + amount.value.toString()
                            }
                        // ChipGroup.check works by view id, so each chip gets a freshly generated
                        // id. The tag carries the amount id that the approve button reads back.
                        chip.id = View.generateViewId()
                        chip.tag = amount.id
                        holder.prizeAmountChipGroup.addView(chip)
                    }
                }
        }

        // A stored index reselects that chip, so 2 checks the third chip. With no entry the first
        // chip is checked, so bind expects at least one prize amount.
        val checkedChipPosition = chipPositions.get(item.id)
        checkedChipPosition?.let {
            val chip = holder.prizeAmountChipGroup.getChildAt(checkedChipPosition)
            holder.prizeAmountChipGroup.check(chip.id)
        } ?: run {
            val chip = holder.prizeAmountChipGroup.getChildAt(0)
            holder.prizeAmountChipGroup.check(chip.id)
        }
        holder.prizeAmountChipGroup.setOnCheckedChangeListener(
            object : ChipGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                    val chip = group.findViewById<Chip>(checkedId)
                    // indexOfChild returns -1 when no chip matches checkedId, as after a
                    // deselection. That case is not stored, so the last real choice stays.
                    val position = group.indexOfChild(chip)
                    if (position >= 0) {
                        chipPositions.put(item.id, position)
                    }
                }
            }
        )

        updateApprovalState(holder, item)
    }

    /**
     * A ChangePayload skips the chip rebuild and listener setup, so the user's chip choice
     * survives a status update.
     */
    override fun bindWithPayloads(viewHolder: RecyclerView.ViewHolder, item: ListItem, payloads: MutableList<Any>) {
        if (payloads.any {
                it is ApprovalSurpriseBoxesAdapter.ItemDiffCallback.ChangePayload
        }) {
            updateApprovalState(viewHolder as ViewHolder, item as ManagerSurpriseBoxItem)
        }else {
            super.bindWithPayloads(viewHolder, item, payloads)
        }
    }

    /**
     * Shows exactly one of the three areas per status. INVISIBLE rather than GONE keeps the hidden
     * areas' space reserved in the layout.
     */
    private fun updateApprovalState(holder: ViewHolder, item: ManagerSurpriseBoxItem) {
        when (item.status) {
            ManagerSurpriseBoxItem.ApprovalStatus.PendingStatus.INSTANCE -> {
                holder.approvalButtonsLayout.visibility = View.VISIBLE
                holder.loadingLayout.visibility = View.INVISIBLE
                holder.resultLayout.visibility = View.INVISIBLE
            }
            // Rejected shows the running loader and returns early, so it is the only status that
            // skips stopAnimation.
            ManagerSurpriseBoxItem.ApprovalStatus.RejectedStatus.INSTANCE -> {
                holder.approvalButtonsLayout.visibility = View.INVISIBLE
                holder.loadingLayout.visibility = View.VISIBLE
                holder.resultLayout.visibility = View.INVISIBLE
                holder.loadingIndicator.startAnimation()
                return
            }
            is ManagerSurpriseBoxItem.ApprovalStatus.ApprovedStatus -> {
                holder.approvalButtonsLayout.visibility = View.INVISIBLE
                holder.loadingLayout.visibility = View.INVISIBLE
                holder.resultLayout.visibility = View.VISIBLE
                // The message embeds prizeAmountString from the ApprovedStatus that this branch
                // matched.
                holder.resultText.text = context.getString(R.string.lite_nomination_approved_with_value, item.status.prizeAmountString)
                holder.resultText.setTextColor(lightBlueColor)
                holder.resultIcon.setImageResource(R.drawable.lite_ic_check_circle_outline)
                // Clearing the tint undoes a red tint that a recycled view may still carry from an
                // expired bind.
                holder.resultIcon.imageTintList = null
            }
            ManagerSurpriseBoxItem.ApprovalStatus.ExpiredStatus.INSTANCE -> {
                holder.approvalButtonsLayout.visibility = View.INVISIBLE
                holder.loadingLayout.visibility = View.INVISIBLE
                holder.resultLayout.visibility = View.VISIBLE
                holder.resultText.text = context.getString(R.string.lite_nomination_rejected)
                holder.resultText.setTextColor(grayColor)
                holder.resultIcon.setImageResource(R.drawable.lite_ic_close)
                holder.resultIcon.imageTintList = ColorStateList.valueOf(redColor)
            }
        }
        // Reached by every status except Rejected, so a loader started for a rejected card stops
        // once its status changes.
        holder.loadingIndicator.stopAnimation()
    }

    /**
     * Callbacks the host implements. ApprovalSurpriseBoxesAdapter receives one and passes it to
     * each inner ManagerSurpriseBoxAdapter it creates.
     */
    interface Listener {
        fun onAvatarClicked(nominatorId: Long, nominatorName: String)
        fun onApproveClicked(item: ManagerSurpriseBoxItem, approvalAmount: SurpriseBoxPrizeAmount)
        fun onRejectClicked(item: ManagerSurpriseBoxItem)
        fun onAddPremiumClicked()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The card layout's root must be a MaterialCardView, or this cast throws when the holder
         * is created.
         */
        private val cardView = view as MaterialCardView
        val avatarView: AvatarView = itemView.findViewById(R.id.avatarIv)
        val titleText: TextView = itemView.findViewById<MaterialTextView>(R.id.titleTv)
        val approvalButtonsLayout: View = itemView.findViewById<LinearLayout>(R.id.approvalBtnLayout)
        val prizeAmountChipGroup: ChipGroup = itemView.findViewById(R.id.approvalPrizeAmountChipGroup)
        val approveButton: Button = itemView.findViewById<MaterialButton>(R.id.approveBtn)
        val rejectButton: Button = itemView.findViewById<MaterialButton>(R.id.rejectBtn)
        val loadingLayout: View = itemView.findViewById<LinearLayout>(R.id.approvalLoadingLayout)
        val loadingIndicator: SurpriseLoader = itemView.findViewById(R.id.approvalLoadingProgressLoader)
        val resultLayout: View = itemView.findViewById<LinearLayout>(R.id.approvalResultLayout)
        val resultIcon: ImageView = itemView.findViewById(R.id.approvalResultIv)
        val resultText: TextView = itemView.findViewById(R.id.approvalResultTv)
        val nonPremiumMessage: View = itemView.findViewById(R.id.approvalNonPremiumMessage)
        val addPremiumButton: View = itemView.findViewById<MaterialButton>(R.id.approvalAddPremium)
    }
}
