/*
 * Converts the server's feed, comment, like, prize, goal and surprise responses into the lite
 * app's models, and turns created posts and reactions back into request bodies. Small mappers for
 * mentions, attachments, authors and subcategories feed the larger ones. toFeedEvent builds the
 * author, hashtags and message once, then picks the event class from the parent type and, for
 * reactions, from the type of the thing reacted to. Most null fields get neutral defaults rather
 * than failing, but toFeedEvent throws for an event with no parent or parent type, or a reaction
 * to an unsupported target. The functions share no state and can be called in any order.
 */
package app

import api.request.CreateReactionRequest
import api.request.FileDataDto
import api.request.NominationAttachmentDto
import api.request.PostAttachmentDto
import api.request.PostRequest
import api.request.VideoData
import app.data.response.AuthorDto
import app.data.response.CommentResponse
import app.data.response.FeedAttachmentDto
import app.data.response.FeedCommentReplyResponse
import app.data.response.GoalResponse
import app.data.response.MentionDto
import app.data.response.ParentDto
import app.data.response.SubCategoryDto
import app.data.response.UserLikedResponse
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import app.feed.model.PostAttachment
import app.surprise.winner.WinnerSurpriseBox
import app.feed.model.UserLiked
import app.goal.model.Goal
import app.goal.model.SystemGoal
import app.raltarix.StickerMapperKt
import app.shared.core.data.mapper.toStickerStreaks
import app.sticker.response.PrizeResponse
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.io.enums.FeedParentType
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.io.model.feed.Author
import com.quaralio.lite_android.io.model.feed.AuthorType
import com.quaralio.lite_android.io.model.feed.Candidate
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedAttachmentPrize
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventNominationReaction
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedEventSubcategoryReaction
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Hashtag
import com.quaralio.lite_android.io.model.feed.LocationSafe
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.feed.MentionableType
import com.quaralio.lite_android.io.model.feed.ParentNomination
import com.quaralio.lite_android.io.model.feed.ParentNominationReaction
import com.quaralio.lite_android.io.model.feed.ParentPost
import com.quaralio.lite_android.io.model.feed.ParentPrize
import com.quaralio.lite_android.io.model.feed.ParentSubcategoryReaction
import com.quaralio.lite_android.io.model.feed.PrizeCategorySafe
import com.quaralio.lite_android.io.model.feed.PrizeMedia
import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRateState
import com.quaralio.lite_android.io.model.feed.ReactionNominationParent
import com.quaralio.lite_android.io.model.feed.ReactionSubCategoryParent
import com.quaralio.lite_android.io.model.feed.StickerSafe
import com.quaralio.lite_android.io.model.feed.SubCategory
import com.quaralio.lite_android.io.response.FeedEventResponse
import com.quaralio.lite_android.io.response.sticker_chest.PrizeType
import d.a.a.z.e.surprise.WinnerSurpriseBoxResponse

// The server's feed objects as the lite screens show them. Times arrive in epoch seconds and are
// kept in milliseconds; absent texts become empty and absent counts zero.

fun MentionDto.toMention() = Mention(
    id ?: 0, mentionableId ?: 0,
    MentionableType.values().firstOrNull { it.name.equals(mentionableType, ignoreCase = true) } ?: MentionableType.POST,
    position ?: 0, userFullName.orEmpty(), userId ?: 0, userSlug.orEmpty()
)

/**
 * Wraps the text and its mentions into one message, so a null body becomes an empty message and
 * null mentions an empty list; each mention goes through toMention, where an unknown mentionable
 * type falls back to POST.
 */
private fun message(text: String?, mentions: List<MentionDto>?) =
    FeedMessage.MentionableMessage(text.orEmpty(), mentions.orEmpty().map { it.toMention() })

/**
 * The mentions are mapped twice, once inside the message and once as the comment's own list, so
 * both hold equal values. A missing createdAt gives 0, and 90 seconds becomes 90000 milliseconds.
 */
fun CommentResponse.toFeedComment() = FeedComment(
    message(body, mentions), commentableId ?: 0, commentableType.orEmpty(), (createdAt ?: 0) * 1000, id ?: 0,
    liked ?: false, likesCount ?: 0, mentions.orEmpty().map { it.toMention() }, repliesCount ?: 0,
    (updatedAt ?: 0) * 1000, userCompanyDomain.orEmpty(), userFullName.orEmpty(), userId ?: 0, userProfileImageUrl.orEmpty()
)

