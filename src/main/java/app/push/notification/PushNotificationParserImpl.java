/*
 * Turns a push payload into a RemoteMessage2, either from a Firebase RemoteMessage's data map or
 * from the extras of a tapped notification Intent. Both methods map the notification_type key to a
 * message type the same way. Most types carry a numeric id read from event_id (review_id for
 * daily_review), three map to fixed singleton messages, and any other string becomes
 * UnspecifiedRemoteMessage. parseIntent also logs a click analytics event when the extras hold a
 * message id and preferences give a user id. Exceptions thrown during parsing, including missing
 * keys and non-numeric ids, come back as Result2.Error instead of escaping.
 */
package app.push.notification;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.event.AnalyticsLogger;

import app.animation.Result2;

import app.prefs.AppPreferences;

import app.prefs.PrefsUser;

import app.remotemessage.RemoteMessage2;

import com.google.firebase.messaging.RemoteMessage;

import com.quaralio.lite_android.analytics.PushNotificationClickedEvent;

import kotlin.coroutines.Continuation;

/**
 * Stateless apart from the preferences reference, so both methods can be called in any order and
 * any number of times.
 */
public final class PushNotificationParserImpl implements PushNotificationParser {

    /**
     * Read only by parseIntent, to find the current user's id for the click analytics event.
     */
    public final AppPreferences preferencesProvider;

