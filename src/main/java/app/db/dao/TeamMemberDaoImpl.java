/*
 * Stores team member rows in one SQLite table through Room. Each TeamMemberEntity, with its
 * embedded Solterex and PageInfo values, is flattened into 45 columns. The constructor builds two
 * shared statements: an insert adapter whose bind writes one entity into numbered slots, and a
 * statement that deletes all rows. insertAll and deleteAll run these statements as write
 * transactions, and findAll reads every row back into entities by column name. Each suspending
 * method hands a Callable to CoroutinesRoom.execute with the caller's Continuation, while
 * initialInsert runs the superclass's own logic inside a Room transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dto.TeamMemberEntity;
import app.model2.PageInfo;

import com.quaralio.lite_android.database.dao.TeamMemberDao;
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabaseKt;

/**
 * Every method works through the three fields below. All three are set once in the constructor and
 * then shared by every call on this instance.
 */
public final class TeamMemberDaoImpl extends TeamMemberDao {
    /**
     * Every query and transaction in this class runs against this database. Both write paths begin
     * and end their transactions on it.
     */
    public final RoomDatabase __db;
    /**
     * Built once and reused for every insertAll call. Its insert(list) binds and runs the
     * statement once for each entity in the list.
     */
    public final EntityInsertionAdapter<TeamMemberEntity> __insertionAdapterOfTeamMemberEntity;
    /**
     * A single compiled DELETE is reused across calls. Each acquire must be paired with a release,
     * so the statement is free for the next caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TeamMemberDaoImpl(RoomDatabase _db) {
        super();
        this.__db = _db;
        // Room combines the SQL from createQuery with bind to write one row for each entity passed
        // to insert.
        this.__insertionAdapterOfTeamMemberEntity = new EntityInsertionAdapter<TeamMemberEntity>(_db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a unique or primary
                // key replaces that row instead of raising a constraint error. The 45 columns
                // match the 45 placeholders one for one, and their order fixes the slot numbers
                // that bind uses.
                return "INSERT OR REPLACE INTO `team_member_table` (`member_id`,`member_team_id`,`full_name`,`email`,`cover_image`,`position`,`profile_image`,`is_manager`,`city`,`state`,`address`,`initials`,`slug`,`solterex_gender`,`solterex_skinTone`,`solterex_beard`,`solterex_beardTone`,`solterex_hair`,`solterex_hairTone`,`solterex_hairTreatmentTone`,`solterex_eye`,`solterex_eyeDetails`,`solterex_pupilTone`,`solterex_eyeSize`,`solterex_eyeSpacing`,`solterex_eyelash`,`solterex_eyeshadowTone`,`solterex_brow`,`solterex_browTone`,`solterex_cheekDetails`,`solterex_ear`,`solterex_mouth`,`solterex_nose`,`solterex_jaw`,`solterex_faceLines`,`solterex_faceProportion`,`solterex_glasses`,`solterex_hat`,`solterex_body`,`solterex_blushTone`,`solterex_lipstickTone`,`solterex_breast`,`solterex_outfit`,`page_info_has_more_page`,`page_info_total_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeamMemberEntity value) {
                // id is a primitive long, so it has no null case and always goes to slot 1.
                stmt.bindLong(1, value.id);
                // teamId is a boxed Long. Checking for null first stores NULL instead of failing
                // when the value is unboxed.
                if (value.teamId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.teamId.longValue());
                }
                // Each nullable string field binds NULL when absent. findAll then reads that NULL
                // back as a null string.
                if (value.fullName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.fullName);
                }
                if (value.email == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.email);
                }
                if (value.coverImage == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.coverImage);
                }
                if (value.position == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.position);
                }
                if (value.profileImage == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.profileImage);
                }
                // The nullable Boolean becomes an integer: true gives 1, false gives 0, and null
                // stays null. This keeps three states in one column.
                Boolean _tmp = value.isManager;
                Integer _tmpResult;
                if (_tmp == null) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _tmp.booleanValue() ? 1 : 0;
                }
                // When _tmpResult is null, NULL is bound; otherwise the 1 or 0 is bound. findAll
                // treats any non-zero value as true, so a stored 1 reads back as true.
                if (_tmpResult == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, (long) _tmpResult.intValue());
                }
                if (value.city == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.city);
                }
                if (value.state == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.state);
                }
                if (value.address == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.address);
                }
                if (value.initials == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.initials);
                }
                if (value.slug == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.slug);
                }
                // The 30 solterex fields occupy slots 14 to 43. A present Solterex writes every one
                // of them as an integer, so it reads back as non-null.
                Solterex _tmp_1 = value.solterex;
                // Each Solterex getter returns an int, which is widened to long for bindLong. For
                // example, a gender of 2 binds as 2L into slot 14.
                if (_tmp_1 != null) {
                    stmt.bindLong(14, (long) _tmp_1.getGender());
                    stmt.bindLong(15, (long) _tmp_1.getSkinTone());
                    stmt.bindLong(16, (long) _tmp_1.getBeard());
                    stmt.bindLong(17, (long) _tmp_1.getBeardTone());
                    stmt.bindLong(18, (long) _tmp_1.getHair());
                    stmt.bindLong(19, (long) _tmp_1.getHairTone());
                    stmt.bindLong(20, (long) _tmp_1.getHairTreatmentTone());
                    stmt.bindLong(21, (long) _tmp_1.getEye());
                    stmt.bindLong(22, (long) _tmp_1.getEyeDetails());
                    stmt.bindLong(23, (long) _tmp_1.getPupilTone());
                    stmt.bindLong(24, (long) _tmp_1.getEyeSize());
                    stmt.bindLong(25, (long) _tmp_1.getEyeSpacing());
                    stmt.bindLong(26, (long) _tmp_1.getEyelash());
                    stmt.bindLong(27, (long) _tmp_1.getEyeshadowTone());
                    stmt.bindLong(28, (long) _tmp_1.getBrow());
                    stmt.bindLong(29, (long) _tmp_1.getBrowTone());
                    stmt.bindLong(30, (long) _tmp_1.getCheekDetails());
                    stmt.bindLong(31, (long) _tmp_1.getEar());
                    stmt.bindLong(32, (long) _tmp_1.getMouth());
                    stmt.bindLong(33, (long) _tmp_1.getNose());
                    stmt.bindLong(34, (long) _tmp_1.getJaw());
                    stmt.bindLong(35, (long) _tmp_1.getFaceLines());
                    stmt.bindLong(36, (long) _tmp_1.getFaceProportion());
                    stmt.bindLong(37, (long) _tmp_1.getGlasses());
                    stmt.bindLong(38, (long) _tmp_1.getHat());
                    stmt.bindLong(39, (long) _tmp_1.getBody());
                    stmt.bindLong(40, (long) _tmp_1.getBlushTone());
                    stmt.bindLong(41, (long) _tmp_1.getLipstickTone());
                    stmt.bindLong(42, (long) _tmp_1.getBreast());
                    stmt.bindLong(43, (long) _tmp_1.getOutfit());
                } else {
                    // With no Solterex, all 30 columns are NULL. getAll relies on exactly that
                    // all-NULL pattern to restore a null solterex.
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
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                }
                // PageInfo takes the last two slots, 44 and 45. For example, PageInfo(true, 12)
                // binds 1 and 12.
                PageInfo _tmp_2 = value.pageInfo;
                if (_tmp_2 != null) {
                    stmt.bindLong(44, _tmp_2.hasMorePage ? 1 : 0);
                    stmt.bindLong(45, (long) _tmp_2.totalCount);
                } else {
                    // Writing NULL to both columns marks a missing PageInfo. findAll turns this
                    // case back into a null pageInfo.
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                }
            }
        };
        // The statement has no WHERE clause and no parameters, so each run clears the whole table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM team_member_table";
            }
        };
    }

    @Override
    public Object insertAll(List<TeamMemberEntity> list, Continuation<? super Unit> t) {
        // The true flag marks this as a transactional write for CoroutinesRoom.execute. The
        // Callable then runs off the caller's thread, and the result resumes the Continuation t.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // One transaction covers the whole list. If any entity fails to insert,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row from
                // this call. An empty list commits a transaction that changes nothing.
                TeamMemberDaoImpl.this.__db.beginTransaction();
                try {
                    TeamMemberDaoImpl.this.__insertionAdapterOfTeamMemberEntity.insert(list);
                    TeamMemberDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This runs on both success and failure. It commits only when
                    // setTransactionSuccessful was reached, and otherwise rolls back.
                    TeamMemberDaoImpl.this.__db.endTransaction();
                }
            }
        }, t);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> t) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction starts. Both exit paths
                // below release it, so a failed delete does not keep the statement held.
                SupportSQLiteStatement _stmt = TeamMemberDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                TeamMemberDaoImpl.this.__db.beginTransaction();
                Unit unit;
                try {
                    // executeUpdateDelete runs the DELETE and returns the number of rows removed.
                    // That count is not used here.
                    _stmt.executeUpdateDelete();
                    TeamMemberDaoImpl.this.__db.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    TeamMemberDaoImpl.this.__db.endTransaction();
                    TeamMemberDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                    throw th;
                }
                // The success path commits here and releases the statement only after the
                // transaction has ended, which is the same order as the failure path.
                TeamMemberDaoImpl.this.__db.endTransaction();
                TeamMemberDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                return unit;
            }
        }, t);
    }

    @Override
    public Object findAll(Continuation<? super List<TeamMemberEntity>> t) {
        // The query takes no arguments, so 0 is passed. It is acquired outside the Callable and
        // returned in the finally block after the rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM team_member_table", 0);
        // false marks this as a read that needs no transaction. The list of entities resumes the
        // Continuation t.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<TeamMemberEntity>>() {
            public List<TeamMemberEntity> call() throws Exception {
                Boolean _tmpIsManager;
                boolean _tmpHasMorePage;
                TeamMemberDaoImpl teamMemberDaoImpl = TeamMemberDaoImpl.this;
                Cursor _cursor = DBUtil.query(teamMemberDaoImpl.__db, _statement, false, null);
                try {
                    // Each column index is looked up by name once, before the loop. If any named
                    // column is missing from the cursor, the lookup throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
                    int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_team_id");
                    int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
                    int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manager");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "initials");
                    int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    int _cursorIndexOfSolterexGender = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_gender");
                    int _cursorIndexOfSolterexSkinTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_skinTone");
                    int _cursorIndexOfSolterexBeard = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_beard");
                    int _cursorIndexOfSolterexBeardTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_beardTone");
                    int _cursorIndexOfSolterexHair = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_hair");
                    int _cursorIndexOfSolterexHairTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_hairTone");
                    int _cursorIndexOfSolterexHairTreatmentTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_hairTreatmentTone");
                    int _cursorIndexOfSolterexEye = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_eye");
                    int _cursorIndexOfSolterexEyeDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_eyeDetails");
                    int _cursorIndexOfSolterexPupilTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_pupilTone");
                    int _cursorIndexOfSolterexEyeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_eyeSize");
                    int _cursorIndexOfSolterexEyeSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_eyeSpacing");
                    int _cursorIndexOfSolterexEyelash = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_eyelash");
                    int _cursorIndexOfSolterexEyeshadowTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_eyeshadowTone");
                    int _cursorIndexOfSolterexBrow = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_brow");
                    int _cursorIndexOfSolterexBrowTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_browTone");
                    int _cursorIndexOfSolterexCheekDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_cheekDetails");
                    int _cursorIndexOfSolterexEar = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_ear");
                    int _cursorIndexOfSolterexMouth = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_mouth");
                    int _cursorIndexOfSolterexNose = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_nose");
                    int _cursorIndexOfSolterexJaw = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_jaw");
                    int _cursorIndexOfSolterexFaceLines = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_faceLines");
                    int _cursorIndexOfSolterexFaceProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_faceProportion");
                    int _cursorIndexOfSolterexGlasses = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_glasses");
                    int _cursorIndexOfSolterexHat = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_hat");
                    int _cursorIndexOfSolterexBody = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_body");
                    int _cursorIndexOfSolterexBlushTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_blushTone");
                    int _cursorIndexOfSolterexLipstickTone = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_lipstickTone");
                    int _cursorIndexOfSolterexBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_breast");
                    int _cursorIndexOfSolterexOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "solterex_outfit");
                    int _cursorIndexOfPageInfoHasMorePage = CursorUtil.getColumnIndexOrThrow(_cursor, "page_info_has_more_page");
                    int _cursorIndexOfPageInfoTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "page_info_total_count");
                    // The list is sized to the row count. An empty table gives an empty list
                    // rather than null.
                    ArrayList<TeamMemberEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Checking isNull keeps a NULL team id as null. Otherwise it would be read
                        // back as 0.
                        Long _tmpTeamId = _cursor.isNull(_cursorIndexOfTeamId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTeamId));
                        // Android's Cursor.getString gives null for a NULL column, so these
                        // nullable strings round-trip without extra checks.
                        String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        String _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
                        String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        String _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                        // This reverses the encoding in bind: NULL gives null, 0 gives false, and
                        // any other value gives true. For example, a stored 1 becomes
                        // Boolean.TRUE.
                        Integer _tmpIsManager2 = _cursor.isNull(_cursorIndexOfIsManager) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsManager));
                        if (_tmpIsManager2 == null) {
                            _tmpIsManager = null;
                        } else {
                            _tmpIsManager = Boolean.valueOf(_tmpIsManager2.intValue() != 0);
                        }
                        String _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        String _tmpState = _cursor.getString(_cursorIndexOfState);
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        String _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                        String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        // The embedded solterex stays null only when every one of its columns is null
                        Solterex _tmpSolterex_2 = null;
                        if (!(_cursor.isNull(_cursorIndexOfSolterexGender) && _cursor.isNull(_cursorIndexOfSolterexSkinTone) && _cursor.isNull(_cursorIndexOfSolterexBeard) && _cursor.isNull(_cursorIndexOfSolterexBeardTone) && _cursor.isNull(_cursorIndexOfSolterexHair) && _cursor.isNull(_cursorIndexOfSolterexHairTone) && _cursor.isNull(_cursorIndexOfSolterexHairTreatmentTone) && _cursor.isNull(_cursorIndexOfSolterexEye) && _cursor.isNull(_cursorIndexOfSolterexEyeDetails) && _cursor.isNull(_cursorIndexOfSolterexPupilTone) && _cursor.isNull(_cursorIndexOfSolterexEyeSize) && _cursor.isNull(_cursorIndexOfSolterexEyeSpacing) && _cursor.isNull(_cursorIndexOfSolterexEyelash) && _cursor.isNull(_cursorIndexOfSolterexEyeshadowTone) && _cursor.isNull(_cursorIndexOfSolterexBrow) && _cursor.isNull(_cursorIndexOfSolterexBrowTone) && _cursor.isNull(_cursorIndexOfSolterexCheekDetails) && _cursor.isNull(_cursorIndexOfSolterexEar) && _cursor.isNull(_cursorIndexOfSolterexMouth) && _cursor.isNull(_cursorIndexOfSolterexNose) && _cursor.isNull(_cursorIndexOfSolterexJaw) && _cursor.isNull(_cursorIndexOfSolterexFaceLines) && _cursor.isNull(_cursorIndexOfSolterexFaceProportion) && _cursor.isNull(_cursorIndexOfSolterexGlasses) && _cursor.isNull(_cursorIndexOfSolterexHat) && _cursor.isNull(_cursorIndexOfSolterexBody) && _cursor.isNull(_cursorIndexOfSolterexBlushTone) && _cursor.isNull(_cursorIndexOfSolterexLipstickTone) && _cursor.isNull(_cursorIndexOfSolterexBreast) && _cursor.isNull(_cursorIndexOfSolterexOutfit))) {
                            // Reached when at least one solterex column is non-null. All 30 are
                            // then read with getInt, in the order the Solterex constructor takes
                            // them.
                            _tmpSolterex_2 = new Solterex(_cursor.getInt(_cursorIndexOfSolterexGender), _cursor.getInt(_cursorIndexOfSolterexSkinTone), _cursor.getInt(_cursorIndexOfSolterexBeard), _cursor.getInt(_cursorIndexOfSolterexBeardTone), _cursor.getInt(_cursorIndexOfSolterexHair), _cursor.getInt(_cursorIndexOfSolterexHairTone), _cursor.getInt(_cursorIndexOfSolterexHairTreatmentTone), _cursor.getInt(_cursorIndexOfSolterexEye), _cursor.getInt(_cursorIndexOfSolterexEyeDetails), _cursor.getInt(_cursorIndexOfSolterexPupilTone), _cursor.getInt(_cursorIndexOfSolterexEyeSize), _cursor.getInt(_cursorIndexOfSolterexEyeSpacing), _cursor.getInt(_cursorIndexOfSolterexEyelash), _cursor.getInt(_cursorIndexOfSolterexEyeshadowTone), _cursor.getInt(_cursorIndexOfSolterexBrow), _cursor.getInt(_cursorIndexOfSolterexBrowTone), _cursor.getInt(_cursorIndexOfSolterexCheekDetails), _cursor.getInt(_cursorIndexOfSolterexEar), _cursor.getInt(_cursorIndexOfSolterexMouth), _cursor.getInt(_cursorIndexOfSolterexNose), _cursor.getInt(_cursorIndexOfSolterexJaw), _cursor.getInt(_cursorIndexOfSolterexFaceLines), _cursor.getInt(_cursorIndexOfSolterexFaceProportion), _cursor.getInt(_cursorIndexOfSolterexGlasses), _cursor.getInt(_cursorIndexOfSolterexHat), _cursor.getInt(_cursorIndexOfSolterexBody), _cursor.getInt(_cursorIndexOfSolterexBlushTone), _cursor.getInt(_cursorIndexOfSolterexLipstickTone), _cursor.getInt(_cursorIndexOfSolterexBreast), _cursor.getInt(_cursorIndexOfSolterexOutfit));
                        }
                        // bind writes these two columns together, either both set or both NULL. So
                        // for rows written by this class, the check below creates a PageInfo
                        // exactly when one was stored.
                        PageInfo _tmpPageInfo_2 = null;
                        // The PageInfo is built if at least one of its two columns is non-null,
                        // which mirrors the all-NULL test used for solterex above.
                        if (!_cursor.isNull(_cursorIndexOfPageInfoHasMorePage) || !_cursor.isNull(_cursorIndexOfPageInfoTotalCount)) {
                            // Any non-zero stored value means there are more pages. For example,
                            // columns holding 0 and 7 produce PageInfo(false, 7).
                            if (_cursor.getInt(_cursorIndexOfPageInfoHasMorePage) != 0) {
                                _tmpHasMorePage = true;
                            } else {
                                _tmpHasMorePage = false;
                            }
                            _tmpPageInfo_2 = new PageInfo(_tmpHasMorePage, _cursor.getInt(_cursorIndexOfPageInfoTotalCount));
                        }
                        // The fifteen arguments must follow the order of TeamMemberEntity's
                        // constructor. The two embedded values may be null, as decided above.
                        TeamMemberEntity _item = new TeamMemberEntity(_tmpId, _tmpTeamId, _tmpFullName, _tmpEmail, _tmpCoverImage, _tmpPosition, _tmpProfileImage, _tmpIsManager, _tmpCity, _tmpState, _tmpAddress, _tmpInitials, _tmpSlug, _tmpSolterex_2, _tmpPageInfo_2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if mapping a row throws. It closes the cursor and hands the query
                    // object back to Room through release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, t);
    }

    /**
     * Runs TeamMemberDao's own initialInsert with this DAO and the list in a transaction, and
     * resumes with its result.
     */
    @Override
    public Object initialInsert(final List<TeamMemberEntity> teamMemberList, Continuation<? super Unit> continuation) {
        // withTransaction suspends until the transaction ends. DAO calls made from inside the
        // block share that transaction, and an exception rolls it back.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            public Object invoke(Continuation<? super Unit> continuation) {
                // TeamMemberDaoImpl.super picks TeamMemberDao's implementation rather than this
                // override, so the call does not loop back into this method. It receives the
                // continuation supplied by withTransaction.
                return TeamMemberDaoImpl.super.initialInsert(teamMemberList, continuation);
            }
        }, continuation);
    }
}