/**
 * Unlike a comment, a reply takes its id first and carries no replies count.
 */
fun FeedCommentReplyResponse.toCommentReply() = CommentReply(
    id ?: 0, message(body, mentions), commentableId ?: 0, commentableType.orEmpty(), (createdAt ?: 0) * 1000,
    liked ?: false, likesCount ?: 0, mentions.orEmpty().map { it.toMention() }, (updatedAt ?: 0) * 1000,
    userCompanyDomain.orEmpty(), userFullName.orEmpty(), userId ?: 0, userProfileImageUrl.orEmpty()
)

/**
 * Multiplies by a Long, so the time is computed in Long arithmetic, e.g. 90 seconds gives 90000L.
 */
fun UserLikedResponse.toUserLiked() = UserLiked(
    (createdAt ?: 0) * 1000L, userFullName.orEmpty(), userId ?: 0, userPosition.orEmpty(), userProfileImageUrl.orEmpty()
)

/**
 * The same id serves both the feed attachment and its inner Attachment. File and thumbnail URLs
 * become empty when absent, but the stream, optimized and gif URLs pass through as they are,
 * possibly null. A missing resource type is taken as a photo.
 */
fun FeedAttachmentDto.toFeedAttachment() = FeedAttachment(
    id ?: 0, commentsCount ?: 0,
    Attachment(id ?: 0, fileUrl.orEmpty(), fileThumbnailUrl.orEmpty(), streamUrl, optimizedUrl, gifUrl),
    liked ?: false, likesCount ?: 0, resourceType ?: GridContentType.PHOTO, fileId.orEmpty()
)

/**
 * The prize variant turns every URL and the status into an empty string when absent, instead of
 * leaving any of them null.
 */
private fun FeedAttachmentDto.toFeedAttachmentPrize() = FeedAttachmentPrize(
    id ?: 0, commentsCount ?: 0, fileUrl.orEmpty(), fileThumbnailUrl.orEmpty(), liked ?: false, likesCount ?: 0,
    resourceType ?: GridContentType.PHOTO, fileId.orEmpty(), gifUrl.orEmpty(), optimizedUrl.orEmpty(),
    status.orEmpty(), streamUrl.orEmpty()
)

/**
 * Works on a nullable receiver, so an event without an author still gets an Author, with id 0 and
 * empty names.
 */
private fun AuthorDto?.toAuthor() = Author(
    this?.id ?: 0, this?.companyDomain.orEmpty(), this?.fullName.orEmpty(), this?.profileImageUrl.orEmpty(),
    this?.teamId ?: 0, this?.teamName.orEmpty()
)

/**
 * Missing subcategory fields become 0 or empty strings, so a subcategory is never dropped for lack
 * of data.
 */
private fun SubCategoryDto.toSubCategory() =
    SubCategory(id ?: 0, backgroundColor.orEmpty(), iconImageUrl.orEmpty(), name.orEmpty(), status.orEmpty())

/**
 * A candidate without an active flag counts as inactive. The attachment stays null when the
 * nomination has none.
 */
fun ParentDto.toParentNomination() = ParentNomination(
    id ?: 0,
    candidates.orEmpty().map { Candidate(it.id ?: 0, it.fullName.orEmpty(), it.profileImageUrl.orEmpty(), it.active ?: false) },
    mentions.orEmpty().map { it.toMention() }, message.orEmpty(), nominatorFullName.orEmpty(), nominatorId ?: 0,
    nominatorProfileImageUrl.orEmpty(), subCategories.orEmpty().map { it.toSubCategory() },
    nominationAttachment?.toFeedAttachment()
)

/**
 * The author type is always USER, whatever the response says. Latitude and longitude are kept as
 * strings and become empty when absent.
 */
fun ParentDto.toParentPost() = ParentPost(
    id ?: 0, address.orEmpty(), attachments.orEmpty().map { it.toFeedAttachment() }, authorId.orEmpty(), AuthorType.USER,
    city.orEmpty(), country.orEmpty(), latitude.orEmpty(), longitude.orEmpty(), mentions.orEmpty().map { it.toMention() },
    message.orEmpty()
)

