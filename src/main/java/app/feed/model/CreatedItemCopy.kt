package app.feed.model

// Kotlin's copy(...) for the created feed items, which are Java classes: the upload's progress, and
// whether the item shows as loading while it is sent, which the feed calls isSaving and the upload's
// error handler isHidden.
fun CreatedPost.copy(loadingProgress: Int = this.loadingProgress, isSaving: Boolean = loading, isHidden: Boolean = isSaving) = CreatedPost(
    id, message, userFullName, profileImageUrl, mentionsInput, mentions, createdTime, loadingProgress, isHidden,
    galleryItems, newPost, messageInput, locationName, lat, lng, employees, editable
)

fun CreatedNomination.copy(loadingProgress: Int = this.loadingProgress, isSaving: Boolean = isLoading, isHidden: Boolean = isSaving) = CreatedNomination(
    id, message, userFullName, profileImageUrl, mentionsInput, mentions, createdTime, loadingProgress, isHidden,
    galleryItems, newPost, guaranteedSurprise, subCategoryIds, prizeValue, video, employees
)

fun CreatedReaction.copy(loadingProgress: Int = this.loadingProgress, isSaving: Boolean = loading, isHidden: Boolean = isSaving) = CreatedReaction(
    id, message, userFullName, profileImageUrl, mentionsInput, mentions, createdTime, loadingProgress, isHidden,
    galleryItems, newPost, subCategories, name, parentType, parentId
)
