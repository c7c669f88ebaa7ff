/*
 * Shows a bottom-sheet menu of share types, hides some entries depending on the "max_share_type"
 * argument, and passes the picked type to the parent fragment. onAttach binds the listener from
 * parentFragment, and onViewCreated fills the menu and sets the click handler. Every click
 * dismisses the sheet, even one that maps to no share type.
 */
package com.quaralio.consumer.ui.reactions.record

import android.content.Context
import android.os.Bundle
import android.view.View
import com.quaralio.R
import app.common.adapter.BaseBottomSheetFragment
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.view.ActionMoreView
import app.record.ShareSelectionListener as OnShareTypeSelected

class ShareTypeMenuDialog : BaseBottomSheetFragment() {
  private val layoutResId: Int = R.layout.fragment_action_more

  /**
   * Set in onAttach; the dialog must be hosted by a parent fragment that implements the listener,
   * or the cast there throws.
   */
  private var listener: OnShareTypeSelected? = null

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val actionMoreView = requireView().findViewById<ActionMoreView>(R.id.actionMoreView)

    // A missing argument falls back to ShareType.ALL, whose ordinal then chooses the hidden items
    // below.
    val maxShareType = arguments?.getParcelable<ShareType>("max_share_type")
      ?: ShareType.ALL

    val hiddenItems = mutableListOf<Int>()
    // the listed menu items depend on the ordinal of the maximum allowed share type
    when (maxShareType.ordinal) {
      0 -> {
        hiddenItems.add(R.id.friends)
        hiddenItems.add(R.id.public_type)
      }
      2 -> {
        hiddenItems.add(R.id.public_type)
      }
    }
    actionMoreView.populateMenu(R.menu.share_type_menu, hiddenItems)
    // public_type maps to ALL, friends to FRIENDS and private_type to DIRECT; an unknown id sends
    // nothing.
    actionMoreView.onMenuItemClickListener = { item ->
      when (item) {
        R.id.public_type -> {
          listener?.onShareTypeSelected(ShareType.ALL)
        }
        R.id.friends -> {
          listener?.onShareTypeSelected(ShareType.FRIENDS)
        }
        R.id.private_type -> {
          listener?.onShareTypeSelected(ShareType.DIRECT)
        }
      }
      this.dismiss()
    }
  }

  override fun getLayoutResId(): Int {
    return layoutResId
  }

  override fun isMatchParentHeight(): Boolean {
    return false
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = parentFragment as OnShareTypeSelected
  }
}
