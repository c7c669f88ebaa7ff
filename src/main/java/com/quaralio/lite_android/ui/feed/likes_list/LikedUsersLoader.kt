/*
 * Loads liked users into likesListModel.likedUsers, choosing the comment or event interactor by
 * likesType and querying it with id.
 */
package com.quaralio.lite_android.ui.feed.likes_list

import app.feed.likes.args.LikesListViewModelImpl

internal suspend fun LikesListViewModelImpl.loadLikedUsers() {
    with(likesListModel) {
        likedUsers.value = when (likesType) {
            LikesType.COMMENT -> getCommentLikesInteractor.getFeedList(id)
            LikesType.EVENT -> getEventLikesInteractor.getFeedNominations(id)
        }
    }
}