/**
 * Prize media without an attachment are dropped, not defaulted. A missing sticker still yields a
 * StickerSafe with id 0 and empty texts, its id widened to Long.
 */
private fun ParentDto.toParentPrize() = ParentPrize(
    id ?: 0, name.orEmpty(), premium ?: false,
    prizesMedia.orEmpty().mapNotNull { media -> media.attachment?.let { PrizeMedia(media.id ?: 0, it.toFeedAttachmentPrize(), media.position ?: 0) } },
    StickerSafe(sticker?.id?.toLong() ?: 0, sticker?.description.orEmpty(), sticker?.imageUrl.orEmpty(), sticker?.name.orEmpty())
)

/**
 * A feed event as its parent type shows it; [userId] is the signed-in user, who may edit the
 * posts, nominations and reactions they wrote. A reaction to something other than a nomination or
 * a subcategory, or an event without a known parent, throws.
 */
fun FeedEventResponse.toFeedEvent(userId: Long): FeedEvent {
    // Reads the response's own id, which may be null, because the local id is declared further
    // down.
    val parent = parent ?: throw IllegalStateException("Feed event $id has no parent")
    // From here on, author is the mapped Author, which shadows the response's field of the same
    // name.
    val author = author.toAuthor()
    val hashtags = hashtags.orEmpty().map { Hashtag(it.id ?: 0, it.eventsCount ?: 0, it.name.orEmpty()) }
    // The message is null when the parent has no text, not an empty message as message() alone
    // would give.
    val feedMessage = parent.message?.let { message(it, parent.mentions) }
    // Editability compares the author id, which is 0 when there is no author, with the signed-in
    // user's id.
    val editable = author.id == userId
    // Later exceptions use this local id, so an event without an id is reported as event 0.
    val id = id ?: 0
    val type = authorType.orEmpty()
    val comments = commentsCount ?: 0
    val created = (createdAt ?: 0) * 1000
    val liked = liked ?: false
    val likes = likesCount ?: 0
    val shared = sharedCount ?: 0
    val updated = (updatedAt ?: 0) * 1000
    // With no else branch, this when must cover every FeedParentType value as well as null.
    return when (parentType) {
        // The event repeats its parent type as an explicit argument rather than deriving it.
        FeedParentType.NOMINATION -> FeedEventNomination(id, author, type, comments, created, hashtags, liked, likes, shared,
            updated, parent.toParentNomination(), FeedParentType.NOMINATION, feedMessage, editable)
        // Posts keep their attachments, location and mentions through toParentPost.
        FeedParentType.POST -> FeedEventPost(id, author, type, comments, created, hashtags, liked, likes, shared, updated,
            parent.toParentPost(), FeedParentType.POST, feedMessage, editable)
        // No editable flag is passed for prizes, unlike every other branch.
        FeedParentType.PRIZE -> FeedEventPrize(id, author, type, comments, created, hashtags, liked, likes, shared, updated,
            parent.toParentPrize(), FeedParentType.PRIZE, feedMessage)
        // The reaction's own attachments are mapped once here and shared by both reaction kinds
        // below.
        FeedParentType.REACTION -> {
            val attachments = parent.attachments.orEmpty().map { it.toFeedAttachment() }
            // The thing reacted to may be absent, in which case its id becomes 0 and its
            // subcategories or name become empty.
            val reacted = parent.reactionParent
            // A second choice is made on the parent's own type: NOMINATION and MISSION are
            // supported, and any other value, null included, throws.
            when (val reactionType = parent.parentType) {
                ReactionParentType.NOMINATION -> FeedEventNominationReaction(id, author, type, comments, created, hashtags,
                    liked, likes, shared, updated,
                    ParentNominationReaction(parent.id ?: 0, attachments, reactionType,
                        ReactionNominationParent(reacted?.id ?: 0, reacted?.subCategories.orEmpty().map { it.toSubCategory() })),
                    FeedParentType.REACTION, feedMessage, editable)
                // A reaction to a MISSION becomes a subcategory reaction that keeps only the
                // target's id and name.
                ReactionParentType.MISSION -> FeedEventSubcategoryReaction(id, author, type, comments, created, hashtags,
                    liked, likes, shared, updated,
                    ParentSubcategoryReaction(parent.id ?: 0, attachments, reactionType,
                        ReactionSubCategoryParent(reacted?.id ?: 0, reacted?.name.orEmpty())),
                    FeedParentType.REACTION, feedMessage, editable)
                else -> throw IllegalStateException("Feed event $id reacts to $reactionType")
            }
        }
        // An event with a parent but no parent type cannot be shown and is rejected here.
        null -> throw IllegalStateException("Feed event $id has no parent type")
    }
}

