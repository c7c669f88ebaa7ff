/*
 * Stores each comment as one flat row of `comments` that also carries its author and the author's
 * solterex. It links comments to feed instances through `feed_instance_comments_ref` and keeps one
 * number per feed instance in `feed_instance_comment_counter`. Writers bind a Comment field by
 * field into fixed parameter positions. Readers rebuild Comment, User and Solterex from columns
 * found by name, treating an all-NULL group as an absent object. observeComments reads a feed
 * instance's linked comments, collects their ids, then calls fetchReplies to attach child rows by
 * parent_comment_id. Blocking methods refuse to run inside a suspending transaction, while suspend
 * methods go through Room's coroutine helpers.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.AppExtensionsKt;
import app.database.converters.MentionConverter;
import d.a.b.a.a.comments.CommentWithReplies;
import d.a.b.a.a.comments.CommentsCounter;
import d.a.b.a.a.comments.FeedInstanceWithComment;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.profile.solterex.model.Solterex;
import com.quaralio.consumer.ui.video.comments.Comment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for comments, their links to feed instances and a per-feed-instance comment counter.
 * Every write and read keeps to one column layout for `comments`. There are 12 comment columns, 23
 * author columns and 30 solterex columns, 65 in all. Statement bind indices, the SQL column lists
 * and the cursor reads must all change together when a column is added, removed or moved.
 */
public final class CommentDaoImpl implements CommentDao {
    /**
     * Every statement and adapter below is built on this database. Each method opens its own
     * transaction on it. Its invalidation tracker re-runs observeComment and observeComments after
     * a write to a watched table commits.
     */
    public final RoomDatabase database;
    /**
     * Used only by insertCommentReturningId. Its SQL is INSERT OR IGNORE, so a row that hits a
     * constraint conflict is skipped without an error, and insertAndReturnId reports -1 instead of
     * a row id. Callers can use that to tell a skipped insert from a stored one.
     */
    public final EntityInsertionAdapter<Comment> commentInsertionAdapter;
    /**
     * Used only by insertVoteReturningId, which hands back the new link's row id, or -1 when OR
     * IGNORE skipped the row.
     */
    public final EntityInsertionAdapter<FeedInstanceWithComment> feedInstanceRefInsertionAdapter;
    /**
     * Used only by insertPending. Because its SQL is OR REPLACE, a counter row that conflicts with
     * a stored one replaces it. The stored value becomes exactly the one passed in; it is not
     * added to the old value.
     */
    public final EntityInsertionAdapter<CommentsCounter> counterInsertionAdapter;
    /**
     * Used only by updateComment. It rewrites all 65 columns of the row whose id matches, so every
     * field of the passed Comment replaces what was stored, a null author included.
     */
    public final EntityDeletionOrUpdateAdapter<Comment> commentUpdateAdapter;
    /**
     * Used only by insertVote. Despite the insert-style caller, it runs an UPDATE, so it can
     * change an existing link row but can never add one.
     */
    public final EntityDeletionOrUpdateAdapter<FeedInstanceWithComment> feedInstanceRefUpdateAdapter;
    /**
     * Used by deleteComment. Its SQL touches only `comments`, so link rows and counters keep their
     * values. The inner JOIN in observeComments finds no comment for a link whose comment is gone,
     * so such a link adds no row to the list.
     */
    public final SharedSQLiteStatement deleteCommentStatement;
    /**
     * Used by clearComments. It empties `comments` in one statement. Because that table is watched
     * by observeComments, the flow re-queries and emits an empty list for every feed instance. The
     * counter LiveData is not notified, since its table is untouched.
     */
    public final SharedSQLiteStatement deleteAllCommentsStatement;
    /**
     * Used by deleteCommentRange. It adds a signed amount to one comment's replies_count, so a
     * negative amount lowers it. SQLite does the arithmetic in place, so the row is not read first
     * and the other columns are not rewritten.
     */
    public final SharedSQLiteStatement updateRepliesCountStatement;
    /**
     * Used by deleteCommentsFor. It raises one feed instance's counter by exactly 1 and has no
     * parameter for the step size.
     */
    public final SharedSQLiteStatement incrementCounterStatement;
    /**
     * Used by setCommentStatus. It subtracts a caller-supplied amount, so a negative amount raises
     * the counter instead.
     */
    public final SharedSQLiteStatement decrementCounterStatement;
    /**
     * One converter instance serves both directions. serializeMentions produces the text bound to
     * the mentions column on insert and update, and parseMentions turns that text back into a list
     * on every read path. The write side binds with bindString, which requires a non-null string.
     */
    public final MentionConverter mentionsConverter = new MentionConverter();

