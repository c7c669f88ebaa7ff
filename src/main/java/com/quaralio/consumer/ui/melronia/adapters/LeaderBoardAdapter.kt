/*
 * Shows leaderboard entries in a RecyclerView, each row a LeaderBoardView with a rank badge, a
 * preview image, counters and a reaction animation. setList diffs the current and new lists in a
 * coroutine on the adapter's own SupervisorJob, then swaps the list and dispatches the updates.
 * DiffCallback tags each changed row with a payload string, and onBindViewHolder uses that string
 * to choose between a full bind and a reactions-only refresh. Row clicks and the view's listener
 * both report to the PageCallback passed in, and detaching from the RecyclerView cancels any diff
 * still running.
 */
package com.quaralio.consumer.ui.melronia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feature.common.ListDiffCallback
import app.common.loadGif
import app.common.mainContext as mainCoroutineContext
import app.media.getDrawable
import app.common.onItemClick
import app.common.runOnMain
import app.ui.drawing.PageCallback
import coil.imageLoader
import coil.request.ImageRequest
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import com.quaralio.consumer.ui.view.melronia.LeaderBoardView
import com.quaralio.consumer.ui.view.melronia.LeaderSurpriseInfoView
import com.quaralio.consumer.ui.view.melronia.LeaderSurprisePreview
import com.quaralio.consumer.ui.view.melronia.RankDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LeaderBoardAdapter(val listener: PageCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    companion object {
        /**
         * One item callback serves every setList diff; it holds no state of its own.
         */
        val DIFF_CALLBACK = DiffCallback()
    }

    /**
     * Current rows, assigned only inside setList together with the update dispatch and read by
     * position for binding and clicks.
     */
    private var items: List<LeaderBoardFeedInstance> = listOf()

    /**
     * Parent of every coroutine that setList launches; because it is a SupervisorJob, a failed
     * diff does not cancel it, so later setList calls can still launch.
     */
    private val scope = SupervisorJob()

    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = mainCoroutineContext(scope)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // cancelChildren stops pending diffs but leaves the parent job active, so the adapter can
        // be attached again and still accept setList.
        scope.cancelChildren()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeaderBoardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_leader_board, parent, false) as LeaderBoardView
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as LeaderBoardViewHolder
        val item = items[position]
        // PAYLOAD is checked first, so when both strings are in the merged payload list the full
        // bind wins; an empty list falls through to super, which binds fully through the
        // two-argument overload.
        when {
            payloads.contains("PAYLOAD") -> holder.bind(item)
            // Only the reaction related parts of the item are refreshed
            payloads.contains("REACTIONS") -> {
                with(holder.view) {
                    bindCounters(item)
                    // The reactions path sets latestComment, while the full bind sets surpriseInfo
                    // on the same view.
                    findViewById<LeaderSurpriseInfoView>(R.id.surpriseInfoView).latestComment = item
                    animateReaction(item)
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LeaderBoardViewHolder
        holder.bind(items[position])
    }

    inner class LeaderBoardViewHolder(val view: LeaderBoardView) : RecyclerView.ViewHolder(view) {

        init {
            view.listener = listener

            // The listener is set once per holder and looks the item up at click time, so it
            // follows the list after setList swaps items.
            onItemClick(view) { adapterPosition ->
                listener.onSelected(items[adapterPosition].id)
            }
        }

        fun bind(leaderBoardFeedInstance: LeaderBoardFeedInstance) {
            view.feedInstance = leaderBoardFeedInstance
            view.findViewById<LeaderSurprisePreview>(R.id.leaderSurprisePreview).run {

                findViewById<AppCompatImageView>(R.id.leaderRankIv).apply {
                    setImageDrawable(
                            when {
                                leaderBoardFeedInstance.rank == 1 -> {
                                    getDrawable(R.drawable.ic_first_place)
                                }
                                else -> {
                                    RankDrawable(this.context, leaderBoardFeedInstance.rank, 0f)
                                }
                            }
                    )
                }

                val gifUrl = leaderBoardFeedInstance.attachment.fileGifUrl
                val attachment = leaderBoardFeedInstance.attachment
                findViewById<AppCompatImageView>(R.id.surprisePreviewIv).apply {
                    // A non-null GIF URL wins; only without it is the thumbnail URL loaded through
                    // Coil, which fetches it asynchronously and sets the result on this image
                    // view.
                    if (gifUrl != null) {
                        loadGif(gifUrl)
                    } else {
                        val url = attachment.fileThumbnailUrl
                        val imageLoader = context.imageLoader
                        val request = ImageRequest.Builder(context)
                                .data(url)
                                .target(this@apply)
                                .build()
                        imageLoader.enqueue(request)
                    }
                }
            }

            // Counters and the reaction animation run on every full bind as well as on the
            // REACTIONS path.
            view.bindCounters(leaderBoardFeedInstance)
            view.findViewById<LeaderSurpriseInfoView>(R.id.surpriseInfoView).surpriseInfo = leaderBoardFeedInstance
            view.animateReaction(leaderBoardFeedInstance)
        }
    }

    fun setList(newList: List<LeaderBoardFeedInstance>) {
        // The diff is computed in the adapter scope; the new items and the diff result are applied together
        job = launch {
            // The old list and its size are read inside the coroutine, so the diff starts from
            // items as they are when the coroutine runs.
            val diffCallback = ListDiffCallback(
                    items,
                    newList,
                    DIFF_CALLBACK,
                    items.size,
                    newList.size
            )

            // Passing true lets DiffUtil detect moved rows, so a rank change can appear as a move
            // rather than a removal plus an insertion.
            val diffResult = DiffUtil.calculateDiff(diffCallback, true)
            runOnMain {
                // Swapping items in the same block as the dispatch keeps getItemCount in step with
                // the notified changes, so RecyclerView never sees a count that disagrees with
                // them.
                items = newList
                diffResult.dispatchUpdatesTo(this@LeaderBoardAdapter)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LeaderBoardFeedInstance>() {
        override fun areItemsTheSame(oldItem: LeaderBoardFeedInstance, newItem: LeaderBoardFeedInstance): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LeaderBoardFeedInstance, newItem: LeaderBoardFeedInstance): Boolean {
            // Relies on LeaderBoardFeedInstance's equals, so any field it compares marks the row
            // as changed.
            return oldItem == newItem
        }

        /**
         * Same id with a changed score but an unchanged rank gives REACTIONS, e.g. score 10 to 12
         * at rank 3; if the rank also moves, say from 3 to 2, or the score is unchanged, it gives
         * PAYLOAD for a full bind. Different ids give null.
         */
        override fun getChangePayload(oldItem: LeaderBoardFeedInstance, newItem: LeaderBoardFeedInstance): Any? {
            return if (areItemsTheSame(oldItem, newItem)) {
                when {
                    oldItem.score != newItem.score && oldItem.rank == newItem.rank -> {
                        "REACTIONS"
                    }
                    else -> "PAYLOAD"
                }
            } else {
                null
            }
        }
    }

}
