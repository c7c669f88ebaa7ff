package com.quaralio.lite_android.ui.feed.likes_list

/**
 * The when is an exhaustive expression, so each new LikesType needs a branch here.
 */
internal suspend fun LikesListViewModelImpl.loadLikedUsers() {
    with(likesListModel) {
        likedUsers.value = when (likesType) {
            LikesType.COMMENT -> commentLikesInteractor.getFeedList(id)
            LikesType.EVENT -> eventLikesInteractor.getFeedNominations(id)
        }
    }
}