    /**
     * Only creates the adapter and statement objects; no SQL runs here. Each shared statement
     * compiles its query the first time it is acquired and reuses it afterwards, so construction
     * does no database work. The anonymous classes reach mentionsConverter through
     * CommentDaoImpl.this, and that field is initialised before this constructor body runs.
     */
    public CommentDaoImpl(RoomDatabase db) {
        this.database = db;
        // Parameters are filled in three groups: 1–12 from the Comment itself, 13–35 from its
        // author and 36–65 from the author's solterex. Every path through bind sets all 65
        // positions, each with either a value or an explicit NULL.
        this.commentInsertionAdapter = new EntityInsertionAdapter<Comment>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Comment value) {
                // Mentions bind first because the mentions column is first in the column list. The
                // column is bound with bindString and never with bindNull, so it holds whatever
                // text the converter returns for this comment's mentions.
                final String mentions = CommentDaoImpl.this.mentionsConverter.serializeMentions(value.getMentions());
                stmt.bindString(1, mentions);
                // The id is written explicitly, so the row key comes from the Comment and is not
                // chosen by SQLite. If this id collides with a stored row, OR IGNORE skips the
                // whole row and leaves the old fields in place.
                stmt.bindLong(2, value.getId());
                // The message is nullable, so NULL is bound explicitly for a comment without text.
                // The readers pass this column straight to getString with no isNull check.
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                // Replies and likes are plain int counts. replies_count can later be shifted in
                // place by deleteCommentRange without rewriting the row.
                stmt.bindLong(4, value.getRepliesCount());
                stmt.bindLong(5, value.getLikesCount());
                // Timestamps are stored as longs. observeComments orders its rows by created_at,
                // newest first, so this value decides where a top-level comment appears in the
                // list.
                stmt.bindLong(6, value.getCreatedAt());
                stmt.bindLong(7, value.getUpdatedAt());
                // A null parent marks a top-level comment. A non-null parent ties this row to
                // another comment's id, and fetchReplies gathers replies by matching this column
                // against the ids listed by observeComments.
                if (value.getParentCommentId() == null) {
                    stmt.bindNull(8);
                } else {
                    // The Integer parent id is stored as a SQLite integer. Every reader checks
                    // isNull before getInt, so a null parent survives the round trip instead of
                    // becoming 0.
                    stmt.bindLong(8, value.getParentCommentId().intValue());
                }
                // Booleans are stored as 1 or 0. Readers treat any non-zero value as true, so a
                // stored 2 would also read back as true.
                stmt.bindLong(9, value.getByCreator() ? 1 : 0);
                stmt.bindLong(10, value.getByCurrentUser() ? 1 : 0);
                stmt.bindLong(11, value.getLikedByCurrentUser() ? 1 : 0);
                stmt.bindLong(12, value.getLikedByCreator() ? 1 : 0);
                // A missing author is written as NULL in all author and solterex columns. The
                // readers rely on that all-NULL pattern to rebuild the author as null.
                final User author = value.getAuthor();
                if (author != null) {
                    // author_id is unboxed with intValue, so a present author must carry a
                    // non-null id. A null id throws NullPointerException here, and the insert does
                    // not run.
                    stmt.bindLong(13, author.getId().intValue());
                    // Each nullable text field of the author gets its own NULL check, so any of
                    // them may be absent while the author itself is present.
                    if (author.getEmail() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, author.getEmail());
                    }
                    if (author.getPhone() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, author.getPhone());
                    }
                    if (author.getFirstName() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, author.getFirstName());
                    }
                    if (author.getLastName() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, author.getLastName());
                    }
                    if (author.getFullName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, author.getFullName());
                    }
                    if (author.getCity() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, author.getCity());
                    }
                    if (author.getCountry() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, author.getCountry());
                    }
                    // Coordinates are nullable Doubles stored as REAL or NULL. Readers check
                    // isNull before getDouble, so a missing coordinate comes back as null rather
                    // than 0.0.
                    if (author.getLongitude() == null) {
                        stmt.bindNull(21);
                    } else {
                        final double longitude = author.getLongitude();
                        stmt.bindDouble(21, longitude);
                    }
                    if (author.getLatitude() == null) {
                        stmt.bindNull(22);
                    } else {
                        final double latitude = author.getLatitude();
                        stmt.bindDouble(22, latitude);
                    }
                    if (author.getUsername() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, author.getUsername());
                    }
                    if (author.getBio() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, author.getBio());
                    }
                    if (author.getProfilePhotoUrl() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, author.getProfilePhotoUrl());
                    }
                    if (author.getProfileVideoUrl() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, author.getProfileVideoUrl());
                    }
                    // The five counts and four flags from here on are primitives and are always
                    // bound with a number. A stored author therefore has non-NULL columns besides
                    // its id, which keeps it from matching the readers' all-NULL test for an
                    // absent author.
                    stmt.bindLong(27, author.getFollowersCount());
                    stmt.bindLong(28, author.getFollowingsCount());
                    stmt.bindLong(29, author.getSentFeedInstancesCount());
                    stmt.bindLong(30, author.getReceivedFeedInstancesCount());
                    stmt.bindLong(31, author.getReceivedLikesCount());
                    stmt.bindLong(32, author.getFollowedByCurrentUser() ? 1 : 0);
                    stmt.bindLong(33, author.getRegistered() ? 1 : 0);
                    stmt.bindLong(34, author.getOneTimeGiftAvailable() ? 1 : 0);
                    stmt.bindLong(35, author.isVerified() ? 1 : 0);
                    // The solterex is optional within a present author. Without one, the code falls
                    // out of this block to the shared NULL bindings for columns 36–65.
                    final Solterex solterex = author.getSolterex();
                    if (solterex != null) {
                        // All 30 solterex columns get a number here, so a stored solterex is never
                        // all-NULL. Even one whose values are all 0 reads back as a Solterex, not
                        // as null.
                        stmt.bindLong(36, solterex.getGender());
                        stmt.bindLong(37, solterex.getSkinTone());
                        stmt.bindLong(38, solterex.getBeard());
                        stmt.bindLong(39, solterex.getBeardTone());
                        stmt.bindLong(40, solterex.getHair());
                        stmt.bindLong(41, solterex.getHairTone());
                        stmt.bindLong(42, solterex.getHairTreatmentTone());
                        stmt.bindLong(43, solterex.getEye());
                        stmt.bindLong(44, solterex.getEyeDetails());
                        stmt.bindLong(45, solterex.getPupilTone());
                        stmt.bindLong(46, solterex.getEyeSize());
                        stmt.bindLong(47, solterex.getEyeSpacing());
                        stmt.bindLong(48, solterex.getEyelash());
                        stmt.bindLong(49, solterex.getEyeshadowTone());
                        stmt.bindLong(50, solterex.getBrow());
                        stmt.bindLong(51, solterex.getBrowTone());
                        stmt.bindLong(52, solterex.getCheekDetails());
                        stmt.bindLong(53, solterex.getEar());
                        stmt.bindLong(54, solterex.getMouth());
                        stmt.bindLong(55, solterex.getNose());
                        stmt.bindLong(56, solterex.getJaw());
                        stmt.bindLong(57, solterex.getFaceLines());
                        stmt.bindLong(58, solterex.getFaceProportion());
                        stmt.bindLong(59, solterex.getGlasses());
                        stmt.bindLong(60, solterex.getHat());
                        stmt.bindLong(61, solterex.getBody());
                        stmt.bindLong(62, solterex.getBlushTone());
                        stmt.bindLong(63, solterex.getLipstickTone());
                        stmt.bindLong(64, solterex.getBreast());
                        stmt.bindLong(65, solterex.getOutfit());
                        // This return is what keeps the solterex values. Without it, execution
                        // would fall through to the shared block below and overwrite positions
                        // 36–65 with NULL.
                        return;
                    }
                } else {
                    // Without an author, positions 13–35 are nulled here and the shared block
                    // after the if-else nulls 36–65. Together they give the all-NULL pattern the
                    // readers test for.
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                }
                // No author or no solterex: the solterex columns stay NULL
                stmt.bindNull(36);
                stmt.bindNull(37);
                stmt.bindNull(38);
                stmt.bindNull(39);
                stmt.bindNull(40);
                stmt.bindNull(41);
                stmt.bindNull(42);
                stmt.bindNull(43);
                stmt.bindNull(44);
                stmt.bindNull(45);
                stmt.bindNull(46);
                stmt.bindNull(47);
                stmt.bindNull(48);
                stmt.bindNull(49);
                stmt.bindNull(50);
                stmt.bindNull(51);
                stmt.bindNull(52);
                stmt.bindNull(53);
                stmt.bindNull(54);
                stmt.bindNull(55);
                stmt.bindNull(56);
                stmt.bindNull(57);
                stmt.bindNull(58);
                stmt.bindNull(59);
                stmt.bindNull(60);
                stmt.bindNull(61);
                stmt.bindNull(62);
                stmt.bindNull(63);
                stmt.bindNull(64);
                stmt.bindNull(65);
            }

            @Override
            public String createQuery() {
                // OR IGNORE turns a constraint conflict into a silent skip for this row, so
                // inserting a comment that is already stored does not refresh its fields.
                // updateComment is the path that rewrites an existing row.
                return "INSERT OR IGNORE INTO `comments` (`mentions`,`id`,`message`,`replies_count`,`likes_count`,`created_at`,`updated_at`,`parent_comment_id`,`by_creator`,`by_current_user`,`liked_by_current_user`,`liked_by_creator`,`author_id`,`author_email`,`author_phone`,`author_firstName`,`author_lastName`,`author_fullName`,`author_city`,`author_country`,`author_longitude`,`author_latitude`,`author_username`,`author_bio`,`author_profilePhotoUrl`,`author_profileVideoUrl`,`author_followersCount`,`author_followingsCount`,`author_sentFeedInstancesCount`,`author_receivedFeedInstancesCount`,`author_receivedLikesCount`,`author_followedByCurrentUser`,`author_registered`,`author_oneTimeGiftAvailable`,`author_isVerified`,`author_solterex_gender`,`author_solterex_skinTone`,`author_solterex_beard`,`author_solterex_beardTone`,`author_solterex_hair`,`author_solterex_hairTone`,`author_solterex_hairTreatmentTone`,`author_solterex_eye`,`author_solterex_eyeDetails`,`author_solterex_pupilTone`,`author_solterex_eyeSize`,`author_solterex_eyeSpacing`,`author_solterex_eyelash`,`author_solterex_eyeshadowTone`,`author_solterex_brow`,`author_solterex_browTone`,`author_solterex_cheekDetails`,`author_solterex_ear`,`author_solterex_mouth`,`author_solterex_nose`,`author_solterex_jaw`,`author_solterex_faceLines`,`author_solterex_faceProportion`,`author_solterex_glasses`,`author_solterex_hat`,`author_solterex_body`,`author_solterex_blushTone`,`author_solterex_lipstickTone`,`author_solterex_breast`,`author_solterex_outfit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Links a comment to a feed instance. observeComments joins through these rows, so a comment
        // without a link never shows up in that feed instance's list.
        this.feedInstanceRefInsertionAdapter = new EntityInsertionAdapter<FeedInstanceWithComment>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedInstanceWithComment value) {
                // The feed instance id binds to position 1 and the comment id to position 2, in
                // the same order as the column list in createQuery.
                stmt.bindLong(1, value.feedInstanceId);
                stmt.bindLong(2, value.commentId);
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a link row that violates a constraint instead of throwing, and
                // insertVoteReturningId then receives -1.
                return "INSERT OR IGNORE INTO `feed_instance_comments_ref` (`feed_instance_id`,`comment_id`) VALUES (?,?)";
            }
        };
        // Writes the starting value of a feed instance's comment counter. deleteCommentsFor
        // and setCommentStatus only change a row that already exists.
        this.counterInsertionAdapter = new EntityInsertionAdapter<CommentsCounter>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CommentsCounter value) {
                // The counter is stored exactly as given. Later changes come from the plus-one and
                // minus-amount statements rather than from this adapter.
                stmt.bindLong(1, value.feedInstanceId);
                stmt.bindLong(2, value.counter);
            }

            @Override
            public String createQuery() {
                // OR REPLACE lets insertPending act as a reset. When the new row conflicts with a
                // stored one, the old row is removed and this one is written. Example: stored 12,
                // insert 0, result 0.
                return "INSERT OR REPLACE INTO `feed_instance_comment_counter` (`feed_instance_id`,`counter`) VALUES (?,?)";
            }
        };
        // Binds positions 1–65 exactly as the insert adapter does and adds position 66 for the
        // WHERE id. If one adapter's binding changes without the other, insert and update would
        // store the same Comment differently.
        this.commentUpdateAdapter = new EntityDeletionOrUpdateAdapter<Comment>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Comment value) {
                final String mentions = CommentDaoImpl.this.mentionsConverter.serializeMentions(value.getMentions());
                stmt.bindString(1, mentions);
                // The SET clause also assigns id from the same Comment, and the WHERE clause
                // matches on that same id, so the row keeps its key.
                stmt.bindLong(2, value.getId());
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                stmt.bindLong(4, value.getRepliesCount());
                stmt.bindLong(5, value.getLikesCount());
                stmt.bindLong(6, value.getCreatedAt());
                stmt.bindLong(7, value.getUpdatedAt());
                if (value.getParentCommentId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getParentCommentId().intValue());
                }
                stmt.bindLong(9, value.getByCreator() ? 1 : 0);
                stmt.bindLong(10, value.getByCurrentUser() ? 1 : 0);
                stmt.bindLong(11, value.getLikedByCurrentUser() ? 1 : 0);
                stmt.bindLong(12, value.getLikedByCreator() ? 1 : 0);
                // Author and solterex values follow the same NULL rules as in the insert adapter,
                // so an updated row still passes or fails the readers' all-NULL tests in the same
                // way.
                final User author = value.getAuthor();
                if (author != null) {
                    stmt.bindLong(13, author.getId().intValue());
                    if (author.getEmail() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, author.getEmail());
                    }
                    if (author.getPhone() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, author.getPhone());
                    }
                    if (author.getFirstName() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, author.getFirstName());
                    }
                    if (author.getLastName() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, author.getLastName());
                    }
                    if (author.getFullName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, author.getFullName());
                    }
                    if (author.getCity() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, author.getCity());
                    }
                    if (author.getCountry() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, author.getCountry());
                    }
                    if (author.getLongitude() == null) {
                        stmt.bindNull(21);
                    } else {
                        final double longitude = author.getLongitude();
                        stmt.bindDouble(21, longitude);
                    }
                    if (author.getLatitude() == null) {
                        stmt.bindNull(22);
                    } else {
                        final double latitude = author.getLatitude();
                        stmt.bindDouble(22, latitude);
                    }
                    if (author.getUsername() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, author.getUsername());
                    }
                    if (author.getBio() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, author.getBio());
                    }
                    if (author.getProfilePhotoUrl() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, author.getProfilePhotoUrl());
                    }
                    if (author.getProfileVideoUrl() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, author.getProfileVideoUrl());
                    }
                    stmt.bindLong(27, author.getFollowersCount());
                    stmt.bindLong(28, author.getFollowingsCount());
                    stmt.bindLong(29, author.getSentFeedInstancesCount());
                    stmt.bindLong(30, author.getReceivedFeedInstancesCount());
                    stmt.bindLong(31, author.getReceivedLikesCount());
                    stmt.bindLong(32, author.getFollowedByCurrentUser() ? 1 : 0);
                    stmt.bindLong(33, author.getRegistered() ? 1 : 0);
                    stmt.bindLong(34, author.getOneTimeGiftAvailable() ? 1 : 0);
                    stmt.bindLong(35, author.isVerified() ? 1 : 0);
                    final Solterex solterex = author.getSolterex();
                    if (solterex != null) {
                        stmt.bindLong(36, solterex.getGender());
                        stmt.bindLong(37, solterex.getSkinTone());
                        stmt.bindLong(38, solterex.getBeard());
                        stmt.bindLong(39, solterex.getBeardTone());
                        stmt.bindLong(40, solterex.getHair());
                        stmt.bindLong(41, solterex.getHairTone());
                        stmt.bindLong(42, solterex.getHairTreatmentTone());
                        stmt.bindLong(43, solterex.getEye());
                        stmt.bindLong(44, solterex.getEyeDetails());
                        stmt.bindLong(45, solterex.getPupilTone());
                        stmt.bindLong(46, solterex.getEyeSize());
                        stmt.bindLong(47, solterex.getEyeSpacing());
                        stmt.bindLong(48, solterex.getEyelash());
                        stmt.bindLong(49, solterex.getEyeshadowTone());
                        stmt.bindLong(50, solterex.getBrow());
                        stmt.bindLong(51, solterex.getBrowTone());
                        stmt.bindLong(52, solterex.getCheekDetails());
                        stmt.bindLong(53, solterex.getEar());
                        stmt.bindLong(54, solterex.getMouth());
                        stmt.bindLong(55, solterex.getNose());
                        stmt.bindLong(56, solterex.getJaw());
                        stmt.bindLong(57, solterex.getFaceLines());
                        stmt.bindLong(58, solterex.getFaceProportion());
                        stmt.bindLong(59, solterex.getGlasses());
                        stmt.bindLong(60, solterex.getHat());
                        stmt.bindLong(61, solterex.getBody());
                        stmt.bindLong(62, solterex.getBlushTone());
                        stmt.bindLong(63, solterex.getLipstickTone());
                        stmt.bindLong(64, solterex.getBreast());
                        stmt.bindLong(65, solterex.getOutfit());
                        // The early return right after this skips the final bind at the end of the
                        // method, so the WHERE id must also be bound here. An unbound parameter is
                        // NULL in SQLite, and `id = NULL` matches no row.
                        stmt.bindLong(66, value.getId());
                        return;
                    }
                } else {
                    // Without an author, the author positions are nulled here. The solterex
                    // positions and the WHERE id are handled after the if-else.
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                }
                // No author or no solterex: the solterex columns stay NULL
                stmt.bindNull(36);
                stmt.bindNull(37);
                stmt.bindNull(38);
                stmt.bindNull(39);
                stmt.bindNull(40);
                stmt.bindNull(41);
                stmt.bindNull(42);
                stmt.bindNull(43);
                stmt.bindNull(44);
                stmt.bindNull(45);
                stmt.bindNull(46);
                stmt.bindNull(47);
                stmt.bindNull(48);
                stmt.bindNull(49);
                stmt.bindNull(50);
                stmt.bindNull(51);
                stmt.bindNull(52);
                stmt.bindNull(53);
                stmt.bindNull(54);
                stmt.bindNull(55);
                stmt.bindNull(56);
                stmt.bindNull(57);
                stmt.bindNull(58);
                stmt.bindNull(59);
                stmt.bindNull(60);
                stmt.bindNull(61);
                stmt.bindNull(62);
                stmt.bindNull(63);
                stmt.bindNull(64);
                stmt.bindNull(65);
                // Reached when there is no author or no solterex. The id for WHERE is bound after
                // the 30 NULL solterex columns.
                stmt.bindLong(66, value.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo only this statement. If no
                // row has the id, nothing is written and handle reports 0 changed rows; the
                // Comment is not inserted.
                return "UPDATE OR ABORT `comments` SET `mentions` = ?,`id` = ?,`message` = ?,`replies_count` = ?,`likes_count` = ?,`created_at` = ?,`updated_at` = ?,`parent_comment_id` = ?,`by_creator` = ?,`by_current_user` = ?,`liked_by_current_user` = ?,`liked_by_creator` = ?,`author_id` = ?,`author_email` = ?,`author_phone` = ?,`author_firstName` = ?,`author_lastName` = ?,`author_fullName` = ?,`author_city` = ?,`author_country` = ?,`author_longitude` = ?,`author_latitude` = ?,`author_username` = ?,`author_bio` = ?,`author_profilePhotoUrl` = ?,`author_profileVideoUrl` = ?,`author_followersCount` = ?,`author_followingsCount` = ?,`author_sentFeedInstancesCount` = ?,`author_receivedFeedInstancesCount` = ?,`author_receivedLikesCount` = ?,`author_followedByCurrentUser` = ?,`author_registered` = ?,`author_oneTimeGiftAvailable` = ?,`author_isVerified` = ?,`author_solterex_gender` = ?,`author_solterex_skinTone` = ?,`author_solterex_beard` = ?,`author_solterex_beardTone` = ?,`author_solterex_hair` = ?,`author_solterex_hairTone` = ?,`author_solterex_hairTreatmentTone` = ?,`author_solterex_eye` = ?,`author_solterex_eyeDetails` = ?,`author_solterex_pupilTone` = ?,`author_solterex_eyeSize` = ?,`author_solterex_eyeSpacing` = ?,`author_solterex_eyelash` = ?,`author_solterex_eyeshadowTone` = ?,`author_solterex_brow` = ?,`author_solterex_browTone` = ?,`author_solterex_cheekDetails` = ?,`author_solterex_ear` = ?,`author_solterex_mouth` = ?,`author_solterex_nose` = ?,`author_solterex_jaw` = ?,`author_solterex_faceLines` = ?,`author_solterex_faceProportion` = ?,`author_solterex_glasses` = ?,`author_solterex_hat` = ?,`author_solterex_body` = ?,`author_solterex_blushTone` = ?,`author_solterex_lipstickTone` = ?,`author_solterex_breast` = ?,`author_solterex_outfit` = ? WHERE `id` = ?";
            }
        };
        // Positions 1–2 fill the SET clause and positions 3–4 fill the WHERE clause. Each pair is
        // ordered feed instance id first, then comment id.
        this.feedInstanceRefUpdateAdapter = new EntityDeletionOrUpdateAdapter<FeedInstanceWithComment>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedInstanceWithComment value) {
                stmt.bindLong(1, value.feedInstanceId);
                stmt.bindLong(2, value.commentId);
                stmt.bindLong(3, value.feedInstanceId);
                stmt.bindLong(4, value.commentId);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a conflict with another link row throw and undo just this
                // statement.
                return "UPDATE OR ABORT `feed_instance_comments_ref` SET `feed_instance_id` = ?,`comment_id` = ? WHERE `feed_instance_id` = ? AND `comment_id` = ?";
            }
        };
        this.deleteCommentStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The SQL names only this id. Rows whose parent_comment_id equals it are not
                // removed by this statement.
                return "DELETE FROM comments WHERE id=?";
            }
        };
        this.deleteAllCommentsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every comment, top-level or reply, is removed.
                return "DELETE FROM comments";
            }
        };
        this.updateRepliesCountStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The amount is parameter 1 and the comment id is parameter 2. Example:
                // replies_count 4 with amount -1 becomes 3; with amount 2 it becomes 6.
                return "UPDATE comments SET replies_count=replies_count+? WHERE id=?";
            }
        };
        this.incrementCounterStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Example: a counter of 4 becomes 5. A feed instance with no counter row stays
                // without one, because UPDATE never creates rows.
                return "UPDATE feed_instance_comment_counter SET counter=counter+1 WHERE feed_instance_id=?";
            }
        };
        this.decrementCounterStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The amount comes first and the feed instance id second. Example: a counter of 10
                // minus 3 gives 7. SQLite does not clamp, so 2 minus 3 gives -1.
                return "UPDATE feed_instance_comment_counter SET counter=counter-? WHERE feed_instance_id=?";
            }
        };
    }

    /**
     * Lowers the counter of feedInstanceId by count through the minus-amount statement. It leaves
     * comments and links alone. Example: counter 7 and count 2 leave 5. This is a blocking call
     * and must not be made from inside a suspending transaction.
     */
    @Override
    public void setCommentStatus(int feedInstanceId, int count) {
        // Room throws IllegalStateException here if this thread is inside a suspending
        // transaction's coroutine context, where blocking DAO calls are not allowed.
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement when it is free. It must go back through
        // release in the finally block so that later calls can reuse it.
        SupportSQLiteStatement statement = this.decrementCounterStatement.acquire();
        // Position 1 is the amount and position 2 the feed instance id, in the order the SQL uses
        // them.
        statement.bindLong(1, count);
        statement.bindLong(2, feedInstanceId);
        // The update runs in its own transaction. Once that commits, the invalidation tracker sees
        // that feed_instance_comment_counter changed, and observeComment re-queries.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. If executeUpdateDelete
            // threw, the change is rolled back. The statement is released after the transaction
            // ends in either case.
            this.database.endTransaction();
            this.decrementCounterStatement.release(statement);
        }
    }

    /**
     * Removes a single comment row by id, using the same blocking checks and transaction pattern
     * as setCommentStatus.
     */
    @Override
    public void deleteComment(int commentId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteCommentStatement.acquire();
        statement.bindLong(1, commentId);
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed. That count is discarded, so
            // deleting an id that is not stored is silent.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteCommentStatement.release(statement);
        }
    }

    /**
     * Adds 1 to the counter of feedInstanceId; no comment or link rows are removed. Example: after
     * insertPending stores 0, two calls leave the counter at 2.
     */
    @Override
    public void deleteCommentsFor(int feedInstanceId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.incrementCounterStatement.acquire();
        statement.bindLong(1, feedInstanceId);
        this.database.beginTransaction();
        try {
            // The changed-row count is discarded, so a call for a feed instance without a counter
            // row returns normally.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.incrementCounterStatement.release(statement);
        }
    }

    /**
     * Returns a LiveData holding the counter of one feed instance. It holds null when there is no
     * counter row or the stored value is NULL. It re-queries whenever
     * feed_instance_comment_counter is invalidated, which every counter write in this class
     * causes.
     */
    @Override
    public LiveData<Integer> observeComment(int feedInstanceId) {
        // The query is acquired and bound once and then reused for every re-run of the callable,
        // so its argument stays fixed for the life of this LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT counter FROM feed_instance_comment_counter WHERE feed_instance_id=?", 1);
        _statement.bindLong(1, feedInstanceId);
        // The false argument runs the callable without a surrounding transaction, since a single
        // SELECT does not need one.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"feed_instance_comment_counter"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The false argument means no cursor copy, because at most the first row is read
                // once.
                Cursor cursor = DBUtil.query(CommentDaoImpl.this.database, _statement, false, null);
                try {
                    // Only the first row counts. With no row, or a NULL counter, observers receive
                    // null rather than 0 and must handle it.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            // Returns the query to the pool once the callable is no longer referenced
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes every row of `comments` in one blocking transaction. Link and counter tables are
     * left as they are.
     */
    @Override
    public void clearComments() {
        this.database.assertNotSuspendingTransaction();
        // The statement has no parameters, so it runs as acquired.
        SupportSQLiteStatement statement = this.deleteAllCommentsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllCommentsStatement.release(statement);
        }
    }

    /**
     * Loads one comment by id, or returns null when none matches. The author and solterex come
     * from the same row, and mentions are parsed after the Comment is built. This is blocking and
     * transactional like the other non-suspend methods.
     */
    @Override
    public Comment getComment(int commentId) {
        // Author and solterex columns are selected by their bare names. Comment columns are aliased
        // to their own names, so all 65 can be found by name below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `author_id`, `author_email`, `author_phone`, `author_firstName`, `author_lastName`, `author_fullName`, `author_city`, `author_country`, `author_longitude`, `author_latitude`, `author_username`, `author_bio`, `author_profilePhotoUrl`, `author_profileVideoUrl`, `author_followersCount`, `author_followingsCount`, `author_sentFeedInstancesCount`, `author_receivedFeedInstancesCount`, `author_receivedLikesCount`, `author_followedByCurrentUser`, `author_registered`, `author_oneTimeGiftAvailable`, `author_isVerified`, `author_solterex_gender`, `author_solterex_skinTone`, `author_solterex_beard`, `author_solterex_beardTone`, `author_solterex_hair`, `author_solterex_hairTone`, `author_solterex_hairTreatmentTone`, `author_solterex_eye`, `author_solterex_eyeDetails`, `author_solterex_pupilTone`, `author_solterex_eyeSize`, `author_solterex_eyeSpacing`, `author_solterex_eyelash`, `author_solterex_eyeshadowTone`, `author_solterex_brow`, `author_solterex_browTone`, `author_solterex_cheekDetails`, `author_solterex_ear`, `author_solterex_mouth`, `author_solterex_nose`, `author_solterex_jaw`, `author_solterex_faceLines`, `author_solterex_faceProportion`, `author_solterex_glasses`, `author_solterex_hat`, `author_solterex_body`, `author_solterex_blushTone`, `author_solterex_lipstickTone`, `author_solterex_breast`, `author_solterex_outfit`, `comments`.`mentions` AS `mentions`, `comments`.`id` AS `id`, `comments`.`message` AS `message`, `comments`.`replies_count` AS `replies_count`, `comments`.`likes_count` AS `likes_count`, `comments`.`created_at` AS `created_at`, `comments`.`updated_at` AS `updated_at`, `comments`.`parent_comment_id` AS `parent_comment_id`, `comments`.`by_creator` AS `by_creator`, `comments`.`by_current_user` AS `by_current_user`, `comments`.`liked_by_current_user` AS `liked_by_current_user`, `comments`.`liked_by_creator` AS `liked_by_creator` FROM comments WHERE id=?", 1);
        _statement.bindLong(1, commentId);
        this.database.assertNotSuspendingTransaction();
        // The read is wrapped in a transaction that is marked successful only after the object is
        // built. The transaction is ended in the outer finally even if the mapping throws.
        this.database.beginTransaction();
        try {
            // The false argument means no copy, since the single row is read in place.
            Cursor cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                // The OrThrow lookups throw IllegalArgumentException if a name is missing from the
                // result. fetchReplies differs: it accepts missing columns and uses defaults.
                int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
                int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(cursor, "author_email");
                int _cursorIndexOfAuthorPhone = CursorUtil.getColumnIndexOrThrow(cursor, "author_phone");
                int _cursorIndexOfAuthorFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "author_firstName");
                int _cursorIndexOfAuthorLastName = CursorUtil.getColumnIndexOrThrow(cursor, "author_lastName");
                int _cursorIndexOfAuthorFullName = CursorUtil.getColumnIndexOrThrow(cursor, "author_fullName");
                int _cursorIndexOfAuthorCity = CursorUtil.getColumnIndexOrThrow(cursor, "author_city");
                int _cursorIndexOfAuthorCountry = CursorUtil.getColumnIndexOrThrow(cursor, "author_country");
                int _cursorIndexOfAuthorLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "author_longitude");
                int _cursorIndexOfAuthorLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "author_latitude");
                int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(cursor, "author_username");
                int _cursorIndexOfAuthorBio = CursorUtil.getColumnIndexOrThrow(cursor, "author_bio");
                int _cursorIndexOfAuthorProfilePhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "author_profilePhotoUrl");
                int _cursorIndexOfAuthorProfileVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "author_profileVideoUrl");
                int _cursorIndexOfAuthorFollowersCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_followersCount");
                int _cursorIndexOfAuthorFollowingsCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_followingsCount");
                int _cursorIndexOfAuthorSentFeedInstancesCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_sentFeedInstancesCount");
                int _cursorIndexOfAuthorReceivedFeedInstancesCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_receivedFeedInstancesCount");
                int _cursorIndexOfAuthorReceivedLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_receivedLikesCount");
                int _cursorIndexOfAuthorFollowedByCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "author_followedByCurrentUser");
                int _cursorIndexOfAuthorRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "author_registered");
                int _cursorIndexOfAuthorOneTimeGiftAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "author_oneTimeGiftAvailable");
                int _cursorIndexOfAuthorIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "author_isVerified");
                int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_gender");
                int _cursorIndexOfSkinTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_skinTone");
                int _cursorIndexOfBeard = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_beard");
                int _cursorIndexOfBeardTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_beardTone");
                int _cursorIndexOfHair = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hair");
                int _cursorIndexOfHairTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hairTone");
                int _cursorIndexOfHairTreatmentTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hairTreatmentTone");
                int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eye");
                int _cursorIndexOfEyeDetails = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeDetails");
                int _cursorIndexOfPupilTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_pupilTone");
                int _cursorIndexOfEyeSize = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeSize");
                int _cursorIndexOfEyeSpacing = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeSpacing");
                int _cursorIndexOfEyelash = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyelash");
                int _cursorIndexOfEyeshadowTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeshadowTone");
                int _cursorIndexOfBrow = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_brow");
                int _cursorIndexOfBrowTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_browTone");
                int _cursorIndexOfCheekDetails = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_cheekDetails");
                int _cursorIndexOfEar = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_ear");
                int _cursorIndexOfMouth = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_mouth");
                int _cursorIndexOfNose = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_nose");
                int _cursorIndexOfJaw = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_jaw");
                int _cursorIndexOfFaceLines = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_faceLines");
                int _cursorIndexOfFaceProportion = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_faceProportion");
                int _cursorIndexOfGlasses = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_glasses");
                int _cursorIndexOfHat = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hat");
                int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_body");
                int _cursorIndexOfBlushTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_blushTone");
                int _cursorIndexOfLipstickTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_lipstickTone");
                int _cursorIndexOfBreast = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_breast");
                int _cursorIndexOfOutfit = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_outfit");
                int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(cursor, "replies_count");
                int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "likes_count");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                int _cursorIndexOfParentCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_comment_id");
                int _cursorIndexOfByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "by_creator");
                int _cursorIndexOfByCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "by_current_user");
                int _cursorIndexOfLikedByCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "liked_by_current_user");
                int _cursorIndexOfLikedByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "liked_by_creator");

                final Comment _result;

                // moveToFirst is false for an empty result, which leads to the null return. Only
                // the first row is used.
                if (cursor.moveToFirst()) {
                    final int _tmpId = cursor.getInt(_cursorIndexOfId);
                    final String _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                    final int _tmpRepliesCount = cursor.getInt(_cursorIndexOfRepliesCount);
                    final int _tmpLikesCount = cursor.getInt(_cursorIndexOfLikesCount);
                    final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                    final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                    // isNull is checked first so a top-level comment keeps a null parent instead
                    // of reading a number.
                    final Integer _tmpParentCommentId = cursor.isNull(_cursorIndexOfParentCommentId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfParentCommentId));
                    final boolean _tmpByCreator = cursor.getInt(_cursorIndexOfByCreator) != 0;
                    final boolean _tmpByCurrentUser = cursor.getInt(_cursorIndexOfByCurrentUser) != 0;
                    final boolean _tmpLikedByCurrentUser = cursor.getInt(_cursorIndexOfLikedByCurrentUser) != 0;
                    final boolean _tmpLikedByCreator = cursor.getInt(_cursorIndexOfLikedByCreator) != 0;
                    final User _tmpAuthor;
                    // The author is null only when all 53 author and solterex columns are NULL. A
                    // row with any single non-NULL column among them, author_id alone for
                    // instance, still yields a User, with the remaining fields read from NULL
                    // columns.
                    if (cursor.isNull(_cursorIndexOfAuthorId)
                            && cursor.isNull(_cursorIndexOfAuthorEmail)
                            && cursor.isNull(_cursorIndexOfAuthorPhone)
                            && cursor.isNull(_cursorIndexOfAuthorFirstName)
                            && cursor.isNull(_cursorIndexOfAuthorLastName)
                            && cursor.isNull(_cursorIndexOfAuthorFullName)
                            && cursor.isNull(_cursorIndexOfAuthorCity)
                            && cursor.isNull(_cursorIndexOfAuthorCountry)
                            && cursor.isNull(_cursorIndexOfAuthorLongitude)
                            && cursor.isNull(_cursorIndexOfAuthorLatitude)
                            && cursor.isNull(_cursorIndexOfAuthorUsername)
                            && cursor.isNull(_cursorIndexOfAuthorBio)
                            && cursor.isNull(_cursorIndexOfAuthorProfilePhotoUrl)
                            && cursor.isNull(_cursorIndexOfAuthorProfileVideoUrl)
                            && cursor.isNull(_cursorIndexOfAuthorFollowersCount)
                            && cursor.isNull(_cursorIndexOfAuthorFollowingsCount)
                            && cursor.isNull(_cursorIndexOfAuthorSentFeedInstancesCount)
                            && cursor.isNull(_cursorIndexOfAuthorReceivedFeedInstancesCount)
                            && cursor.isNull(_cursorIndexOfAuthorReceivedLikesCount)
                            && cursor.isNull(_cursorIndexOfAuthorFollowedByCurrentUser)
                            && cursor.isNull(_cursorIndexOfAuthorRegistered)
                            && cursor.isNull(_cursorIndexOfAuthorOneTimeGiftAvailable)
                            && cursor.isNull(_cursorIndexOfAuthorIsVerified)
                            && cursor.isNull(_cursorIndexOfGender)
                            && cursor.isNull(_cursorIndexOfSkinTone)
                            && cursor.isNull(_cursorIndexOfBeard)
                            && cursor.isNull(_cursorIndexOfBeardTone)
                            && cursor.isNull(_cursorIndexOfHair)
                            && cursor.isNull(_cursorIndexOfHairTone)
                            && cursor.isNull(_cursorIndexOfHairTreatmentTone)
                            && cursor.isNull(_cursorIndexOfEye)
                            && cursor.isNull(_cursorIndexOfEyeDetails)
                            && cursor.isNull(_cursorIndexOfPupilTone)
                            && cursor.isNull(_cursorIndexOfEyeSize)
                            && cursor.isNull(_cursorIndexOfEyeSpacing)
                            && cursor.isNull(_cursorIndexOfEyelash)
                            && cursor.isNull(_cursorIndexOfEyeshadowTone)
                            && cursor.isNull(_cursorIndexOfBrow)
                            && cursor.isNull(_cursorIndexOfBrowTone)
                            && cursor.isNull(_cursorIndexOfCheekDetails)
                            && cursor.isNull(_cursorIndexOfEar)
                            && cursor.isNull(_cursorIndexOfMouth)
                            && cursor.isNull(_cursorIndexOfNose)
                            && cursor.isNull(_cursorIndexOfJaw)
                            && cursor.isNull(_cursorIndexOfFaceLines)
                            && cursor.isNull(_cursorIndexOfFaceProportion)
                            && cursor.isNull(_cursorIndexOfGlasses)
                            && cursor.isNull(_cursorIndexOfHat)
                            && cursor.isNull(_cursorIndexOfBody)
                            && cursor.isNull(_cursorIndexOfBlushTone)
                            && cursor.isNull(_cursorIndexOfLipstickTone)
                            && cursor.isNull(_cursorIndexOfBreast)
                            && cursor.isNull(_cursorIndexOfOutfit)) {
                        _tmpAuthor = null;
                    } else {
                        // author_id is read as an int and boxed, then unboxed again when passed to
                        // the User constructor.
                        final Integer _tmpAuthorId = cursor.getInt(_cursorIndexOfAuthorId);
                        final String _tmpEmail = cursor.getString(_cursorIndexOfAuthorEmail);
                        final String _tmpPhone = cursor.getString(_cursorIndexOfAuthorPhone);
                        final String _tmpFirstName = cursor.getString(_cursorIndexOfAuthorFirstName);
                        final String _tmpLastName = cursor.getString(_cursorIndexOfAuthorLastName);
                        final String _tmpFullName = cursor.getString(_cursorIndexOfAuthorFullName);
                        final String _tmpCity = cursor.getString(_cursorIndexOfAuthorCity);
                        final String _tmpCountry = cursor.getString(_cursorIndexOfAuthorCountry);
                        // The isNull checks keep an absent longitude or latitude as null instead
                        // of 0.0.
                        final Double _tmpLongitude = cursor.isNull(_cursorIndexOfAuthorLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfAuthorLongitude));
                        final Double _tmpLatitude = cursor.isNull(_cursorIndexOfAuthorLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfAuthorLatitude));
                        final String _tmpUsername = cursor.getString(_cursorIndexOfAuthorUsername);
                        final String _tmpBio = cursor.getString(_cursorIndexOfAuthorBio);
                        final String _tmpProfilePhotoUrl = cursor.getString(_cursorIndexOfAuthorProfilePhotoUrl);
                        final String _tmpProfileVideoUrl = cursor.getString(_cursorIndexOfAuthorProfileVideoUrl);
                        // Counts and flags are read straight from their columns, and each flag is
                        // true for any non-zero value.
                        final int _tmpFollowersCount = cursor.getInt(_cursorIndexOfAuthorFollowersCount);
                        final int _tmpFollowingsCount = cursor.getInt(_cursorIndexOfAuthorFollowingsCount);
                        final int _tmpSentFeedInstancesCount = cursor.getInt(_cursorIndexOfAuthorSentFeedInstancesCount);
                        final int _tmpReceivedFeedInstancesCount = cursor.getInt(_cursorIndexOfAuthorReceivedFeedInstancesCount);
                        final int _tmpReceivedLikesCount = cursor.getInt(_cursorIndexOfAuthorReceivedLikesCount);
                        final boolean _tmpFollowedByCurrentUser = cursor.getInt(_cursorIndexOfAuthorFollowedByCurrentUser) != 0;
                        final boolean _tmpRegistered = cursor.getInt(_cursorIndexOfAuthorRegistered) != 0;
                        final boolean _tmpOneTimeGiftAvailable = cursor.getInt(_cursorIndexOfAuthorOneTimeGiftAvailable) != 0;
                        final boolean _tmpIsVerified = cursor.getInt(_cursorIndexOfAuthorIsVerified) != 0;
                        final Solterex _tmpSolterex;
                        // As with the author, the solterex is absent only when all 30 of its
                        // columns are NULL. A stored solterex has all 30 set.
                        if (cursor.isNull(_cursorIndexOfGender)
                                && cursor.isNull(_cursorIndexOfSkinTone)
                                && cursor.isNull(_cursorIndexOfBeard)
                                && cursor.isNull(_cursorIndexOfBeardTone)
                                && cursor.isNull(_cursorIndexOfHair)
                                && cursor.isNull(_cursorIndexOfHairTone)
                                && cursor.isNull(_cursorIndexOfHairTreatmentTone)
                                && cursor.isNull(_cursorIndexOfEye)
                                && cursor.isNull(_cursorIndexOfEyeDetails)
                                && cursor.isNull(_cursorIndexOfPupilTone)
                                && cursor.isNull(_cursorIndexOfEyeSize)
                                && cursor.isNull(_cursorIndexOfEyeSpacing)
                                && cursor.isNull(_cursorIndexOfEyelash)
                                && cursor.isNull(_cursorIndexOfEyeshadowTone)
                                && cursor.isNull(_cursorIndexOfBrow)
                                && cursor.isNull(_cursorIndexOfBrowTone)
                                && cursor.isNull(_cursorIndexOfCheekDetails)
                                && cursor.isNull(_cursorIndexOfEar)
                                && cursor.isNull(_cursorIndexOfMouth)
                                && cursor.isNull(_cursorIndexOfNose)
                                && cursor.isNull(_cursorIndexOfJaw)
                                && cursor.isNull(_cursorIndexOfFaceLines)
                                && cursor.isNull(_cursorIndexOfFaceProportion)
                                && cursor.isNull(_cursorIndexOfGlasses)
                                && cursor.isNull(_cursorIndexOfHat)
                                && cursor.isNull(_cursorIndexOfBody)
                                && cursor.isNull(_cursorIndexOfBlushTone)
                                && cursor.isNull(_cursorIndexOfLipstickTone)
                                && cursor.isNull(_cursorIndexOfBreast)
                                && cursor.isNull(_cursorIndexOfOutfit)) {
                            _tmpSolterex = null;
                        } else {
                            // The constructor arguments follow the same order as the 30 solterex
                            // columns, from gender through outfit.
                            _tmpSolterex = new Solterex(
                                    cursor.getInt(_cursorIndexOfGender),
                                    cursor.getInt(_cursorIndexOfSkinTone),
                                    cursor.getInt(_cursorIndexOfBeard),
                                    cursor.getInt(_cursorIndexOfBeardTone),
                                    cursor.getInt(_cursorIndexOfHair),
                                    cursor.getInt(_cursorIndexOfHairTone),
                                    cursor.getInt(_cursorIndexOfHairTreatmentTone),
                                    cursor.getInt(_cursorIndexOfEye),
                                    cursor.getInt(_cursorIndexOfEyeDetails),
                                    cursor.getInt(_cursorIndexOfPupilTone),
                                    cursor.getInt(_cursorIndexOfEyeSize),
                                    cursor.getInt(_cursorIndexOfEyeSpacing),
                                    cursor.getInt(_cursorIndexOfEyelash),
                                    cursor.getInt(_cursorIndexOfEyeshadowTone),
                                    cursor.getInt(_cursorIndexOfBrow),
                                    cursor.getInt(_cursorIndexOfBrowTone),
                                    cursor.getInt(_cursorIndexOfCheekDetails),
                                    cursor.getInt(_cursorIndexOfEar),
                                    cursor.getInt(_cursorIndexOfMouth),
                                    cursor.getInt(_cursorIndexOfNose),
                                    cursor.getInt(_cursorIndexOfJaw),
                                    cursor.getInt(_cursorIndexOfFaceLines),
                                    cursor.getInt(_cursorIndexOfFaceProportion),
                                    cursor.getInt(_cursorIndexOfGlasses),
                                    cursor.getInt(_cursorIndexOfHat),
                                    cursor.getInt(_cursorIndexOfBody),
                                    cursor.getInt(_cursorIndexOfBlushTone),
                                    cursor.getInt(_cursorIndexOfLipstickTone),
                                    cursor.getInt(_cursorIndexOfBreast),
                                    cursor.getInt(_cursorIndexOfOutfit));
                        }
                        // The User constructor takes the solterex between registered and
                        // oneTimeGiftAvailable. This differs from the column order, where both
                        // flags come before the solterex columns.
                        _tmpAuthor = new User(_tmpAuthorId.intValue(), _tmpEmail, _tmpPhone, _tmpFirstName, _tmpLastName,
                                _tmpFullName, _tmpCity, _tmpCountry, _tmpLongitude, _tmpLatitude, _tmpUsername, _tmpBio,
                                _tmpProfilePhotoUrl, _tmpProfileVideoUrl, _tmpFollowersCount, _tmpFollowingsCount,
                                _tmpSentFeedInstancesCount, _tmpReceivedFeedInstancesCount, _tmpReceivedLikesCount,
                                _tmpFollowedByCurrentUser, _tmpRegistered, _tmpSolterex, _tmpOneTimeGiftAvailable,
                                _tmpIsVerified);
                    }
                    // The constructor takes no mentions. They are set right after from the
                    // mentions column through the shared converter, so the Comment is complete
                    // only after setMentions.
                    _result = new Comment(_tmpId, _tmpMessage, _tmpRepliesCount, _tmpLikesCount, _tmpCreatedAt,
                            _tmpUpdatedAt, _tmpParentCommentId, _tmpByCreator, _tmpByCurrentUser,
                            _tmpLikedByCurrentUser, _tmpLikedByCreator, _tmpAuthor);
                    final String _tmpMentions = cursor.getString(_cursorIndexOfMentions);
                    _result.setMentions(this.mentionsConverter.parseMentions(_tmpMentions));
                } else {
                    // With no match, null is returned, and the transaction is still marked
                    // successful because nothing failed.
                    _result = null;
                }
                // Marked successful before returning so the outer finally commits rather than
                // rolls back.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The query was acquired for this call only, so it is released here together with
                // the cursor. The observe methods instead keep theirs until finalize.
                cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after the cursor is closed, whether or not an exception was
            // raised.
            this.database.endTransaction();
        }
    }

    /**
     * Stores a counter row for a feed instance through the OR REPLACE adapter, so the given value
     * becomes the current counter. Runs blocking in its own transaction.
     */
    @Override
    public void insertPending(CommentsCounter counter) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert acquires the adapter's statement, binds the counter, executes it and releases
            // it.
            this.counterInsertionAdapter.insert(counter);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Suspend method that adds count to replies_count of the comment with commentId and completes
     * with Unit. No rows are removed; only that one column changes. Example: a comment with 5
     * replies and count -1 ends with 4.
     */
    @Override
    public Object deleteCommentRange(int count, int commentId, Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom.execute run the callable on Room's transaction
        // executor rather than the caller's thread. It then resumes the continuation with the
        // result.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired inside call, so it is taken and given back on the
                // executor thread that runs the update.
                SupportSQLiteStatement statement = CommentDaoImpl.this.updateRepliesCountStatement.acquire();
                // The amount binds to position 1 and the comment id to position 2, matching the
                // SQL.
                statement.bindLong(1, count);
                statement.bindLong(2, commentId);
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                    CommentDaoImpl.this.updateRepliesCountStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Suspend method that inserts one comment and completes with its SQLite row id, or -1 when OR
     * IGNORE skipped the row.
     */
    @Override
    public Object insertCommentReturningId(Comment comment, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnId runs the INSERT OR IGNORE with the fields bound by the
                    // insertion adapter and returns the row id it reports.
                    long _result = CommentDaoImpl.this.commentInsertionAdapter.insertAndReturnId(comment);
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs AppExtensionsKt.insertOrUpdate with this DAO inside one withTransaction block. Every
     * DAO call it makes on this object commits together, or rolls back together if it throws.
     */
    @Override
    public Object insertComments(List<Comment> comments, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // The transaction's own continuation is passed on, so suspend DAO calls made
                // inside run within this transaction instead of opening their own.
                return AppExtensionsKt.insertOrUpdate(CommentDaoImpl.this, comments, transactionContinuation);
            }
        }, continuation);
    }

    /**
     * Same structure as insertComments, but hands the list of feed-instance links to
     * AppExtensionsKt.insertOrUpdateSurpriseRef inside one transaction.
     */
    @Override
    public Object insertVoteList(List<FeedInstanceWithComment> refs, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AppExtensionsKt.insertOrUpdateSurpriseRef(CommentDaoImpl.this, refs, transactionContinuation);
            }
        }, continuation);
    }

    /**
     * Runs the link update adapter for one pair and completes with Unit. It issues an UPDATE, so
     * no new link row is created here.
     */
    @Override
    public Object insertVote(FeedInstanceWithComment ref, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds the pair into the SET and WHERE positions and returns the
                    // number of rows changed, which is dropped here.
                    CommentDaoImpl.this.feedInstanceRefUpdateAdapter.handle(ref);
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites the stored row whose id equals the Comment's id with every field of that Comment. A
     * Comment whose id is not stored changes nothing and is not inserted.
     */
    @Override
    public Object updateComment(Comment comment, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    // handle runs the UPDATE OR ABORT. Its row count is ignored, so the caller
                    // cannot tell a matched row from a miss.
                    CommentDaoImpl.this.commentUpdateAdapter.handle(comment);
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspend method that inserts one feed-instance link and completes with its row id, or -1 when
     * OR IGNORE skipped it.
     */
    @Override
    public Object insertVoteReturningId(FeedInstanceWithComment ref, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    long _result = CommentDaoImpl.this.feedInstanceRefInsertionAdapter.insertAndReturnId(ref);
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the comments linked to one feed instance, newest first, each paired with the rows
     * whose parent_comment_id is its id. A new list is emitted whenever `comments` or
     * `feed_instance_comments_ref` changes, and that includes edits to replies, which are stored
     * in `comments` as well.
     */
    @Override
    public Flow<List<CommentWithReplies>> observeComments(int feedInstanceId) {
        // The inner JOIN keeps only comments that have a link row for this feed instance. A reply
        // reaches the result under its parent through fetchReplies, and also as its own entry only
        // if it has its own link.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `comments`.`mentions` AS `mentions`, `comments`.`id` AS `id`, `comments`.`message` AS `message`, `comments`.`replies_count` AS `replies_count`, `comments`.`likes_count` AS `likes_count`, `comments`.`created_at` AS `created_at`, `comments`.`updated_at` AS `updated_at`, `comments`.`parent_comment_id` AS `parent_comment_id`, `comments`.`by_creator` AS `by_creator`, `comments`.`by_current_user` AS `by_current_user`, `comments`.`liked_by_current_user` AS `liked_by_current_user`, `comments`.`liked_by_creator` AS `liked_by_creator`, `comments`.`author_id` AS `author_id`, `comments`.`author_email` AS `author_email`, `comments`.`author_phone` AS `author_phone`, `comments`.`author_firstName` AS `author_firstName`, `comments`.`author_lastName` AS `author_lastName`, `comments`.`author_fullName` AS `author_fullName`, `comments`.`author_city` AS `author_city`, `comments`.`author_country` AS `author_country`, `comments`.`author_longitude` AS `author_longitude`, `comments`.`author_latitude` AS `author_latitude`, `comments`.`author_username` AS `author_username`, `comments`.`author_bio` AS `author_bio`, `comments`.`author_profilePhotoUrl` AS `author_profilePhotoUrl`, `comments`.`author_profileVideoUrl` AS `author_profileVideoUrl`, `comments`.`author_followersCount` AS `author_followersCount`, `comments`.`author_followingsCount` AS `author_followingsCount`, `comments`.`author_sentFeedInstancesCount` AS `author_sentFeedInstancesCount`, `comments`.`author_receivedFeedInstancesCount` AS `author_receivedFeedInstancesCount`, `comments`.`author_receivedLikesCount` AS `author_receivedLikesCount`, `comments`.`author_followedByCurrentUser` AS `author_followedByCurrentUser`, `comments`.`author_registered` AS `author_registered`, `comments`.`author_oneTimeGiftAvailable` AS `author_oneTimeGiftAvailable`, `comments`.`author_isVerified` AS `author_isVerified`, `comments`.`author_solterex_gender` AS `author_solterex_gender`, `comments`.`author_solterex_skinTone` AS `author_solterex_skinTone`, `comments`.`author_solterex_beard` AS `author_solterex_beard`, `comments`.`author_solterex_beardTone` AS `author_solterex_beardTone`, `comments`.`author_solterex_hair` AS `author_solterex_hair`, `comments`.`author_solterex_hairTone` AS `author_solterex_hairTone`, `comments`.`author_solterex_hairTreatmentTone` AS `author_solterex_hairTreatmentTone`, `comments`.`author_solterex_eye` AS `author_solterex_eye`, `comments`.`author_solterex_eyeDetails` AS `author_solterex_eyeDetails`, `comments`.`author_solterex_pupilTone` AS `author_solterex_pupilTone`, `comments`.`author_solterex_eyeSize` AS `author_solterex_eyeSize`, `comments`.`author_solterex_eyeSpacing` AS `author_solterex_eyeSpacing`, `comments`.`author_solterex_eyelash` AS `author_solterex_eyelash`, `comments`.`author_solterex_eyeshadowTone` AS `author_solterex_eyeshadowTone`, `comments`.`author_solterex_brow` AS `author_solterex_brow`, `comments`.`author_solterex_browTone` AS `author_solterex_browTone`, `comments`.`author_solterex_cheekDetails` AS `author_solterex_cheekDetails`, `comments`.`author_solterex_ear` AS `author_solterex_ear`, `comments`.`author_solterex_mouth` AS `author_solterex_mouth`, `comments`.`author_solterex_nose` AS `author_solterex_nose`, `comments`.`author_solterex_jaw` AS `author_solterex_jaw`, `comments`.`author_solterex_faceLines` AS `author_solterex_faceLines`, `comments`.`author_solterex_faceProportion` AS `author_solterex_faceProportion`, `comments`.`author_solterex_glasses` AS `author_solterex_glasses`, `comments`.`author_solterex_hat` AS `author_solterex_hat`, `comments`.`author_solterex_body` AS `author_solterex_body`, `comments`.`author_solterex_blushTone` AS `author_solterex_blushTone`, `comments`.`author_solterex_lipstickTone` AS `author_solterex_lipstickTone`, `comments`.`author_solterex_breast` AS `author_solterex_breast`, `comments`.`author_solterex_outfit` AS `author_solterex_outfit` FROM comments JOIN feed_instance_comments_ref ON comments.id=feed_instance_comments_ref.comment_id WHERE feed_instance_comments_ref.feed_instance_id=? ORDER BY created_at DESC", 1);
        // The query is bound once. As with observeComment, the same query object serves every
        // re-run and is released only in finalize.
        _statement.bindLong(1, feedInstanceId);
        // The true flag runs each query inside a transaction on Room's executor. The array names
        // both tables the flow watches for invalidation.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"comments", "feed_instance_comments_ref"}, new Callable<List<CommentWithReplies>>() {
            @Override
            public List<CommentWithReplies> call() throws Exception {
                // The main query and the reply lookup in fetchReplies run in one transaction, so
                // the comments and replies in a single emission come from the same database state.
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    // The true flag lets DBUtil copy the rows into memory first. This cursor is
                    // walked twice: once for the keys and once for the values.
                    Cursor cursor = DBUtil.query(CommentDaoImpl.this.database, _statement, true, null);
                    try {
                        // The OrThrow lookups are used because the SELECT aliases every column by
                        // name, so each name must be present in the result.
                        int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndexOrThrow(cursor, "replies_count");
                        int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "likes_count");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int _cursorIndexOfParentCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_comment_id");
                        int _cursorIndexOfByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "by_creator");
                        int _cursorIndexOfByCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "by_current_user");
                        int _cursorIndexOfLikedByCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "liked_by_current_user");
                        int _cursorIndexOfLikedByCreator = CursorUtil.getColumnIndexOrThrow(cursor, "liked_by_creator");
                        int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
                        int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(cursor, "author_email");
                        int _cursorIndexOfAuthorPhone = CursorUtil.getColumnIndexOrThrow(cursor, "author_phone");
                        int _cursorIndexOfAuthorFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "author_firstName");
                        int _cursorIndexOfAuthorLastName = CursorUtil.getColumnIndexOrThrow(cursor, "author_lastName");
                        int _cursorIndexOfAuthorFullName = CursorUtil.getColumnIndexOrThrow(cursor, "author_fullName");
                        int _cursorIndexOfAuthorCity = CursorUtil.getColumnIndexOrThrow(cursor, "author_city");
                        int _cursorIndexOfAuthorCountry = CursorUtil.getColumnIndexOrThrow(cursor, "author_country");
                        int _cursorIndexOfAuthorLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "author_longitude");
                        int _cursorIndexOfAuthorLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "author_latitude");
                        int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(cursor, "author_username");
                        int _cursorIndexOfAuthorBio = CursorUtil.getColumnIndexOrThrow(cursor, "author_bio");
                        int _cursorIndexOfAuthorProfilePhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "author_profilePhotoUrl");
                        int _cursorIndexOfAuthorProfileVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "author_profileVideoUrl");
                        int _cursorIndexOfAuthorFollowersCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_followersCount");
                        int _cursorIndexOfAuthorFollowingsCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_followingsCount");
                        int _cursorIndexOfAuthorSentFeedInstancesCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_sentFeedInstancesCount");
                        int _cursorIndexOfAuthorReceivedFeedInstancesCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_receivedFeedInstancesCount");
                        int _cursorIndexOfAuthorReceivedLikesCount = CursorUtil.getColumnIndexOrThrow(cursor, "author_receivedLikesCount");
                        int _cursorIndexOfAuthorFollowedByCurrentUser = CursorUtil.getColumnIndexOrThrow(cursor, "author_followedByCurrentUser");
                        int _cursorIndexOfAuthorRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "author_registered");
                        int _cursorIndexOfAuthorOneTimeGiftAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "author_oneTimeGiftAvailable");
                        int _cursorIndexOfAuthorIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "author_isVerified");
                        int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_gender");
                        int _cursorIndexOfSkinTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_skinTone");
                        int _cursorIndexOfBeard = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_beard");
                        int _cursorIndexOfBeardTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_beardTone");
                        int _cursorIndexOfHair = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hair");
                        int _cursorIndexOfHairTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hairTone");
                        int _cursorIndexOfHairTreatmentTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hairTreatmentTone");
                        int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eye");
                        int _cursorIndexOfEyeDetails = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeDetails");
                        int _cursorIndexOfPupilTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_pupilTone");
                        int _cursorIndexOfEyeSize = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeSize");
                        int _cursorIndexOfEyeSpacing = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeSpacing");
                        int _cursorIndexOfEyelash = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyelash");
                        int _cursorIndexOfEyeshadowTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_eyeshadowTone");
                        int _cursorIndexOfBrow = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_brow");
                        int _cursorIndexOfBrowTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_browTone");
                        int _cursorIndexOfCheekDetails = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_cheekDetails");
                        int _cursorIndexOfEar = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_ear");
                        int _cursorIndexOfMouth = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_mouth");
                        int _cursorIndexOfNose = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_nose");
                        int _cursorIndexOfJaw = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_jaw");
                        int _cursorIndexOfFaceLines = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_faceLines");
                        int _cursorIndexOfFaceProportion = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_faceProportion");
                        int _cursorIndexOfGlasses = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_glasses");
                        int _cursorIndexOfHat = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_hat");
                        int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_body");
                        int _cursorIndexOfBlushTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_blushTone");
                        int _cursorIndexOfLipstickTone = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_lipstickTone");
                        int _cursorIndexOfBreast = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_breast");
                        int _cursorIndexOfOutfit = CursorUtil.getColumnIndexOrThrow(cursor, "author_solterex_outfit");

                        // Collect the comment ids first so the replies can be loaded in one pass
                        final LongSparseArray<ArrayList<Comment>> _collectionReplies = new LongSparseArray<>();
                        // The first pass records each distinct comment id as a key with an empty
                        // reply list. Example: ids 5, 9, 5 produce keys 5 and 9 only.
                        while (cursor.moveToNext()) {
                            final long _tmpKey = cursor.getLong(_cursorIndexOfId);
                            if (_collectionReplies.get(_tmpKey) == null) {
                                _collectionReplies.put(_tmpKey, new ArrayList<Comment>());
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // at row 0. Without the rewind, the second pass would see no rows.
                        cursor.moveToPosition(-1);
                        // fetchReplies appends into the lists stored in the map. After this call,
                        // each key's list holds that comment's direct replies, or stays empty if
                        // it has none.
                        fetchReplies(_collectionReplies);

                        // Sized to the row count, since each row yields exactly one
                        // CommentWithReplies.
                        final List<CommentWithReplies> _result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final Comment _tmpComment;
                            // The Comment is null only if all 65 columns of the row are NULL.
                            // Otherwise it is built, even when its whole author group is NULL.
                            if (cursor.isNull(_cursorIndexOfMentions)
                                    && cursor.isNull(_cursorIndexOfId)
                                    && cursor.isNull(_cursorIndexOfMessage)
                                    && cursor.isNull(_cursorIndexOfRepliesCount)
                                    && cursor.isNull(_cursorIndexOfLikesCount)
                                    && cursor.isNull(_cursorIndexOfCreatedAt)
                                    && cursor.isNull(_cursorIndexOfUpdatedAt)
                                    && cursor.isNull(_cursorIndexOfParentCommentId)
                                    && cursor.isNull(_cursorIndexOfByCreator)
                                    && cursor.isNull(_cursorIndexOfByCurrentUser)
                                    && cursor.isNull(_cursorIndexOfLikedByCurrentUser)
                                    && cursor.isNull(_cursorIndexOfLikedByCreator)
                                    && cursor.isNull(_cursorIndexOfAuthorId)
                                    && cursor.isNull(_cursorIndexOfAuthorEmail)
                                    && cursor.isNull(_cursorIndexOfAuthorPhone)
                                    && cursor.isNull(_cursorIndexOfAuthorFirstName)
                                    && cursor.isNull(_cursorIndexOfAuthorLastName)
                                    && cursor.isNull(_cursorIndexOfAuthorFullName)
                                    && cursor.isNull(_cursorIndexOfAuthorCity)
                                    && cursor.isNull(_cursorIndexOfAuthorCountry)
                                    && cursor.isNull(_cursorIndexOfAuthorLongitude)
                                    && cursor.isNull(_cursorIndexOfAuthorLatitude)
                                    && cursor.isNull(_cursorIndexOfAuthorUsername)
                                    && cursor.isNull(_cursorIndexOfAuthorBio)
                                    && cursor.isNull(_cursorIndexOfAuthorProfilePhotoUrl)
                                    && cursor.isNull(_cursorIndexOfAuthorProfileVideoUrl)
                                    && cursor.isNull(_cursorIndexOfAuthorFollowersCount)
                                    && cursor.isNull(_cursorIndexOfAuthorFollowingsCount)
                                    && cursor.isNull(_cursorIndexOfAuthorSentFeedInstancesCount)
                                    && cursor.isNull(_cursorIndexOfAuthorReceivedFeedInstancesCount)
                                    && cursor.isNull(_cursorIndexOfAuthorReceivedLikesCount)
                                    && cursor.isNull(_cursorIndexOfAuthorFollowedByCurrentUser)
                                    && cursor.isNull(_cursorIndexOfAuthorRegistered)
                                    && cursor.isNull(_cursorIndexOfAuthorOneTimeGiftAvailable)
                                    && cursor.isNull(_cursorIndexOfAuthorIsVerified)
                                    && cursor.isNull(_cursorIndexOfGender)
                                    && cursor.isNull(_cursorIndexOfSkinTone)
                                    && cursor.isNull(_cursorIndexOfBeard)
                                    && cursor.isNull(_cursorIndexOfBeardTone)
                                    && cursor.isNull(_cursorIndexOfHair)
                                    && cursor.isNull(_cursorIndexOfHairTone)
                                    && cursor.isNull(_cursorIndexOfHairTreatmentTone)
                                    && cursor.isNull(_cursorIndexOfEye)
                                    && cursor.isNull(_cursorIndexOfEyeDetails)
                                    && cursor.isNull(_cursorIndexOfPupilTone)
                                    && cursor.isNull(_cursorIndexOfEyeSize)
                                    && cursor.isNull(_cursorIndexOfEyeSpacing)
                                    && cursor.isNull(_cursorIndexOfEyelash)
                                    && cursor.isNull(_cursorIndexOfEyeshadowTone)
                                    && cursor.isNull(_cursorIndexOfBrow)
                                    && cursor.isNull(_cursorIndexOfBrowTone)
                                    && cursor.isNull(_cursorIndexOfCheekDetails)
                                    && cursor.isNull(_cursorIndexOfEar)
                                    && cursor.isNull(_cursorIndexOfMouth)
                                    && cursor.isNull(_cursorIndexOfNose)
                                    && cursor.isNull(_cursorIndexOfJaw)
                                    && cursor.isNull(_cursorIndexOfFaceLines)
                                    && cursor.isNull(_cursorIndexOfFaceProportion)
                                    && cursor.isNull(_cursorIndexOfGlasses)
                                    && cursor.isNull(_cursorIndexOfHat)
                                    && cursor.isNull(_cursorIndexOfBody)
                                    && cursor.isNull(_cursorIndexOfBlushTone)
                                    && cursor.isNull(_cursorIndexOfLipstickTone)
                                    && cursor.isNull(_cursorIndexOfBreast)
                                    && cursor.isNull(_cursorIndexOfOutfit)) {
                                _tmpComment = null;
                            } else {
                                // Comment fields are read the same way as in getComment, including
                                // the isNull guard for the parent id.
                                final int _tmpId = cursor.getInt(_cursorIndexOfId);
                                final String _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                                final int _tmpRepliesCount = cursor.getInt(_cursorIndexOfRepliesCount);
                                final int _tmpLikesCount = cursor.getInt(_cursorIndexOfLikesCount);
                                final long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                                final long _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                                final Integer _tmpParentCommentId = cursor.isNull(_cursorIndexOfParentCommentId) ? null
                                        : Integer.valueOf(cursor.getInt(_cursorIndexOfParentCommentId));
                                final boolean _tmpByCreator = cursor.getInt(_cursorIndexOfByCreator) != 0;
                                final boolean _tmpByCurrentUser = cursor.getInt(_cursorIndexOfByCurrentUser) != 0;
                                final boolean _tmpLikedByCurrentUser = cursor.getInt(_cursorIndexOfLikedByCurrentUser) != 0;
                                final boolean _tmpLikedByCreator = cursor.getInt(_cursorIndexOfLikedByCreator) != 0;
                                final User _tmpAuthor;
                                // The same all-NULL author check as in getComment, matching
                                // how the insert adapter stores a missing author.
                                if (cursor.isNull(_cursorIndexOfAuthorId)
                                        && cursor.isNull(_cursorIndexOfAuthorEmail)
                                        && cursor.isNull(_cursorIndexOfAuthorPhone)
                                        && cursor.isNull(_cursorIndexOfAuthorFirstName)
                                        && cursor.isNull(_cursorIndexOfAuthorLastName)
                                        && cursor.isNull(_cursorIndexOfAuthorFullName)
                                        && cursor.isNull(_cursorIndexOfAuthorCity)
                                        && cursor.isNull(_cursorIndexOfAuthorCountry)
                                        && cursor.isNull(_cursorIndexOfAuthorLongitude)
                                        && cursor.isNull(_cursorIndexOfAuthorLatitude)
                                        && cursor.isNull(_cursorIndexOfAuthorUsername)
                                        && cursor.isNull(_cursorIndexOfAuthorBio)
                                        && cursor.isNull(_cursorIndexOfAuthorProfilePhotoUrl)
                                        && cursor.isNull(_cursorIndexOfAuthorProfileVideoUrl)
                                        && cursor.isNull(_cursorIndexOfAuthorFollowersCount)
                                        && cursor.isNull(_cursorIndexOfAuthorFollowingsCount)
                                        && cursor.isNull(_cursorIndexOfAuthorSentFeedInstancesCount)
                                        && cursor.isNull(_cursorIndexOfAuthorReceivedFeedInstancesCount)
                                        && cursor.isNull(_cursorIndexOfAuthorReceivedLikesCount)
                                        && cursor.isNull(_cursorIndexOfAuthorFollowedByCurrentUser)
                                        && cursor.isNull(_cursorIndexOfAuthorRegistered)
                                        && cursor.isNull(_cursorIndexOfAuthorOneTimeGiftAvailable)
                                        && cursor.isNull(_cursorIndexOfAuthorIsVerified)
                                        && cursor.isNull(_cursorIndexOfGender)
                                        && cursor.isNull(_cursorIndexOfSkinTone)
                                        && cursor.isNull(_cursorIndexOfBeard)
                                        && cursor.isNull(_cursorIndexOfBeardTone)
                                        && cursor.isNull(_cursorIndexOfHair)
                                        && cursor.isNull(_cursorIndexOfHairTone)
                                        && cursor.isNull(_cursorIndexOfHairTreatmentTone)
                                        && cursor.isNull(_cursorIndexOfEye)
                                        && cursor.isNull(_cursorIndexOfEyeDetails)
                                        && cursor.isNull(_cursorIndexOfPupilTone)
                                        && cursor.isNull(_cursorIndexOfEyeSize)
                                        && cursor.isNull(_cursorIndexOfEyeSpacing)
                                        && cursor.isNull(_cursorIndexOfEyelash)
                                        && cursor.isNull(_cursorIndexOfEyeshadowTone)
                                        && cursor.isNull(_cursorIndexOfBrow)
                                        && cursor.isNull(_cursorIndexOfBrowTone)
                                        && cursor.isNull(_cursorIndexOfCheekDetails)
                                        && cursor.isNull(_cursorIndexOfEar)
                                        && cursor.isNull(_cursorIndexOfMouth)
                                        && cursor.isNull(_cursorIndexOfNose)
                                        && cursor.isNull(_cursorIndexOfJaw)
                                        && cursor.isNull(_cursorIndexOfFaceLines)
                                        && cursor.isNull(_cursorIndexOfFaceProportion)
                                        && cursor.isNull(_cursorIndexOfGlasses)
                                        && cursor.isNull(_cursorIndexOfHat)
                                        && cursor.isNull(_cursorIndexOfBody)
                                        && cursor.isNull(_cursorIndexOfBlushTone)
                                        && cursor.isNull(_cursorIndexOfLipstickTone)
                                        && cursor.isNull(_cursorIndexOfBreast)
                                        && cursor.isNull(_cursorIndexOfOutfit)) {
                                    _tmpAuthor = null;
                                } else {
                                    final Integer _tmpAuthorId = cursor.getInt(_cursorIndexOfAuthorId);
                                    final String _tmpEmail = cursor.getString(_cursorIndexOfAuthorEmail);
                                    final String _tmpPhone = cursor.getString(_cursorIndexOfAuthorPhone);
                                    final String _tmpFirstName = cursor.getString(_cursorIndexOfAuthorFirstName);
                                    final String _tmpLastName = cursor.getString(_cursorIndexOfAuthorLastName);
                                    final String _tmpFullName = cursor.getString(_cursorIndexOfAuthorFullName);
                                    final String _tmpCity = cursor.getString(_cursorIndexOfAuthorCity);
                                    final String _tmpCountry = cursor.getString(_cursorIndexOfAuthorCountry);
                                    final Double _tmpLongitude = cursor.isNull(_cursorIndexOfAuthorLongitude) ? null
                                            : Double.valueOf(cursor.getDouble(_cursorIndexOfAuthorLongitude));
                                    final Double _tmpLatitude = cursor.isNull(_cursorIndexOfAuthorLatitude) ? null
                                            : Double.valueOf(cursor.getDouble(_cursorIndexOfAuthorLatitude));
                                    final String _tmpUsername = cursor.getString(_cursorIndexOfAuthorUsername);
                                    final String _tmpBio = cursor.getString(_cursorIndexOfAuthorBio);
                                    final String _tmpProfilePhotoUrl = cursor.getString(_cursorIndexOfAuthorProfilePhotoUrl);
                                    final String _tmpProfileVideoUrl = cursor.getString(_cursorIndexOfAuthorProfileVideoUrl);
                                    final int _tmpFollowersCount = cursor.getInt(_cursorIndexOfAuthorFollowersCount);
                                    final int _tmpFollowingsCount = cursor.getInt(_cursorIndexOfAuthorFollowingsCount);
                                    final int _tmpSentFeedInstancesCount = cursor.getInt(_cursorIndexOfAuthorSentFeedInstancesCount);
                                    final int _tmpReceivedFeedInstancesCount = cursor.getInt(_cursorIndexOfAuthorReceivedFeedInstancesCount);
                                    final int _tmpReceivedLikesCount = cursor.getInt(_cursorIndexOfAuthorReceivedLikesCount);
                                    final boolean _tmpFollowedByCurrentUser = cursor.getInt(_cursorIndexOfAuthorFollowedByCurrentUser) != 0;
                                    final boolean _tmpRegistered = cursor.getInt(_cursorIndexOfAuthorRegistered) != 0;
                                    final boolean _tmpOneTimeGiftAvailable = cursor.getInt(_cursorIndexOfAuthorOneTimeGiftAvailable) != 0;
                                    final boolean _tmpIsVerified = cursor.getInt(_cursorIndexOfAuthorIsVerified) != 0;
                                    final Solterex _tmpSolterex;
                                    // The same all-NULL solterex check as in getComment.
                                    if (cursor.isNull(_cursorIndexOfGender)
                                            && cursor.isNull(_cursorIndexOfSkinTone)
                                            && cursor.isNull(_cursorIndexOfBeard)
                                            && cursor.isNull(_cursorIndexOfBeardTone)
                                            && cursor.isNull(_cursorIndexOfHair)
                                            && cursor.isNull(_cursorIndexOfHairTone)
                                            && cursor.isNull(_cursorIndexOfHairTreatmentTone)
                                            && cursor.isNull(_cursorIndexOfEye)
                                            && cursor.isNull(_cursorIndexOfEyeDetails)
                                            && cursor.isNull(_cursorIndexOfPupilTone)
                                            && cursor.isNull(_cursorIndexOfEyeSize)
                                            && cursor.isNull(_cursorIndexOfEyeSpacing)
                                            && cursor.isNull(_cursorIndexOfEyelash)
                                            && cursor.isNull(_cursorIndexOfEyeshadowTone)
                                            && cursor.isNull(_cursorIndexOfBrow)
                                            && cursor.isNull(_cursorIndexOfBrowTone)
                                            && cursor.isNull(_cursorIndexOfCheekDetails)
                                            && cursor.isNull(_cursorIndexOfEar)
                                            && cursor.isNull(_cursorIndexOfMouth)
                                            && cursor.isNull(_cursorIndexOfNose)
                                            && cursor.isNull(_cursorIndexOfJaw)
                                            && cursor.isNull(_cursorIndexOfFaceLines)
                                            && cursor.isNull(_cursorIndexOfFaceProportion)
                                            && cursor.isNull(_cursorIndexOfGlasses)
                                            && cursor.isNull(_cursorIndexOfHat)
                                            && cursor.isNull(_cursorIndexOfBody)
                                            && cursor.isNull(_cursorIndexOfBlushTone)
                                            && cursor.isNull(_cursorIndexOfLipstickTone)
                                            && cursor.isNull(_cursorIndexOfBreast)
                                            && cursor.isNull(_cursorIndexOfOutfit)) {
                                        _tmpSolterex = null;
                                    } else {
                                        _tmpSolterex = new Solterex(
                                                cursor.getInt(_cursorIndexOfGender),
                                                cursor.getInt(_cursorIndexOfSkinTone),
                                                cursor.getInt(_cursorIndexOfBeard),
                                                cursor.getInt(_cursorIndexOfBeardTone),
                                                cursor.getInt(_cursorIndexOfHair),
                                                cursor.getInt(_cursorIndexOfHairTone),
                                                cursor.getInt(_cursorIndexOfHairTreatmentTone),
                                                cursor.getInt(_cursorIndexOfEye),
                                                cursor.getInt(_cursorIndexOfEyeDetails),
                                                cursor.getInt(_cursorIndexOfPupilTone),
                                                cursor.getInt(_cursorIndexOfEyeSize),
                                                cursor.getInt(_cursorIndexOfEyeSpacing),
                                                cursor.getInt(_cursorIndexOfEyelash),
                                                cursor.getInt(_cursorIndexOfEyeshadowTone),
                                                cursor.getInt(_cursorIndexOfBrow),
                                                cursor.getInt(_cursorIndexOfBrowTone),
                                                cursor.getInt(_cursorIndexOfCheekDetails),
                                                cursor.getInt(_cursorIndexOfEar),
                                                cursor.getInt(_cursorIndexOfMouth),
                                                cursor.getInt(_cursorIndexOfNose),
                                                cursor.getInt(_cursorIndexOfJaw),
                                                cursor.getInt(_cursorIndexOfFaceLines),
                                                cursor.getInt(_cursorIndexOfFaceProportion),
                                                cursor.getInt(_cursorIndexOfGlasses),
                                                cursor.getInt(_cursorIndexOfHat),
                                                cursor.getInt(_cursorIndexOfBody),
                                                cursor.getInt(_cursorIndexOfBlushTone),
                                                cursor.getInt(_cursorIndexOfLipstickTone),
                                                cursor.getInt(_cursorIndexOfBreast),
                                                cursor.getInt(_cursorIndexOfOutfit));
                                    }
                                    // As in getComment, the solterex argument comes before the
                                    // two flags that precede the solterex columns.
                                    _tmpAuthor = new User(_tmpAuthorId.intValue(), _tmpEmail, _tmpPhone, _tmpFirstName,
                                            _tmpLastName, _tmpFullName, _tmpCity, _tmpCountry, _tmpLongitude, _tmpLatitude,
                                            _tmpUsername, _tmpBio, _tmpProfilePhotoUrl, _tmpProfileVideoUrl,
                                            _tmpFollowersCount, _tmpFollowingsCount, _tmpSentFeedInstancesCount,
                                            _tmpReceivedFeedInstancesCount, _tmpReceivedLikesCount,
                                            _tmpFollowedByCurrentUser, _tmpRegistered, _tmpSolterex,
                                            _tmpOneTimeGiftAvailable, _tmpIsVerified);
                                }
                                // The Comment is built without mentions and completed by
                                // setMentions just below.
                                _tmpComment = new Comment(_tmpId, _tmpMessage, _tmpRepliesCount, _tmpLikesCount,
                                        _tmpCreatedAt, _tmpUpdatedAt, _tmpParentCommentId, _tmpByCreator,
                                        _tmpByCurrentUser, _tmpLikedByCurrentUser, _tmpLikedByCreator, _tmpAuthor);
                                final String _tmpMentions = cursor.getString(_cursorIndexOfMentions);
                                _tmpComment.setMentions(CommentDaoImpl.this.mentionsConverter.parseMentions(_tmpMentions));
                            }
                            // The id is read again to find the list filled by fetchReplies. A
                            // missing entry falls back to a new empty list, so every result
                            // carries a non-null reply list.
                            ArrayList<Comment> _tmpRepliesCollection = _collectionReplies.get(cursor.getLong(_cursorIndexOfId));
                            if (_tmpRepliesCollection == null) {
                                _tmpRepliesCollection = new ArrayList<Comment>();
                            }
                            // The list placed in the result is the same object that fetchReplies
                            // filled.
                            _result.add(new CommentWithReplies(_tmpComment, _tmpRepliesCollection));
                        }
                        // Marked successful only after every row is mapped. If mapping throws, the
                        // transaction is left unmarked and is rolled back in the outer finally.
                        CommentDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed after each run, while the query object stays for
                        // the next invalidation.
                        cursor.close();
                    }
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }

            // Returns the query to the pool once the callable is no longer referenced
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads the replies of the comments whose ids are the keys of {@code map} into the matching lists.
     */
    public final void fetchReplies(LongSparseArray<ArrayList<Comment>> map) {
        // An empty key set returns at once without a query. That happens when the feed instance
        // has no linked comments.
        if (map.isEmpty()) {
            return;
        }
        // Split large key sets to stay below SQLite's bind parameter limit
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Keys are copied into chunks of at most MAX_BIND_PARAMETER_CNT (999), and each chunk
            // is fetched by a recursive call. Example: 2100 keys give chunks of 999, 999 and 102.
            // The lists are the caller's own objects, so replies land in the original map.
            LongSparseArray<ArrayList<Comment>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _limit = map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                // Counts the keys in the current chunk. When the count reaches the limit, the
                // chunk is fetched and a fresh one is started.
                if (++_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchReplies(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Fetches the last, partly filled chunk. Nothing is left over when the key count is an
            // exact multiple of the limit.
            if (_tmpIndex > 0) {
                fetchReplies(_tmpInnerMap);
            }
            // This return keeps the oversized key set from being placed into a single IN clause
            // below.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects all 65 comment columns from rows whose parent_comment_id is one of the keys,
        // which means direct replies only. Replies to those replies are not gathered, because this
        // method is called once with the top-level ids.
        _stringBuilder.append("SELECT `mentions`,`id`,`message`,`replies_count`,`likes_count`,`created_at`,`updated_at`,`parent_comment_id`,`by_creator`,`by_current_user`,`liked_by_current_user`,`liked_by_creator`,`author_id`,`author_email`,`author_phone`,`author_firstName`,`author_lastName`,`author_fullName`,`author_city`,`author_country`,`author_longitude`,`author_latitude`,`author_username`,`author_bio`,`author_profilePhotoUrl`,`author_profileVideoUrl`,`author_followersCount`,`author_followingsCount`,`author_sentFeedInstancesCount`,`author_receivedFeedInstancesCount`,`author_receivedLikesCount`,`author_followedByCurrentUser`,`author_registered`,`author_oneTimeGiftAvailable`,`author_isVerified`,`author_solterex_gender`,`author_solterex_skinTone`,`author_solterex_beard`,`author_solterex_beardTone`,`author_solterex_hair`,`author_solterex_hairTone`,`author_solterex_hairTreatmentTone`,`author_solterex_eye`,`author_solterex_eyeDetails`,`author_solterex_pupilTone`,`author_solterex_eyeSize`,`author_solterex_eyeSpacing`,`author_solterex_eyelash`,`author_solterex_eyeshadowTone`,`author_solterex_brow`,`author_solterex_browTone`,`author_solterex_cheekDetails`,`author_solterex_ear`,`author_solterex_mouth`,`author_solterex_nose`,`author_solterex_jaw`,`author_solterex_faceLines`,`author_solterex_faceProportion`,`author_solterex_glasses`,`author_solterex_hat`,`author_solterex_body`,`author_solterex_blushTone`,`author_solterex_lipstickTone`,`author_solterex_breast`,`author_solterex_outfit` FROM `comments` WHERE `parent_comment_id` IN (");
        int _inputSize = map.size();
        // Adds one placeholder per key, separated by commas. Example: 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The bind count equals the key count, because the query has no other parameters.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0);
        int _argIndex = 1;
        // Keys are bound in the map's key order, starting at position 1.
        for (int i = 0; i < map.size(); i++) {
            _statement.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        // The rows are walked once, so no copy is requested.
        Cursor cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. Without a parent_comment_id column no
            // row can be matched to a parent, so the method returns, and the finally block still
            // closes the cursor.
            int _itemKeyIndex = CursorUtil.getColumnIndex(cursor, "parent_comment_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Any of these indices may be -1. The reads below then fall back to 0, 0L, false or
            // null instead of failing.
            int _cursorIndexOfMentions = CursorUtil.getColumnIndex(cursor, "mentions");
            int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
            int _cursorIndexOfRepliesCount = CursorUtil.getColumnIndex(cursor, "replies_count");
            int _cursorIndexOfLikesCount = CursorUtil.getColumnIndex(cursor, "likes_count");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
            int _cursorIndexOfParentCommentId = CursorUtil.getColumnIndex(cursor, "parent_comment_id");
            int _cursorIndexOfByCreator = CursorUtil.getColumnIndex(cursor, "by_creator");
            int _cursorIndexOfByCurrentUser = CursorUtil.getColumnIndex(cursor, "by_current_user");
            int _cursorIndexOfLikedByCurrentUser = CursorUtil.getColumnIndex(cursor, "liked_by_current_user");
            int _cursorIndexOfLikedByCreator = CursorUtil.getColumnIndex(cursor, "liked_by_creator");
            int _cursorIndexOfAuthorId = CursorUtil.getColumnIndex(cursor, "author_id");
            int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndex(cursor, "author_email");
            int _cursorIndexOfAuthorPhone = CursorUtil.getColumnIndex(cursor, "author_phone");
            int _cursorIndexOfAuthorFirstName = CursorUtil.getColumnIndex(cursor, "author_firstName");
            int _cursorIndexOfAuthorLastName = CursorUtil.getColumnIndex(cursor, "author_lastName");
            int _cursorIndexOfAuthorFullName = CursorUtil.getColumnIndex(cursor, "author_fullName");
            int _cursorIndexOfAuthorCity = CursorUtil.getColumnIndex(cursor, "author_city");
            int _cursorIndexOfAuthorCountry = CursorUtil.getColumnIndex(cursor, "author_country");
            int _cursorIndexOfAuthorLongitude = CursorUtil.getColumnIndex(cursor, "author_longitude");
            int _cursorIndexOfAuthorLatitude = CursorUtil.getColumnIndex(cursor, "author_latitude");
            int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndex(cursor, "author_username");
            int _cursorIndexOfAuthorBio = CursorUtil.getColumnIndex(cursor, "author_bio");
            int _cursorIndexOfAuthorProfilePhotoUrl = CursorUtil.getColumnIndex(cursor, "author_profilePhotoUrl");
            int _cursorIndexOfAuthorProfileVideoUrl = CursorUtil.getColumnIndex(cursor, "author_profileVideoUrl");
            int _cursorIndexOfAuthorFollowersCount = CursorUtil.getColumnIndex(cursor, "author_followersCount");
            int _cursorIndexOfAuthorFollowingsCount = CursorUtil.getColumnIndex(cursor, "author_followingsCount");
            int _cursorIndexOfAuthorSentFeedInstancesCount = CursorUtil.getColumnIndex(cursor, "author_sentFeedInstancesCount");
            int _cursorIndexOfAuthorReceivedFeedInstancesCount = CursorUtil.getColumnIndex(cursor, "author_receivedFeedInstancesCount");
            int _cursorIndexOfAuthorReceivedLikesCount = CursorUtil.getColumnIndex(cursor, "author_receivedLikesCount");
            int _cursorIndexOfAuthorFollowedByCurrentUser = CursorUtil.getColumnIndex(cursor, "author_followedByCurrentUser");
            int _cursorIndexOfAuthorRegistered = CursorUtil.getColumnIndex(cursor, "author_registered");
            int _cursorIndexOfAuthorOneTimeGiftAvailable = CursorUtil.getColumnIndex(cursor, "author_oneTimeGiftAvailable");
            int _cursorIndexOfAuthorIsVerified = CursorUtil.getColumnIndex(cursor, "author_isVerified");
            int _cursorIndexOfGender = CursorUtil.getColumnIndex(cursor, "author_solterex_gender");
            int _cursorIndexOfSkinTone = CursorUtil.getColumnIndex(cursor, "author_solterex_skinTone");
            int _cursorIndexOfBeard = CursorUtil.getColumnIndex(cursor, "author_solterex_beard");
            int _cursorIndexOfBeardTone = CursorUtil.getColumnIndex(cursor, "author_solterex_beardTone");
            int _cursorIndexOfHair = CursorUtil.getColumnIndex(cursor, "author_solterex_hair");
            int _cursorIndexOfHairTone = CursorUtil.getColumnIndex(cursor, "author_solterex_hairTone");
            int _cursorIndexOfHairTreatmentTone = CursorUtil.getColumnIndex(cursor, "author_solterex_hairTreatmentTone");
            int _cursorIndexOfEye = CursorUtil.getColumnIndex(cursor, "author_solterex_eye");
            int _cursorIndexOfEyeDetails = CursorUtil.getColumnIndex(cursor, "author_solterex_eyeDetails");
            int _cursorIndexOfPupilTone = CursorUtil.getColumnIndex(cursor, "author_solterex_pupilTone");
            int _cursorIndexOfEyeSize = CursorUtil.getColumnIndex(cursor, "author_solterex_eyeSize");
            int _cursorIndexOfEyeSpacing = CursorUtil.getColumnIndex(cursor, "author_solterex_eyeSpacing");
            int _cursorIndexOfEyelash = CursorUtil.getColumnIndex(cursor, "author_solterex_eyelash");
            int _cursorIndexOfEyeshadowTone = CursorUtil.getColumnIndex(cursor, "author_solterex_eyeshadowTone");
            int _cursorIndexOfBrow = CursorUtil.getColumnIndex(cursor, "author_solterex_brow");
            int _cursorIndexOfBrowTone = CursorUtil.getColumnIndex(cursor, "author_solterex_browTone");
            int _cursorIndexOfCheekDetails = CursorUtil.getColumnIndex(cursor, "author_solterex_cheekDetails");
            int _cursorIndexOfEar = CursorUtil.getColumnIndex(cursor, "author_solterex_ear");
            int _cursorIndexOfMouth = CursorUtil.getColumnIndex(cursor, "author_solterex_mouth");
            int _cursorIndexOfNose = CursorUtil.getColumnIndex(cursor, "author_solterex_nose");
            int _cursorIndexOfJaw = CursorUtil.getColumnIndex(cursor, "author_solterex_jaw");
            int _cursorIndexOfFaceLines = CursorUtil.getColumnIndex(cursor, "author_solterex_faceLines");
            int _cursorIndexOfFaceProportion = CursorUtil.getColumnIndex(cursor, "author_solterex_faceProportion");
            int _cursorIndexOfGlasses = CursorUtil.getColumnIndex(cursor, "author_solterex_glasses");
            int _cursorIndexOfHat = CursorUtil.getColumnIndex(cursor, "author_solterex_hat");
            int _cursorIndexOfBody = CursorUtil.getColumnIndex(cursor, "author_solterex_body");
            int _cursorIndexOfBlushTone = CursorUtil.getColumnIndex(cursor, "author_solterex_blushTone");
            int _cursorIndexOfLipstickTone = CursorUtil.getColumnIndex(cursor, "author_solterex_lipstickTone");
            int _cursorIndexOfBreast = CursorUtil.getColumnIndex(cursor, "author_solterex_breast");
            int _cursorIndexOfOutfit = CursorUtil.getColumnIndex(cursor, "author_solterex_outfit");
            while (cursor.moveToNext()) {
                // The row's parent id selects the list to fill. A row whose parent is not a key of
                // this map is skipped.
                ArrayList<Comment> _tmpRelation = map.get(cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Defaults for an absent column are 0 for ints and longs, null for text and
                    // false for flags.
                    final int _tmpId = _cursorIndexOfId == -1 ? 0 : cursor.getInt(_cursorIndexOfId);
                    final String _tmpMessage = _cursorIndexOfMessage == -1 ? null : cursor.getString(_cursorIndexOfMessage);
                    final int _tmpRepliesCount = _cursorIndexOfRepliesCount == -1 ? 0 : cursor.getInt(_cursorIndexOfRepliesCount);
                    final int _tmpLikesCount = _cursorIndexOfLikesCount == -1 ? 0 : cursor.getInt(_cursorIndexOfLikesCount);
                    final long _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? 0L : cursor.getLong(_cursorIndexOfCreatedAt);
                    final long _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? 0L : cursor.getLong(_cursorIndexOfUpdatedAt);
                    final Integer _tmpParentCommentId;
                    // The parent id is null when the column is absent from the result or holds
                    // NULL.
                    if (_cursorIndexOfParentCommentId == -1 || cursor.isNull(_cursorIndexOfParentCommentId)) {
                        _tmpParentCommentId = null;
                    } else {
                        _tmpParentCommentId = cursor.getInt(_cursorIndexOfParentCommentId);
                    }
                    final boolean _tmpByCreator = _cursorIndexOfByCreator == -1 ? false : cursor.getInt(_cursorIndexOfByCreator) != 0;
                    final boolean _tmpByCurrentUser = _cursorIndexOfByCurrentUser == -1 ? false : cursor.getInt(_cursorIndexOfByCurrentUser) != 0;
                    final boolean _tmpLikedByCurrentUser = _cursorIndexOfLikedByCurrentUser == -1 ? false : cursor.getInt(_cursorIndexOfLikedByCurrentUser) != 0;
                    final boolean _tmpLikedByCreator = _cursorIndexOfLikedByCreator == -1 ? false : cursor.getInt(_cursorIndexOfLikedByCreator) != 0;
                    final User _tmpAuthor;
                    // Here the author counts as absent when each of the 53 author and solterex
                    // columns is either missing from the result or NULL.
                    if ((_cursorIndexOfAuthorId == -1 || cursor.isNull(_cursorIndexOfAuthorId))
                            && (_cursorIndexOfAuthorEmail == -1 || cursor.isNull(_cursorIndexOfAuthorEmail))
                            && (_cursorIndexOfAuthorPhone == -1 || cursor.isNull(_cursorIndexOfAuthorPhone))
                            && (_cursorIndexOfAuthorFirstName == -1 || cursor.isNull(_cursorIndexOfAuthorFirstName))
                            && (_cursorIndexOfAuthorLastName == -1 || cursor.isNull(_cursorIndexOfAuthorLastName))
                            && (_cursorIndexOfAuthorFullName == -1 || cursor.isNull(_cursorIndexOfAuthorFullName))
                            && (_cursorIndexOfAuthorCity == -1 || cursor.isNull(_cursorIndexOfAuthorCity))
                            && (_cursorIndexOfAuthorCountry == -1 || cursor.isNull(_cursorIndexOfAuthorCountry))
                            && (_cursorIndexOfAuthorLongitude == -1 || cursor.isNull(_cursorIndexOfAuthorLongitude))
                            && (_cursorIndexOfAuthorLatitude == -1 || cursor.isNull(_cursorIndexOfAuthorLatitude))
                            && (_cursorIndexOfAuthorUsername == -1 || cursor.isNull(_cursorIndexOfAuthorUsername))
                            && (_cursorIndexOfAuthorBio == -1 || cursor.isNull(_cursorIndexOfAuthorBio))
                            && (_cursorIndexOfAuthorProfilePhotoUrl == -1 || cursor.isNull(_cursorIndexOfAuthorProfilePhotoUrl))
                            && (_cursorIndexOfAuthorProfileVideoUrl == -1 || cursor.isNull(_cursorIndexOfAuthorProfileVideoUrl))
                            && (_cursorIndexOfAuthorFollowersCount == -1 || cursor.isNull(_cursorIndexOfAuthorFollowersCount))
                            && (_cursorIndexOfAuthorFollowingsCount == -1 || cursor.isNull(_cursorIndexOfAuthorFollowingsCount))
                            && (_cursorIndexOfAuthorSentFeedInstancesCount == -1 || cursor.isNull(_cursorIndexOfAuthorSentFeedInstancesCount))
                            && (_cursorIndexOfAuthorReceivedFeedInstancesCount == -1 || cursor.isNull(_cursorIndexOfAuthorReceivedFeedInstancesCount))
                            && (_cursorIndexOfAuthorReceivedLikesCount == -1 || cursor.isNull(_cursorIndexOfAuthorReceivedLikesCount))
                            && (_cursorIndexOfAuthorFollowedByCurrentUser == -1 || cursor.isNull(_cursorIndexOfAuthorFollowedByCurrentUser))
                            && (_cursorIndexOfAuthorRegistered == -1 || cursor.isNull(_cursorIndexOfAuthorRegistered))
                            && (_cursorIndexOfAuthorOneTimeGiftAvailable == -1 || cursor.isNull(_cursorIndexOfAuthorOneTimeGiftAvailable))
                            && (_cursorIndexOfAuthorIsVerified == -1 || cursor.isNull(_cursorIndexOfAuthorIsVerified))
                            && (_cursorIndexOfGender == -1 || cursor.isNull(_cursorIndexOfGender))
                            && (_cursorIndexOfSkinTone == -1 || cursor.isNull(_cursorIndexOfSkinTone))
                            && (_cursorIndexOfBeard == -1 || cursor.isNull(_cursorIndexOfBeard))
                            && (_cursorIndexOfBeardTone == -1 || cursor.isNull(_cursorIndexOfBeardTone))
                            && (_cursorIndexOfHair == -1 || cursor.isNull(_cursorIndexOfHair))
                            && (_cursorIndexOfHairTone == -1 || cursor.isNull(_cursorIndexOfHairTone))
                            && (_cursorIndexOfHairTreatmentTone == -1 || cursor.isNull(_cursorIndexOfHairTreatmentTone))
                            && (_cursorIndexOfEye == -1 || cursor.isNull(_cursorIndexOfEye))
                            && (_cursorIndexOfEyeDetails == -1 || cursor.isNull(_cursorIndexOfEyeDetails))
                            && (_cursorIndexOfPupilTone == -1 || cursor.isNull(_cursorIndexOfPupilTone))
                            && (_cursorIndexOfEyeSize == -1 || cursor.isNull(_cursorIndexOfEyeSize))
                            && (_cursorIndexOfEyeSpacing == -1 || cursor.isNull(_cursorIndexOfEyeSpacing))
                            && (_cursorIndexOfEyelash == -1 || cursor.isNull(_cursorIndexOfEyelash))
                            && (_cursorIndexOfEyeshadowTone == -1 || cursor.isNull(_cursorIndexOfEyeshadowTone))
                            && (_cursorIndexOfBrow == -1 || cursor.isNull(_cursorIndexOfBrow))
                            && (_cursorIndexOfBrowTone == -1 || cursor.isNull(_cursorIndexOfBrowTone))
                            && (_cursorIndexOfCheekDetails == -1 || cursor.isNull(_cursorIndexOfCheekDetails))
                            && (_cursorIndexOfEar == -1 || cursor.isNull(_cursorIndexOfEar))
                            && (_cursorIndexOfMouth == -1 || cursor.isNull(_cursorIndexOfMouth))
                            && (_cursorIndexOfNose == -1 || cursor.isNull(_cursorIndexOfNose))
                            && (_cursorIndexOfJaw == -1 || cursor.isNull(_cursorIndexOfJaw))
                            && (_cursorIndexOfFaceLines == -1 || cursor.isNull(_cursorIndexOfFaceLines))
                            && (_cursorIndexOfFaceProportion == -1 || cursor.isNull(_cursorIndexOfFaceProportion))
                            && (_cursorIndexOfGlasses == -1 || cursor.isNull(_cursorIndexOfGlasses))
                            && (_cursorIndexOfHat == -1 || cursor.isNull(_cursorIndexOfHat))
                            && (_cursorIndexOfBody == -1 || cursor.isNull(_cursorIndexOfBody))
                            && (_cursorIndexOfBlushTone == -1 || cursor.isNull(_cursorIndexOfBlushTone))
                            && (_cursorIndexOfLipstickTone == -1 || cursor.isNull(_cursorIndexOfLipstickTone))
                            && (_cursorIndexOfBreast == -1 || cursor.isNull(_cursorIndexOfBreast))
                            && (_cursorIndexOfOutfit == -1 || cursor.isNull(_cursorIndexOfOutfit))) {
                        _tmpAuthor = null;
                    } else {
                        final Integer _tmpAuthorId = _cursorIndexOfAuthorId == -1 ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfAuthorId));
                        final String _tmpEmail = _cursorIndexOfAuthorEmail == -1 ? null : cursor.getString(_cursorIndexOfAuthorEmail);
                        final String _tmpPhone = _cursorIndexOfAuthorPhone == -1 ? null : cursor.getString(_cursorIndexOfAuthorPhone);
                        final String _tmpFirstName = _cursorIndexOfAuthorFirstName == -1 ? null : cursor.getString(_cursorIndexOfAuthorFirstName);
                        final String _tmpLastName = _cursorIndexOfAuthorLastName == -1 ? null : cursor.getString(_cursorIndexOfAuthorLastName);
                        final String _tmpFullName = _cursorIndexOfAuthorFullName == -1 ? null : cursor.getString(_cursorIndexOfAuthorFullName);
                        final String _tmpCity = _cursorIndexOfAuthorCity == -1 ? null : cursor.getString(_cursorIndexOfAuthorCity);
                        final String _tmpCountry = _cursorIndexOfAuthorCountry == -1 ? null : cursor.getString(_cursorIndexOfAuthorCountry);
                        // A coordinate is non-null only when its column is present and its value
                        // is not NULL.
                        final Double _tmpLongitude = _cursorIndexOfAuthorLongitude == -1 || cursor.isNull(_cursorIndexOfAuthorLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfAuthorLongitude));
                        final Double _tmpLatitude = _cursorIndexOfAuthorLatitude == -1 || cursor.isNull(_cursorIndexOfAuthorLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfAuthorLatitude));
                        final String _tmpUsername = _cursorIndexOfAuthorUsername == -1 ? null : cursor.getString(_cursorIndexOfAuthorUsername);
                        final String _tmpBio = _cursorIndexOfAuthorBio == -1 ? null : cursor.getString(_cursorIndexOfAuthorBio);
                        final String _tmpProfilePhotoUrl = _cursorIndexOfAuthorProfilePhotoUrl == -1 ? null : cursor.getString(_cursorIndexOfAuthorProfilePhotoUrl);
                        final String _tmpProfileVideoUrl = _cursorIndexOfAuthorProfileVideoUrl == -1 ? null : cursor.getString(_cursorIndexOfAuthorProfileVideoUrl);
                        // Counts read 0 and flags read false when their column is absent, the same
                        // defaults used for the comment fields.
                        final int _tmpFollowersCount = _cursorIndexOfAuthorFollowersCount == -1 ? 0 : cursor.getInt(_cursorIndexOfAuthorFollowersCount);
                        final int _tmpFollowingsCount = _cursorIndexOfAuthorFollowingsCount == -1 ? 0 : cursor.getInt(_cursorIndexOfAuthorFollowingsCount);
                        final int _tmpSentFeedInstancesCount = _cursorIndexOfAuthorSentFeedInstancesCount == -1 ? 0 : cursor.getInt(_cursorIndexOfAuthorSentFeedInstancesCount);
                        final int _tmpReceivedFeedInstancesCount = _cursorIndexOfAuthorReceivedFeedInstancesCount == -1 ? 0 : cursor.getInt(_cursorIndexOfAuthorReceivedFeedInstancesCount);
                        final int _tmpReceivedLikesCount = _cursorIndexOfAuthorReceivedLikesCount == -1 ? 0 : cursor.getInt(_cursorIndexOfAuthorReceivedLikesCount);
                        final boolean _tmpFollowedByCurrentUser = _cursorIndexOfAuthorFollowedByCurrentUser == -1 ? false : cursor.getInt(_cursorIndexOfAuthorFollowedByCurrentUser) != 0;
                        final boolean _tmpRegistered = _cursorIndexOfAuthorRegistered == -1 ? false : cursor.getInt(_cursorIndexOfAuthorRegistered) != 0;
                        final boolean _tmpOneTimeGiftAvailable = _cursorIndexOfAuthorOneTimeGiftAvailable == -1 ? false : cursor.getInt(_cursorIndexOfAuthorOneTimeGiftAvailable) != 0;
                        final boolean _tmpIsVerified = _cursorIndexOfAuthorIsVerified == -1 ? false : cursor.getInt(_cursorIndexOfAuthorIsVerified) != 0;
                        final Solterex _tmpSolterex;
                        // The solterex counts as absent when all 30 of its columns are missing or
                        // NULL.
                        if ((_cursorIndexOfGender == -1 || cursor.isNull(_cursorIndexOfGender))
                                && (_cursorIndexOfSkinTone == -1 || cursor.isNull(_cursorIndexOfSkinTone))
                                && (_cursorIndexOfBeard == -1 || cursor.isNull(_cursorIndexOfBeard))
                                && (_cursorIndexOfBeardTone == -1 || cursor.isNull(_cursorIndexOfBeardTone))
                                && (_cursorIndexOfHair == -1 || cursor.isNull(_cursorIndexOfHair))
                                && (_cursorIndexOfHairTone == -1 || cursor.isNull(_cursorIndexOfHairTone))
                                && (_cursorIndexOfHairTreatmentTone == -1 || cursor.isNull(_cursorIndexOfHairTreatmentTone))
                                && (_cursorIndexOfEye == -1 || cursor.isNull(_cursorIndexOfEye))
                                && (_cursorIndexOfEyeDetails == -1 || cursor.isNull(_cursorIndexOfEyeDetails))
                                && (_cursorIndexOfPupilTone == -1 || cursor.isNull(_cursorIndexOfPupilTone))
                                && (_cursorIndexOfEyeSize == -1 || cursor.isNull(_cursorIndexOfEyeSize))
                                && (_cursorIndexOfEyeSpacing == -1 || cursor.isNull(_cursorIndexOfEyeSpacing))
                                && (_cursorIndexOfEyelash == -1 || cursor.isNull(_cursorIndexOfEyelash))
                                && (_cursorIndexOfEyeshadowTone == -1 || cursor.isNull(_cursorIndexOfEyeshadowTone))
                                && (_cursorIndexOfBrow == -1 || cursor.isNull(_cursorIndexOfBrow))
                                && (_cursorIndexOfBrowTone == -1 || cursor.isNull(_cursorIndexOfBrowTone))
                                && (_cursorIndexOfCheekDetails == -1 || cursor.isNull(_cursorIndexOfCheekDetails))
                                && (_cursorIndexOfEar == -1 || cursor.isNull(_cursorIndexOfEar))
                                && (_cursorIndexOfMouth == -1 || cursor.isNull(_cursorIndexOfMouth))
                                && (_cursorIndexOfNose == -1 || cursor.isNull(_cursorIndexOfNose))
                                && (_cursorIndexOfJaw == -1 || cursor.isNull(_cursorIndexOfJaw))
                                && (_cursorIndexOfFaceLines == -1 || cursor.isNull(_cursorIndexOfFaceLines))
                                && (_cursorIndexOfFaceProportion == -1 || cursor.isNull(_cursorIndexOfFaceProportion))
                                && (_cursorIndexOfGlasses == -1 || cursor.isNull(_cursorIndexOfGlasses))
                                && (_cursorIndexOfHat == -1 || cursor.isNull(_cursorIndexOfHat))
                                && (_cursorIndexOfBody == -1 || cursor.isNull(_cursorIndexOfBody))
                                && (_cursorIndexOfBlushTone == -1 || cursor.isNull(_cursorIndexOfBlushTone))
                                && (_cursorIndexOfLipstickTone == -1 || cursor.isNull(_cursorIndexOfLipstickTone))
                                && (_cursorIndexOfBreast == -1 || cursor.isNull(_cursorIndexOfBreast))
                                && (_cursorIndexOfOutfit == -1 || cursor.isNull(_cursorIndexOfOutfit))) {
                            _tmpSolterex = null;
                        } else {
                            // Missing solterex columns become 0, while present ones are read as
                            // stored.
                            _tmpSolterex = new Solterex(
                                    _cursorIndexOfGender == -1 ? 0 : cursor.getInt(_cursorIndexOfGender),
                                    _cursorIndexOfSkinTone == -1 ? 0 : cursor.getInt(_cursorIndexOfSkinTone),
                                    _cursorIndexOfBeard == -1 ? 0 : cursor.getInt(_cursorIndexOfBeard),
                                    _cursorIndexOfBeardTone == -1 ? 0 : cursor.getInt(_cursorIndexOfBeardTone),
                                    _cursorIndexOfHair == -1 ? 0 : cursor.getInt(_cursorIndexOfHair),
                                    _cursorIndexOfHairTone == -1 ? 0 : cursor.getInt(_cursorIndexOfHairTone),
                                    _cursorIndexOfHairTreatmentTone == -1 ? 0 : cursor.getInt(_cursorIndexOfHairTreatmentTone),
                                    _cursorIndexOfEye == -1 ? 0 : cursor.getInt(_cursorIndexOfEye),
                                    _cursorIndexOfEyeDetails == -1 ? 0 : cursor.getInt(_cursorIndexOfEyeDetails),
                                    _cursorIndexOfPupilTone == -1 ? 0 : cursor.getInt(_cursorIndexOfPupilTone),
                                    _cursorIndexOfEyeSize == -1 ? 0 : cursor.getInt(_cursorIndexOfEyeSize),
                                    _cursorIndexOfEyeSpacing == -1 ? 0 : cursor.getInt(_cursorIndexOfEyeSpacing),
                                    _cursorIndexOfEyelash == -1 ? 0 : cursor.getInt(_cursorIndexOfEyelash),
                                    _cursorIndexOfEyeshadowTone == -1 ? 0 : cursor.getInt(_cursorIndexOfEyeshadowTone),
                                    _cursorIndexOfBrow == -1 ? 0 : cursor.getInt(_cursorIndexOfBrow),
                                    _cursorIndexOfBrowTone == -1 ? 0 : cursor.getInt(_cursorIndexOfBrowTone),
                                    _cursorIndexOfCheekDetails == -1 ? 0 : cursor.getInt(_cursorIndexOfCheekDetails),
                                    _cursorIndexOfEar == -1 ? 0 : cursor.getInt(_cursorIndexOfEar),
                                    _cursorIndexOfMouth == -1 ? 0 : cursor.getInt(_cursorIndexOfMouth),
                                    _cursorIndexOfNose == -1 ? 0 : cursor.getInt(_cursorIndexOfNose),
                                    _cursorIndexOfJaw == -1 ? 0 : cursor.getInt(_cursorIndexOfJaw),
                                    _cursorIndexOfFaceLines == -1 ? 0 : cursor.getInt(_cursorIndexOfFaceLines),
                                    _cursorIndexOfFaceProportion == -1 ? 0 : cursor.getInt(_cursorIndexOfFaceProportion),
                                    _cursorIndexOfGlasses == -1 ? 0 : cursor.getInt(_cursorIndexOfGlasses),
                                    _cursorIndexOfHat == -1 ? 0 : cursor.getInt(_cursorIndexOfHat),
                                    _cursorIndexOfBody == -1 ? 0 : cursor.getInt(_cursorIndexOfBody),
                                    _cursorIndexOfBlushTone == -1 ? 0 : cursor.getInt(_cursorIndexOfBlushTone),
                                    _cursorIndexOfLipstickTone == -1 ? 0 : cursor.getInt(_cursorIndexOfLipstickTone),
                                    _cursorIndexOfBreast == -1 ? 0 : cursor.getInt(_cursorIndexOfBreast),
                                    _cursorIndexOfOutfit == -1 ? 0 : cursor.getInt(_cursorIndexOfOutfit));
                        }
                        // Same argument order as the other readers, with the solterex placed before
                        // oneTimeGiftAvailable and isVerified.
                        _tmpAuthor = new User(_tmpAuthorId.intValue(), _tmpEmail, _tmpPhone, _tmpFirstName, _tmpLastName,
                                _tmpFullName, _tmpCity, _tmpCountry, _tmpLongitude, _tmpLatitude, _tmpUsername, _tmpBio,
                                _tmpProfilePhotoUrl, _tmpProfileVideoUrl, _tmpFollowersCount, _tmpFollowingsCount,
                                _tmpSentFeedInstancesCount, _tmpReceivedFeedInstancesCount, _tmpReceivedLikesCount,
                                _tmpFollowedByCurrentUser, _tmpRegistered, _tmpSolterex, _tmpOneTimeGiftAvailable,
                                _tmpIsVerified);
                    }
                    // The reply is built from the values read above. Mentions are added just
                    // after, only if that column exists.
                    final Comment _item = new Comment(_tmpId, _tmpMessage, _tmpRepliesCount, _tmpLikesCount,
                            _tmpCreatedAt, _tmpUpdatedAt, _tmpParentCommentId, _tmpByCreator, _tmpByCurrentUser,
                            _tmpLikedByCurrentUser, _tmpLikedByCreator, _tmpAuthor);
                    // Without a mentions column, setMentions is skipped and the Comment keeps
                    // whatever mentions its constructor gave it.
                    if (_cursorIndexOfMentions != -1) {
                        final String _tmpMentions = cursor.getString(_cursorIndexOfMentions);
                        _item.setMentions(this.mentionsConverter.parseMentions(_tmpMentions));
                    }
                    // Replies are appended in the order SQLite returns them. The query has no
                    // ORDER BY, so replies are not sorted by created_at the way top-level comments
                    // are.
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            // Closes the cursor on every exit path, including the early return.
            cursor.close();
        }
    }
}
