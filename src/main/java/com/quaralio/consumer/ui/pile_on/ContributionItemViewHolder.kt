/*
 * Binds a contribution item into a grid cell. A full bind shows the gold price as a plural label
 * and loads the image. A partial bind shows or hides a progress bar, and showing it also starts an
 * inflated animator on the bar. Clicks report the item key through onItemClicked. The animator's
 * listener receives this holder, which exposes the current animator and onAnimationEnded.
 */
package com.quaralio.consumer.ui.pile_on

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Countable
import app.common.context
import app.media.gone
import app.media.visible
import app.common.onItemClick
import app.zenrofen.ui.ContributionAnimationListener
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.pile_on.view.BackgroundProgressBar

class ContributionItemViewHolder(
  itemView: View,
  onItemClicked: (key: Int) -> Unit,
  val onAnimationEnded: (key: Int) -> Unit,
) : ContainerViewHolder(itemView) {

  /**
   * Holds the animator from the latest true payload so a later one can cancel it. It is null until
   * the first true payload.
   */
  var animator: Animator? = null

  init {
    onItemClick(itemView) {
      onItemClicked(it)
    }
  }

  fun bind(item: ContributionItem, payloads: List<Any?>) {
    // With any payload present, the text and image are left as they are. Only the first payload is
    // acted on, and only if it is a Boolean.
    if (payloads.isNotEmpty()) {
      // A Boolean payload shows and animates the progress bar, or hides it.
      (payloads.firstOrNull() as? Boolean)?.let { payload ->
        if (payload) {
          itemView.findViewById<BackgroundProgressBar>(R.id.progressBar).visible()
          // The old animator is stopped before a new one starts driving the same bar.
          animator?.cancel()
          animator = AnimatorInflater.loadAnimator(context, R.animator.contribution_item).apply {
            setTarget(itemView.findViewById<BackgroundProgressBar>(R.id.progressBar))
            addListener(ContributionAnimationListener(this@ContributionItemViewHolder))
            start()
          }
        } else {
          itemView.findViewById<BackgroundProgressBar>(R.id.progressBar).gone()
        }
      }
    } else {
      // goldPrice is both the plural quantity and the format argument, so a value of 1 selects the
      // "one" form and 5 the "other" form.
      itemView.findViewById<TextView>(R.id.tvName).text = context.resources.getQuantityString(R.plurals.pile_on_contrib_item_value, item.goldPrice, item.goldPrice)
      itemView.findViewById<ImageView>(R.id.ivIcon).load(item.imageUrl)
    }
  }

  companion object : Countable {
    override fun getCount(): Int = R.layout.item_pile_on_contribution
  }
}