/** A prize waiting for the user's review, not yet rated. */
fun PrizeResponse.toPrizeRate() = PrizeRate(
    id ?: 0, active ?: false, description.orEmpty(), illustrationImageUrl.orEmpty(), imageUrl.orEmpty(),
    locations.orEmpty().map {
        // Every location field is kept as a string, and an absent one becomes empty.
        LocationSafe(it.id ?: 0, it.address.orEmpty(), it.city.orEmpty(), it.countryCode.orEmpty(), it.latitude.orEmpty(),
            it.longitude.orEmpty(), it.name.orEmpty(), it.postalCode.orEmpty(), it.stateCode.orEmpty())
    },
    merchant.orEmpty(), merchantImageUrl.orEmpty(), name.orEmpty(), premium ?: false,
    PrizeCategorySafe(prizesCategory?.id ?: 0, prizesCategory?.name.orEmpty()),
    prizesMedia.orEmpty().mapNotNull { media ->
        media.attachment?.let {
            // Fully qualified because this PrizeMedia clashes in name with the feed's imported
            // PrizeMedia. Media without an attachment are dropped. The media id, position and
            // attachment id pass through without defaults, unlike the feed's prize mapping. Each
            // mapped prize starts in the DEFAULT rate state.
            com.quaralio.lite_android.io.model.sticker_chest.PrizeMedia(media.id,
                Attachment(it.id, it.fileUrl.orEmpty(), it.fileThumbnailUrl.orEmpty(), it.streamUrl, it.optimizedUrl, it.gifUrl),
                media.position)
        }
    },
    rating ?: 0f, recent ?: false, reviewsCount ?: 0, trending ?: false, type ?: PrizeType.DEFINED, value ?: 0f,
    StickerSafe(sticker?.id ?: 0, sticker?.description.orEmpty(), sticker?.imageUrl.orEmpty(), sticker?.name.orEmpty()),
    PrizeRateState.DEFAULT, null
)

/** The user's own goal with its fulfillments so far; strategic when it has no frequency bound. */
fun GoalResponse.toGoal() = Goal(
    id ?: 0, frequency, fulfillable, fulfilled, share ?: false, buildFulfillments(), subCategoryIconImageUrl,
    subCategoryName, userId, subCategoryId ?: 0, false, nextFulfillAt ?: 0, 1024
)

/** A goal every user of the company has, such as signing in each day. */
fun GoalResponse.toSystemGoal() = SystemGoal(
    id ?: 0, frequency, fulfillable, fulfilled, share ?: false, subCategoryIconImageUrl, subCategoryName, userId,
    missionType, description
)

/** The post as the server takes it, with the files uploaded for it. */
fun CreatedPost.toPostRequest(attachments: List<PostAttachment>) = PostRequest(
    locationName, attachments.map { PostAttachmentDto(FileDataDto(it.fileData.id)) }, lng, lat, mentions, message.toString()
)

/** A reaction to its parent, with the uploaded video when there is one. */
fun CreatedReaction.toCreateReactionRequest(attachment: PostAttachment?) = CreateReactionRequest(
    attachment?.let { NominationAttachmentDto(VideoData(it.fileData.id)) }, parentType, parentId
)

/** A surprise day's winner with the sticker they won and their streak. */
fun WinnerSurpriseBoxResponse.toWinnerSurpriseBox() = WinnerSurpriseBox(
    id, createdAt, candidateFullName, candidateProfileImageUrl, candidateId, nominatorFullName, nominatorId, nominatorAvatar,
    subCategoryName, usersSticker?.let { StickerMapperKt.toSticker(it) }, stickersStreak?.toStickerStreaks()
)
