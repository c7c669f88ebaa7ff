/*
 * Connects a comment web service to a local comment database. Each suspend method runs its work
 * through runOnMain, calls the service, then writes or deletes rows through the comment DAO so
 * that stored comments follow the server. Loading a page first fetches the first page of replies
 * for every comment that has any, all at once, and then stores the page's comments and their feed
 * links. totalPages and sortMode are mutable state that callers can read, and the database and DAO
 * are opened lazily on first use.
 */
package com.quaralio.consumer.ui.video.comments

import app.common.runOnMain
import com.quaralio.consumer.io.model.MentionModel
import app.database.DatabaseHolder
import app.database.dao.CommentDao
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ReactionEvent
import app.model.request.CreateCommentRequestBody
import app.net.api.CommentApi
import d.a.b.a.a.comments.CommentsCounter
import d.a.b.a.a.comments.FeedInstanceWithComment
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.database.SurpriseDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.flow

class CommentsDataSource(
    private val service: CommentApi,
    private val dbManager: DatabaseHolder
) {
    /**
     * Stays null until loadComments gets a successful response; a missing Total-Pages header also
     * sets it back to null.
     */
    var totalPages: Int? = null
    private val db: SurpriseDatabase by lazy { dbManager.database }
    val commentDao: CommentDao by lazy { db.commentsDao() }
    val actionLiveData = ActionLiveData()
    var sortMode: Int = 1
    val commentType: Int = 1

    suspend fun addComment(feedInstanceId: Int, text: String, mentions: List<MentionModel>, isCreator: Boolean) {
        runOnMain {
            // The !! throws if the service returns null, and nothing here catches it, so the
            // caller gets the exception.
            val comment = service.createComment(feedInstanceId, CreateCommentRequestBody(text, mentions))!!
            if (isCreator) AnalyticsTracker.trackEvent(
                ReactionEvent(
                    feedInstanceId,
                    comment.id.toString(), false
                )
            )
            actionLiveData.from {
                commentDao.insertCommentReturningId(comment)
                // Links the new comment to its feed instance, as loadComments does for every
                // comment it loads.
                commentDao.insertVoteReturningId(FeedInstanceWithComment(feedInstanceId, comment.id))
                commentDao.deleteCommentsFor(feedInstanceId)
            }
        }
    }

    suspend fun addReply(
        refCommentId: Int, text: String, mentions: List<MentionModel>,
        commentsDao: Int
    ) {
        runOnMain {
            val comment = service.createReply(refCommentId, CreateCommentRequestBody(text, mentions))!!
            commentDao.insertCommentReturningId(comment)
            commentDao.deleteCommentRange(1, refCommentId)
            commentDao.deleteCommentsFor(commentsDao)
        }
    }

    /**
     * Returns whatever the service call returns, passed back through runOnMain.
     */
    suspend fun deleteCommentById(commentId: Int) = runOnMain {
        service.deleteComment(commentId)
    }

    suspend fun deleteCommentByIdFromDb(commentId: Int) {
        runOnMain {
            commentDao.deleteComment(commentId)
        }
    }

    /**
     * Emits nothing: each collection of this flow only clears all stored comments.
     */
    fun getCommentsFlow() = flow<Unit> {
        commentDao.clearComments()
    }

    suspend fun likeComment(comment: Comment) {
        runOnMain {
            try {
                // Any failure, including a null result hitting !!, is printed and dropped, so the
                // stored comment stays unchanged.
                val likedComment = service.likeComment(comment.id)!!
                commentDao.updateComment(likedComment)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    suspend fun loadComments(feedInstanceId: Int, page: Int) {
        runOnMain {
            try {
                val resp = service.getFeedInstanceComments(feedInstanceId, page)
                // A non-success response returns early and leaves totalPages and the stored rows
                // untouched.
                if (!resp.isSuccessful) return@runOnMain
                totalPages = resp.headers()["Total-Pages"]?.toInt()
                val data = resp.body() ?: return@runOnMain
                // Replies of commented items are fetched in parallel before storing the page
                data.filter { it.repliesCount > 0 }.map {
                    async {
                        loadReplies(it.id, 1)
                    }
                }.awaitAll()
                val votes = data.map { FeedInstanceWithComment(feedInstanceId, it.id) }
                commentDao.insertComments(data)
                commentDao.insertVoteList(votes)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    suspend fun loadReplies(commentsId: Int, page: Int) {
        runOnMain {
            try {
                // Asks for up to 100 replies per page, and orEmpty turns a null result into an
                // empty insert.
                val replies = service.getCommentReplies(commentsId, page, 100).orEmpty()
                commentDao.insertComments(replies)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    suspend fun setCommentCounter(feedInstanceId: Int, commentsCounter: Int) {
        runOnMain {
            commentDao.insertPending(CommentsCounter(feedInstanceId, commentsCounter))
        }
    }

    suspend fun updateCommentRepliesCount(commentId: Int, parentId: Int) {
        runOnMain {
            // With no parent, the parentId row's status is set to the comment's repliesCount plus
            // one, e.g. 4 gives 5; otherwise the parent's stored repliesCount drops by one, e.g. 5
            // to 4.
            val id: Int? = commentDao.getComment(commentId).parentCommentId
            if (id == null) {
                val comment = commentDao.getComment(commentId)
                commentDao.setCommentStatus(parentId, comment.repliesCount + 1)
            } else {
                val comment = commentDao.getComment(id)
                val editComment = comment.copy(repliesCount = comment.repliesCount - 1)
                editComment.mentions = comment.mentions
                commentDao.updateComment(editComment)
                commentDao.setCommentStatus(parentId, 1)
            }
        }
    }
}