    public PushNotificationParserImpl(AppPreferences preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Returns Result2.Success holding the parsed message, or Result2.Error wrapping whatever was
     * thrown. It never suspends.
     */
    @Override
    public Object parseRemoteMessage(RemoteMessage remoteMessage, Continuation<? super Result2<? extends RemoteMessage2>> continuation) {
        Object parsed;
        try {
            // A payload with no notification_type key fails here with IllegalArgumentException,
            // which the catch below turns into Result2.Error.
            Object typeValue = remoteMessage.getData().get("notification_type");
            if (typeValue == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            String notificationType = (String) typeValue;
            // Picks a branch by the string's hash and then confirms with equals. A different
            // string that happens to share one of these hashes fails the equals check and still
            // ends up as UnspecifiedRemoteMessage.
            switch (notificationType.hashCode()) {
                case -2113290616:
                    if (notificationType.equals("surprise_day_started")) {
                        // This type needs no id, so no further keys are read and the shared
                        // singleton is returned.
                        parsed = RemoteMessage2.NoOpRemoteMessage.INSTANCE;
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -1372080066:
                    if (notificationType.equals("daily_review")) {
                        // Only daily_review reads review_id. Every other id-carrying type reads
                        // event_id, so a daily_review payload that only has event_id fails.
                        String reviewIdText = (String) remoteMessage.getData().get("review_id");
                        // parseLong throws NumberFormatException for text such as "abc", an empty
                        // string, or "9223372036854775808" (one past Long.MAX_VALUE). The catch
                        // reports that as an error. For example, "42" yields 42L.
                        Long reviewId = reviewIdText == null ? null : Long.valueOf(Long.parseLong(reviewIdText));
                        // Reached only when review_id is absent. A present value either parses or
                        // has already thrown.
                        if (reviewId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        // The parsed id is passed to the message as a primitive long.
                        parsed = new RemoteMessage2.DailyReviewLiteRemoteMessage(reviewId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -673231565:
                    if (notificationType.equals("attachment_like")) {
                        // Like the remaining id-carrying branches, this one takes its id from
                        // event_id.
                        String attachmentLikeText = (String) remoteMessage.getData().get("event_id");
                        Long attachmentLikeId = attachmentLikeText == null ? null : Long.valueOf(Long.parseLong(attachmentLikeText));
                        // A missing event_id makes the whole parse an error rather than an
                        // UnspecifiedRemoteMessage.
                        if (attachmentLikeId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.AttachmentLikeLiteRemoteMessage(attachmentLikeId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -668224447:
                    if (notificationType.equals("surprise_box_approved")) {
                        // surprise_box_approved carries an id, while surprise_box_rejected further
                        // down maps to a singleton without reading one.
                        String boxApprovedText = (String) remoteMessage.getData().get("event_id");
                        Long boxApprovedId = boxApprovedText == null ? null : Long.valueOf(Long.parseLong(boxApprovedText));
                        if (boxApprovedId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.SurpriseBoxApprovedLiteRemoteMessage(boxApprovedId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -271879004:
                    if (notificationType.equals("nomination")) {
                        // A negative id such as "-5" parses to -5L and is accepted, because
                        // nothing checks the range.
                        String nominationText = (String) remoteMessage.getData().get("event_id");
                        Long nominationId = nominationText == null ? null : Long.valueOf(Long.parseLong(nominationText));
                        if (nominationId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.NominationLiteRemoteMessage(nominationId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 108401386:
                    if (notificationType.equals("reply")) {
                        // Reply ids follow the same event_id rule. Leading or trailing spaces make
                        // parseLong throw.
                        String replyText = (String) remoteMessage.getData().get("event_id");
                        Long replyId = replyText == null ? null : Long.valueOf(Long.parseLong(replyText));
                        if (replyId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.ReplyLiteRemoteMessage(replyId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 762438666:
                    if (notificationType.equals("comment_mention")) {
                        // Comment mentions and comment likes read the same event_id key and differ
                        // only in the message type built.
                        String commentMentionText = (String) remoteMessage.getData().get("event_id");
                        Long commentMentionId = commentMentionText == null ? null : Long.valueOf(Long.parseLong(commentMentionText));
                        if (commentMentionId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.CommentMentionLiteRemoteMessage(commentMentionId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 795385207:
                    if (notificationType.equals("comment_like")) {
                        // Any non-numeric text in event_id produces an error result instead of a
                        // comment-like message.
                        String commentLikeText = (String) remoteMessage.getData().get("event_id");
                        Long commentLikeId = commentLikeText == null ? null : Long.valueOf(Long.parseLong(commentLikeText));
                        if (commentLikeId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.CommentLikeLiteRemoteMessage(commentLikeId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 984122908:
                    if (notificationType.equals("event_like")) {
                        // Event like, mention and comment share the event_id key and the same null
                        // check.
                        String eventLikeText = (String) remoteMessage.getData().get("event_id");
                        Long eventLikeId = eventLikeText == null ? null : Long.valueOf(Long.parseLong(eventLikeText));
                        if (eventLikeId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.EventLikeLiteRemoteMessage(eventLikeId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1335098693:
                    if (notificationType.equals("event_mention")) {
                        // As in the other branches, a null event_id is turned into
                        // IllegalArgumentException so the caller gets Result2.Error.
                        String eventMentionText = (String) remoteMessage.getData().get("event_id");
                        Long eventMentionId = eventMentionText == null ? null : Long.valueOf(Long.parseLong(eventMentionText));
                        if (eventMentionId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.EventMentionLiteRemoteMessage(eventMentionId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1335152058:
                    if (notificationType.equals("event_comment")) {
                        // The id parsed here is passed straight to the message constructor without
                        // further checks.
                        String eventCommentText = (String) remoteMessage.getData().get("event_id");
                        Long eventCommentId = eventCommentText == null ? null : Long.valueOf(Long.parseLong(eventCommentText));
                        if (eventCommentId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.EventCommentLiteRemoteMessage(eventCommentId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1372062539:
                    if (notificationType.equals("surprise_day_reminder")) {
                        // surprise_day_reminder gives EmptyRemoteMessage, a different singleton
                        // from the NoOp used for surprise_day_started.
                        parsed = RemoteMessage2.EmptyRemoteMessage.INSTANCE;
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1833001480:
                    if (notificationType.equals("surprise_box_rejected")) {
                        // surprise_box_rejected gives SilentRemoteMessage and reads no id.
                        parsed = RemoteMessage2.SilentRemoteMessage.INSTANCE;
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 2032081731:
                    if (notificationType.equals("attachment_comment")) {
                        // attachment_comment shares event_id with attachment_like but builds its
                        // own message type.
                        String attachmentCommentText = (String) remoteMessage.getData().get("event_id");
                        Long attachmentCommentId = attachmentCommentText == null ? null : Long.valueOf(Long.parseLong(attachmentCommentText));
                        if (attachmentCommentId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.AttachmentCommentLiteRemoteMessage(attachmentCommentId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                // A notification_type outside the recognised set is still a success, just an
                // unspecified one, so unknown types never produce errors.
                default:
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
            }
        } catch (Throwable th) {
            // Catches Throwable, not just Exception, so every failure inside the try, such as a
            // missing key or a bad number, becomes an error value.
            return new Result2.Error(th);
        }
        // Reached only when the switch assigned a message without throwing.
        return new Result2.Success(parsed);
    }

    /**
     * Same mapping as parseRemoteMessage, but reads from intent extras and first logs a
     * notification-clicked analytics event. Returns Result2.Success or Result2.Error and never
     * suspends.
     */
    @Override
    public Object parseIntent(Intent intent, Continuation<? super Result2<? extends RemoteMessage2>> continuation) {
        // Declared outside the try so the success return after the catch can use it.
        Object parsed;
        try {
            // A null environment leaves the user id null, which only skips analytics and does not
            // fail the parse.
            PrefsUser environment = this.preferencesProvider.getEnvironment();
            // Stays null unless a user id is found, and its null state decides whether the click
            // is logged.
            Long l = null;
            Long userId = environment == null ? null : environment.getUserId();
            // An intent with no extras fails here before anything is logged.
            Bundle extras = intent.getExtras();
            if (extras == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // The message id is required even though it is used only for analytics, so an intent
            // without google.message_id is an error even when notification_type is present.
            String messageId = extras.getString("google.message_id");
            if (messageId == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // Copies the id only when preferences supplied one.
            if (userId != null) {
                l = userId.longValue();
            }
            if (l != null) {
                // Logged before notification_type is read, so the click is recorded even if the
                // rest of the parse fails and returns an error.
                AnalyticsLogger.instance.logEvent(new PushNotificationClickedEvent(messageId, l.longValue(), PushNotificationClickedEvent.Action.LINK_CLICKED));
            }
            // Read after the analytics step. A missing value turns an already logged click into an
            // error result.
            String notificationType = extras.getString("notification_type");
            if (notificationType == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // Must stay in step with the switch in parseRemoteMessage. A type added to only one of
            // them makes taps and received messages disagree.
            switch (notificationType.hashCode()) {
                case -2113290616:
                    if (notificationType.equals("surprise_day_started")) {
                        // Same NoOp singleton as the data-map path, with no further extras read.
                        parsed = RemoteMessage2.NoOpRemoteMessage.INSTANCE;
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -1372080066:
                    if (notificationType.equals("daily_review")) {
                        // Bundle.getString returns null when the key is missing, and also for a
                        // non-string value such as a long put directly into the extras. The null
                        // check below rejects both.
                        String reviewIdText = extras.getString("review_id");
                        // For example, review_id "7" gives 7L. A value like "7.0" throws
                        // NumberFormatException and the result is an error.
                        Long reviewId = reviewIdText == null ? null : Long.valueOf(Long.parseLong(reviewIdText));
                        if (reviewId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.DailyReviewLiteRemoteMessage(reviewId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -673231565:
                    if (notificationType.equals("attachment_like")) {
                        // As in parseRemoteMessage, every id-carrying type except daily_review
                        // reads event_id.
                        String attachmentLikeText = extras.getString("event_id");
                        Long attachmentLikeId = attachmentLikeText == null ? null : Long.valueOf(Long.parseLong(attachmentLikeText));
                        if (attachmentLikeId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.AttachmentLikeLiteRemoteMessage(attachmentLikeId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -668224447:
                    if (notificationType.equals("surprise_box_approved")) {
                        // Identical to the data-map branch, but the text comes from intent extras.
                        String boxApprovedText = extras.getString("event_id");
                        Long boxApprovedId = boxApprovedText == null ? null : Long.valueOf(Long.parseLong(boxApprovedText));
                        if (boxApprovedId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.SurpriseBoxApprovedLiteRemoteMessage(boxApprovedId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case -271879004:
                    if (notificationType.equals("nomination")) {
                        // The nomination id must be a decimal long string, or the whole result is
                        // an error.
                        String nominationText = extras.getString("event_id");
                        Long nominationId = nominationText == null ? null : Long.valueOf(Long.parseLong(nominationText));
                        if (nominationId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.NominationLiteRemoteMessage(nominationId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 108401386:
                    if (notificationType.equals("reply")) {
                        // A missing event_id for a reply is reported as an error, not as an
                        // unspecified message.
                        String replyText = extras.getString("event_id");
                        Long replyId = replyText == null ? null : Long.valueOf(Long.parseLong(replyText));
                        if (replyId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.ReplyLiteRemoteMessage(replyId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 762438666:
                    if (notificationType.equals("comment_mention")) {
                        // Comment-mention ids are read from event_id exactly as on the data-map
                        // path.
                        String commentMentionText = extras.getString("event_id");
                        Long commentMentionId = commentMentionText == null ? null : Long.valueOf(Long.parseLong(commentMentionText));
                        if (commentMentionId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.CommentMentionLiteRemoteMessage(commentMentionId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 795385207:
                    if (notificationType.equals("comment_like")) {
                        // Non-numeric comment-like ids become Result2.Error through the catch
                        // below.
                        String commentLikeText = extras.getString("event_id");
                        Long commentLikeId = commentLikeText == null ? null : Long.valueOf(Long.parseLong(commentLikeText));
                        if (commentLikeId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.CommentLikeLiteRemoteMessage(commentLikeId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 984122908:
                    if (notificationType.equals("event_like")) {
                        // Event-like ids come from event_id and must parse as a long.
                        String eventLikeText = extras.getString("event_id");
                        Long eventLikeId = eventLikeText == null ? null : Long.valueOf(Long.parseLong(eventLikeText));
                        if (eventLikeId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.EventLikeLiteRemoteMessage(eventLikeId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1335098693:
                    if (notificationType.equals("event_mention")) {
                        // Event-mention ids follow the same parse and null-check rule as the other
                        // event_id types.
                        String eventMentionText = extras.getString("event_id");
                        Long eventMentionId = eventMentionText == null ? null : Long.valueOf(Long.parseLong(eventMentionText));
                        if (eventMentionId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.EventMentionLiteRemoteMessage(eventMentionId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1335152058:
                    if (notificationType.equals("event_comment")) {
                        // Event-comment ids are parsed from event_id in the same way.
                        String eventCommentText = extras.getString("event_id");
                        Long eventCommentId = eventCommentText == null ? null : Long.valueOf(Long.parseLong(eventCommentText));
                        if (eventCommentId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.EventCommentLiteRemoteMessage(eventCommentId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1372062539:
                    if (notificationType.equals("surprise_day_reminder")) {
                        // Empty singleton, with no id required.
                        parsed = RemoteMessage2.EmptyRemoteMessage.INSTANCE;
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 1833001480:
                    if (notificationType.equals("surprise_box_rejected")) {
                        // Silent singleton, with no id required.
                        parsed = RemoteMessage2.SilentRemoteMessage.INSTANCE;
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                case 2032081731:
                    if (notificationType.equals("attachment_comment")) {
                        // Attachment-comment ids come from event_id, as on the data-map path.
                        String attachmentCommentText = extras.getString("event_id");
                        Long attachmentCommentId = attachmentCommentText == null ? null : Long.valueOf(Long.parseLong(attachmentCommentText));
                        if (attachmentCommentId == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        parsed = new RemoteMessage2.AttachmentCommentLiteRemoteMessage(attachmentCommentId.longValue());
                        break;
                    }
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
                default:
                    // Unknown types still succeed, matching parseRemoteMessage, so callers get
                    // UnspecifiedRemoteMessage rather than an error.
                    parsed = RemoteMessage2.UnspecifiedRemoteMessage.INSTANCE;
                    break;
            }
        } catch (Throwable th) {
            // Any failure, from missing extras to a bad id, ends up here, possibly after the click
            // event was already logged.
            return new Result2.Error(th);
        }
        // Wraps whichever message the switch selected.
        return new Result2.Success(parsed);
    }
}
