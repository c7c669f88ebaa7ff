/*
 * Koin wiring for the comments-list screen: the view model takes caller-supplied sheet arguments
 * plus container dependencies. The four comment and reply types it may request are bound as
 * factories, so each lookup builds a fresh implementation.
 */
package com.quaralio.lite_android.di

import app.feed.usecase.CommentCreator
import app.feed.usecase.MentionResolver
import app.feed.usecase.ReplyCreator
import app.feed.usecase.ReplyPoster
import app.feed.commentsheet.CommentsListBottomSheetArgs
import com.quaralio.lite_android.interactors.feed.CreateAttachmentCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyCommentInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateDummyReplyInteractorImpl
import com.quaralio.lite_android.interactors.feed.CreateEventCommentInteractorImpl
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commentsListModule = module {
    // Only the comment item nested in the sheet arguments reaches the view model, and the other
    // fourteen arguments are resolved by type.
    viewModel { (params: CommentsListBottomSheetArgs) ->
        CommentsListViewModel(params.params.commentItem,
            get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // A factory builds a new instance on every get(), so none of these keep state between the
    // screens that use them.
    factory<ReplyPoster> { CreateEventCommentInteractorImpl(get(), get(), get()) }
    factory<MentionResolver> { CreateAttachmentCommentInteractorImpl(get(), get()) }
    factory<CommentCreator> { CreateDummyCommentInteractorImpl(get(), get()) }
    factory<ReplyCreator> { CreateDummyReplyInteractorImpl(get(), get()) }
}
