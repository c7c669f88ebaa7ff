/*
 * Represents incoming remote messages as nested subclasses, each fixing at construction the
 * FeedEvent2 that the base class keeps in feedEvent. Variants carrying an id build a new
 * FeedEvent2.OpenFeedEvent from it; the daily-review variant builds a FeedEvent2.OpenReview
 * instead. The four id-less variants are shared singletons and pass a FeedEvent2 singleton or
 * null. Id variants compare, hash and print only their id, and only against their own exact class,
 * while the singletons keep Object identity equality. Readers of feedEvent must allow null, which
 * UnspecifiedRemoteMessage sets.
 */
package app.remotemessage;

import app.surprise.FeedEvent2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RemoteMessage2 {
   /**
    * Set once by the subclass constructor and never reassigned. No equals or hashCode here reads
    * it; each compares the subclass id instead.
    */
   public final FeedEvent2 feedEvent;

   // the marker parameter is unused; subclasses pass null
   public RemoteMessage2(FeedEvent2 feedEvent, DefaultConstructorMarker marker) {
      // Stored without a null check, which is what lets UnspecifiedRemoteMessage pass null.
      this.feedEvent = feedEvent;
   }

   /**
    * Two instances are equal only when both are exactly this class with the same eventId. An
    * AttachmentLikeLiteRemoteMessage with the same id is not equal, even though both feedEvent
    * values are equal OpenFeedEvent objects.
    */
   public static final class AttachmentCommentLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      /**
       * The same long feeds both the base feedEvent and the eventId field, so for an object built
       * here the two always agree.
       */
      public AttachmentCommentLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         // Identity short-circuits to true. Otherwise instanceof rejects null and every other
         // subclass before the ids are compared.
         if(this != other) {
            if(other instanceof RemoteMessage2.AttachmentCommentLiteRemoteMessage) {
               RemoteMessage2.AttachmentCommentLiteRemoteMessage message = (RemoteMessage2.AttachmentCommentLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      /**
       * Long.hashCode XORs the high half into the low half: eventId 5 hashes to 5, -1 hashes to 0,
       * and 4294967296 collides with 1 at hash 1. Equal ids still always give equal hashes.
       */
      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      /**
       * Yields text such as AttachmentCommentLiteRemoteMessage(eventId=42); the base feedEvent is
       * not printed.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("AttachmentCommentLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Like the attachment-comment variant, eventId alone drives feedEvent, equals, hashCode and
    * toString. Equality holds only against this exact class.
    */
   public static final class AttachmentLikeLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public AttachmentLikeLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.AttachmentLikeLiteRemoteMessage) {
               RemoteMessage2.AttachmentLikeLiteRemoteMessage message = (RemoteMessage2.AttachmentLikeLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("AttachmentLikeLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Its event id becomes OpenFeedEvent(eventId). Because equality is per class, a hash set
    * holding CommentLikeLiteRemoteMessage(3) and CommentMentionLiteRemoteMessage(3) keeps both.
    */
   public static final class CommentLikeLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public CommentLikeLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.CommentLikeLiteRemoteMessage) {
               RemoteMessage2.CommentLikeLiteRemoteMessage message = (RemoteMessage2.CommentLikeLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("CommentLikeLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Maps its id to OpenFeedEvent exactly as the comment-like variant does, so only the class and
    * the toString prefix tell the two apart.
    */
   public static final class CommentMentionLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public CommentMentionLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.CommentMentionLiteRemoteMessage) {
               RemoteMessage2.CommentMentionLiteRemoteMessage message = (RemoteMessage2.CommentMentionLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("CommentMentionLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * The one id-carrying variant whose feedEvent is an OpenReview rather than an OpenFeedEvent;
    * its reviewId is the value passed to OpenReview.
    */
   public static final class DailyReviewLiteRemoteMessage extends RemoteMessage2 {
      public final long reviewId;

      /**
       * OpenReview(7) is never equal to OpenFeedEvent(7), since each FeedEvent2 equals requires
       * its own exact class.
       */
      public DailyReviewLiteRemoteMessage(long reviewId) {
         super(new FeedEvent2.OpenReview(reviewId), (DefaultConstructorMarker)null);
         this.reviewId = reviewId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.DailyReviewLiteRemoteMessage) {
               RemoteMessage2.DailyReviewLiteRemoteMessage message = (RemoteMessage2.DailyReviewLiteRemoteMessage)other;
               if(this.reviewId == message.reviewId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Hashes reviewId alone with the same Long.hashCode folding, so reviewId 1 hashes to 1.
         return Long.valueOf(this.reviewId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("DailyReviewLiteRemoteMessage(reviewId=");
         builder.append(this.reviewId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Id-less singleton whose feedEvent is FeedEvent2.NoOpFeedEvent.INSTANCE. With no equals
    * override, equality is identity, so an object made with the public constructor is not equal to
    * INSTANCE.
    */
   public static final class EmptyRemoteMessage extends RemoteMessage2 {
      public static final RemoteMessage2.EmptyRemoteMessage INSTANCE;

      static {
         // Runs once during class initialisation, which the JVM completes before any thread can
         // read INSTANCE.
         RemoteMessage2.EmptyRemoteMessage instance = new RemoteMessage2.EmptyRemoteMessage();
         INSTANCE = instance;
      }

      public EmptyRemoteMessage() {
         // Reading NoOpFeedEvent.INSTANCE here first initialises that class, so the reference
         // stored is already set.
         super(FeedEvent2.NoOpFeedEvent.INSTANCE, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Builds OpenFeedEvent(eventId) like the other eventId variants. It equals another object only
    * when that object is also an EventCommentLiteRemoteMessage with the same eventId.
    */
   public static final class EventCommentLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public EventCommentLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.EventCommentLiteRemoteMessage) {
               RemoteMessage2.EventCommentLiteRemoteMessage message = (RemoteMessage2.EventCommentLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("EventCommentLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * eventId 0 and eventId -1 both hash to 0 here, yet equals still separates them because it
    * compares the full long.
    */
   public static final class EventLikeLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public EventLikeLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.EventLikeLiteRemoteMessage) {
               RemoteMessage2.EventLikeLiteRemoteMessage message = (RemoteMessage2.EventLikeLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("EventLikeLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Another eventId variant mapped to OpenFeedEvent; its toString yields text such as
    * EventMentionLiteRemoteMessage(eventId=12).
    */
   public static final class EventMentionLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public EventMentionLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.EventMentionLiteRemoteMessage) {
               RemoteMessage2.EventMentionLiteRemoteMessage message = (RemoteMessage2.EventMentionLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("EventMentionLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * This singleton's feedEvent is FeedEvent2.EmptyFeedEvent.INSTANCE, while EmptyRemoteMessage
    * and SilentRemoteMessage hold NoOpFeedEvent.INSTANCE. Code that branches on feedEvent sees
    * this pairing, not the class names.
    */
   public static final class NoOpRemoteMessage extends RemoteMessage2 {
      public static final RemoteMessage2.NoOpRemoteMessage INSTANCE;

      static {
         // Created once during class initialisation, which also initialises EmptyFeedEvent through
         // the constructor's reference to it.
         RemoteMessage2.NoOpRemoteMessage instance = new RemoteMessage2.NoOpRemoteMessage();
         INSTANCE = instance;
      }

      public NoOpRemoteMessage() {
         super(FeedEvent2.EmptyFeedEvent.INSTANCE, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Maps its event id to OpenFeedEvent just as the like, comment and mention variants do. Looking
    * only at feedEvent cannot tell a nomination from them; the subclass type can.
    */
   public static final class NominationLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public NominationLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.NominationLiteRemoteMessage) {
               RemoteMessage2.NominationLiteRemoteMessage message = (RemoteMessage2.NominationLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("NominationLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Id-only value type: two ReplyLiteRemoteMessage objects with eventId 9 are equal and hash
    * alike, even though each built its own OpenFeedEvent object.
    */
   public static final class ReplyLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public ReplyLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.ReplyLiteRemoteMessage) {
               RemoteMessage2.ReplyLiteRemoteMessage message = (RemoteMessage2.ReplyLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("ReplyLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Shares NoOpFeedEvent.INSTANCE with EmptyRemoteMessage, so the two carry the same feedEvent
    * object and differ only in class. Like the other singletons, it uses identity equality and the
    * default toString.
    */
   public static final class SilentRemoteMessage extends RemoteMessage2 {
      public static final RemoteMessage2.SilentRemoteMessage INSTANCE;

      static {
         RemoteMessage2.SilentRemoteMessage instance = new RemoteMessage2.SilentRemoteMessage();
         INSTANCE = instance;
      }

      public SilentRemoteMessage() {
         super(FeedEvent2.NoOpFeedEvent.INSTANCE, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Maps its event id to OpenFeedEvent(eventId), so code that reads only feedEvent handles it
    * like every other eventId variant.
    */
   public static final class SurpriseBoxApprovedLiteRemoteMessage extends RemoteMessage2 {
      public final long eventId;

      public SurpriseBoxApprovedLiteRemoteMessage(long eventId) {
         super(new FeedEvent2.OpenFeedEvent(eventId), (DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RemoteMessage2.SurpriseBoxApprovedLiteRemoteMessage) {
               RemoteMessage2.SurpriseBoxApprovedLiteRemoteMessage message = (RemoteMessage2.SurpriseBoxApprovedLiteRemoteMessage)other;
               if(this.eventId == message.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("SurpriseBoxApprovedLiteRemoteMessage(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * The only variant here whose feedEvent is null; anything that dereferences feedEvent needs a
    * null check for this singleton.
    */
   public static final class UnspecifiedRemoteMessage extends RemoteMessage2 {
      public static final RemoteMessage2.UnspecifiedRemoteMessage INSTANCE;

      static {
         RemoteMessage2.UnspecifiedRemoteMessage instance = new RemoteMessage2.UnspecifiedRemoteMessage();
         INSTANCE = instance;
      }

      public UnspecifiedRemoteMessage() {
         super((FeedEvent2)null, (DefaultConstructorMarker)null);
      }
   }
}
