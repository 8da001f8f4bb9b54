/*
 * Loads at most one User by running a prepared query on the DAO's database inside a transaction,
 * mapping the first result row to a UserEntity and attaching three related lists. call first walks
 * every row and puts each row's id as a key, with an empty list, into three id-keyed maps. It then
 * rewinds, hands those maps to the DAO's three relationship fetch methods, and reads the first row
 * again to build the result. The DAO and statement are fixed at construction, and within this
 * class the statement is released only in finalize, so it stays usable for every call until this
 * object is collected. A query with no rows yields null.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes;
import ae.mitevel.dari.core.local.entity.user.User;
import ae.mitevel.dari.core.local.entity.user.UserDocuments;
import ae.mitevel.dari.core.local.entity.user.UserEntity;
import ae.mitevel.dari.core.local.entity.user.UserProfessionals;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Wraps the query as a Callable so it can be handed to anything that runs one; each call reruns
 * the same statement and builds a new User from the current database contents.
 */
class UserQueryCallable implements Callable<User> {
    /**
     * Prepared query with its arguments already bound by whoever built it; it is read on every
     * call and released in finalize, so it must not be released elsewhere while this callable can
     * still run.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Supplies the database handle used for the transaction and the three relationship fetch
     * methods that fill the per-user lists.
     */
    public final UserDao_Impl dao;

    /**
     * Stores both references without checking them; a null dao or statement only fails later, in
     * call or finalize.
     */
    public UserQueryCallable(UserDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the statement once the garbage collector finds this callable unreachable, so no
     * call can still be using it; when this runs depends on the collector and Java does not
     * guarantee it runs at all.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    /**
     * Returns null when the query yields no rows; exceptions from the database or cursor calls
     * propagate after the cursor is closed and the transaction ended.
     */
    @Override
    public final User call() {
        UserDao_Impl userDao = dao;
        RoomSQLiteQuery _statement = statement;
        RoomDatabase roomDatabase = userDao.__db;
        // The transaction spans the main query and all three relationship fetches, so every read
        // sees the same database state; the outer finally ends it on every path.
        roomDatabase.beginTransaction();
        try {
            // The cursor starts before the first row; the inner finally closes it, and that runs
            // before the transaction ends.
            Cursor cursor = DBUtil.query(roomDatabase, _statement, true);
            try {
                // Each index is looked up once by column name before any row is read;
                // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks that
                // column, so a query that selects too few columns fails here rather than partway
                // through mapping.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfFirstNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "first_name_en");
                final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(cursor, "login_method");
                final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(cursor, "eid");
                final int _cursorIndexOfFirstNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "first_name_ar");
                final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "img_url");
                final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                final int _cursorIndexOfNationalityAr = CursorUtil.getColumnIndexOrThrow(cursor, "nationality_ar");
                final int _cursorIndexOfNationalityEn = CursorUtil.getColumnIndexOrThrow(cursor, "nationality_en");
                // Column names must match the result exactly, including the camel-case ones such
                // as passportIssueCountryEn and isOwner that differ in style from the snake-case
                // names around them.
                final int _cursorIndexOfIssueCountryEn = CursorUtil.getColumnIndexOrThrow(cursor, "passportIssueCountryEn");
                final int _cursorIndexOfIssueCountryAr = CursorUtil.getColumnIndexOrThrow(cursor, "passportIssueCountryAr");
                final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(cursor, "passport_number");
                final int _cursorIndexOfUnifiedNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unified_number");
                final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
                final int _cursorIndexOfEidIssueDate = CursorUtil.getColumnIndexOrThrow(cursor, "eid_issue_date");
                final int _cursorIndexOfEidExpDate = CursorUtil.getColumnIndexOrThrow(cursor, "eid_exp_date");
                final int _cursorIndexOfPassportIssueDate = CursorUtil.getColumnIndexOrThrow(cursor, "passport_issue_date");
                final int _cursorIndexOfPassportExpDate = CursorUtil.getColumnIndexOrThrow(cursor, "passport_exp_date");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                final int _cursorIndexOfIsDeveloper = CursorUtil.getColumnIndexOrThrow(cursor, "is_developer");
                final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
                final int _cursorIndexOfIsTenant = CursorUtil.getColumnIndexOrThrow(cursor, "isTenant");
                final int _cursorIndexOfIsPma = CursorUtil.getColumnIndexOrThrow(cursor, "isPma");
                final int _cursorIndexOfIsPoa = CursorUtil.getColumnIndexOrThrow(cursor, "isPoa");
                final int _cursorIndexOfIsBank = CursorUtil.getColumnIndexOrThrow(cursor, "isBank");
                final int _cursorIndexOfIsNational = CursorUtil.getColumnIndexOrThrow(cursor, "isNational");
                final int _cursorIndexOfIsInvestor = CursorUtil.getColumnIndexOrThrow(cursor, "isInvestor");
                final int _cursorIndexOfResidenceCountryAr = CursorUtil.getColumnIndexOrThrow(cursor, "residenceCountryAr");
                final int _cursorIndexOfResidenceCountryEn = CursorUtil.getColumnIndexOrThrow(cursor, "residenceCountryEn");
                final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(cursor, "trn");
                // Three maps from user id to that user's related rows; LongSparseArray keys on a
                // primitive long, so ids are not boxed.
                LongSparseArray<ArrayList<CompanyUserSubTypes>> _collectionCompany = new LongSparseArray<>();
                LongSparseArray<ArrayList<UserDocuments>> _collectionUserDocuments = new LongSparseArray<>();
                LongSparseArray<ArrayList<UserProfessionals>> _collectionUserProfessionals = new LongSparseArray<>();
                // Collect the user ids so the related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    // The id is read once for each map, and all three reads return the same value
                    // for the current row. The containsKey check keeps a repeated id from
                    // replacing a list already stored; for example, rows with ids 5, 9, 5 leave
                    // each map with exactly the keys 5 and 9.
                    final long _tmpKey = cursor.getLong(_cursorIndexOfId);
                    if (!_collectionCompany.containsKey(_tmpKey)) {
                        _collectionCompany.put(_tmpKey, new ArrayList<>());
                    }
                    final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
                    if (!_collectionUserDocuments.containsKey(_tmpKey_1)) {
                        _collectionUserDocuments.put(_tmpKey_1, new ArrayList<>());
                    }
                    final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
                    if (!_collectionUserProfessionals.containsKey(_tmpKey_2)) {
                        _collectionUserProfessionals.put(_tmpKey_2, new ArrayList<>());
                    }
                }
                // Puts the cursor back before the first row, the state it had right after the
                // query, so it can be read a second time.
                cursor.moveToPosition(-1);
                // Each map is passed with every collected id as a key; the related rows the User
                // carries come from whatever these calls leave in the lists, so they must run
                // before the result is built.
                userDao.__fetchRelationshipcompanyAsaeAdresDariCoreLocalEntityUserCompanyUserSubTypes(_collectionCompany);
                userDao.__fetchRelationshipuserDocumentsAsaeAdresDariCoreLocalEntityUserUserDocuments(_collectionUserDocuments);
                userDao.__fetchRelationshipuserProfessionalsAsaeAdresDariCoreLocalEntityUserUserProfessionals(_collectionUserProfessionals);
                // Assigned in exactly one of the two branches below: a built User or null.
                User _result;
                // Only the first row becomes the result, even though the maps hold the ids of
                // every row; with no rows the fetch calls received empty maps and the result is
                // null.
                if (cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final String _tmpFirstNameEn;
                    // Each nullable text column is checked with isNull first, so a SQL NULL is
                    // mapped to a Java null explicitly.
                    if (cursor.isNull(_cursorIndexOfFirstNameEn)) {
                        _tmpFirstNameEn = null;
                    } else {
                        _tmpFirstNameEn = cursor.getString(_cursorIndexOfFirstNameEn);
                    }
                    final String _tmpEmail;
                    if (cursor.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                    }
                    final String _tmpPhone;
                    if (cursor.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null;
                    } else {
                        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                    }
                    final String _tmpLoginMethod;
                    if (cursor.isNull(_cursorIndexOfLoginMethod)) {
                        _tmpLoginMethod = null;
                    } else {
                        _tmpLoginMethod = cursor.getString(_cursorIndexOfLoginMethod);
                    }
                    final String _tmpRole;
                    if (cursor.isNull(_cursorIndexOfRole)) {
                        _tmpRole = null;
                    } else {
                        _tmpRole = cursor.getString(_cursorIndexOfRole);
                    }
                    final String _tmpEid;
                    if (cursor.isNull(_cursorIndexOfEid)) {
                        _tmpEid = null;
                    } else {
                        _tmpEid = cursor.getString(_cursorIndexOfEid);
                    }
                    final String _tmpFirstNameAr;
                    if (cursor.isNull(_cursorIndexOfFirstNameAr)) {
                        _tmpFirstNameAr = null;
                    } else {
                        _tmpFirstNameAr = cursor.getString(_cursorIndexOfFirstNameAr);
                    }
                    final String _tmpImgUrl;
                    if (cursor.isNull(_cursorIndexOfImgUrl)) {
                        _tmpImgUrl = null;
                    } else {
                        _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
                    }
                    final String _tmpGender;
                    if (cursor.isNull(_cursorIndexOfGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = cursor.getString(_cursorIndexOfGender);
                    }
                    final String _tmpNationalityAr;
                    if (cursor.isNull(_cursorIndexOfNationalityAr)) {
                        _tmpNationalityAr = null;
                    } else {
                        _tmpNationalityAr = cursor.getString(_cursorIndexOfNationalityAr);
                    }
                    final String _tmpNationalityEn;
                    if (cursor.isNull(_cursorIndexOfNationalityEn)) {
                        _tmpNationalityEn = null;
                    } else {
                        _tmpNationalityEn = cursor.getString(_cursorIndexOfNationalityEn);
                    }
                    final String _tmpIssueCountryEn;
                    if (cursor.isNull(_cursorIndexOfIssueCountryEn)) {
                        _tmpIssueCountryEn = null;
                    } else {
                        _tmpIssueCountryEn = cursor.getString(_cursorIndexOfIssueCountryEn);
                    }
                    final String _tmpIssueCountryAr;
                    if (cursor.isNull(_cursorIndexOfIssueCountryAr)) {
                        _tmpIssueCountryAr = null;
                    } else {
                        _tmpIssueCountryAr = cursor.getString(_cursorIndexOfIssueCountryAr);
                    }
                    final String _tmpPassportNumber;
                    if (cursor.isNull(_cursorIndexOfPassportNumber)) {
                        _tmpPassportNumber = null;
                    } else {
                        _tmpPassportNumber = cursor.getString(_cursorIndexOfPassportNumber);
                    }
                    final String _tmpUnifiedNumber;
                    if (cursor.isNull(_cursorIndexOfUnifiedNumber)) {
                        _tmpUnifiedNumber = null;
                    } else {
                        _tmpUnifiedNumber = cursor.getString(_cursorIndexOfUnifiedNumber);
                    }
                    // The date columns and user_id are read into boxed Long so a NULL can stay
                    // null; any stored number is passed on unchanged.
                    final Long _tmpBirthDate;
                    if (cursor.isNull(_cursorIndexOfBirthDate)) {
                        _tmpBirthDate = null;
                    } else {
                        _tmpBirthDate = cursor.getLong(_cursorIndexOfBirthDate);
                    }
                    final Long _tmpEidIssueDate;
                    if (cursor.isNull(_cursorIndexOfEidIssueDate)) {
                        _tmpEidIssueDate = null;
                    } else {
                        _tmpEidIssueDate = cursor.getLong(_cursorIndexOfEidIssueDate);
                    }
                    final Long _tmpEidExpDate;
                    if (cursor.isNull(_cursorIndexOfEidExpDate)) {
                        _tmpEidExpDate = null;
                    } else {
                        _tmpEidExpDate = cursor.getLong(_cursorIndexOfEidExpDate);
                    }
                    final Long _tmpPassportIssueDate;
                    if (cursor.isNull(_cursorIndexOfPassportIssueDate)) {
                        _tmpPassportIssueDate = null;
                    } else {
                        _tmpPassportIssueDate = cursor.getLong(_cursorIndexOfPassportIssueDate);
                    }
                    final Long _tmpPassportExpDate;
                    if (cursor.isNull(_cursorIndexOfPassportExpDate)) {
                        _tmpPassportExpDate = null;
                    } else {
                        _tmpPassportExpDate = cursor.getLong(_cursorIndexOfPassportExpDate);
                    }
                    final Long _tmpUserId;
                    if (cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                    }
                    // is_developer keeps three states: NULL gives null, 0 gives false, and any
                    // other integer gives true, so a stored 2 gives true.
                    final Integer _tmp;
                    if (cursor.isNull(_cursorIndexOfIsDeveloper)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getInt(_cursorIndexOfIsDeveloper);
                    }
                    final Boolean _tmpIsDeveloper;
                    if (_tmp == null) {
                        _tmpIsDeveloper = null;
                    } else {
                        _tmpIsDeveloper = _tmp != 0;
                    }
                    // The flags from isOwner through isInvestor are primitive booleans read
                    // without an isNull check: 0 gives false and any other value gives true, so
                    // both 1 and -1 give true.
                    final boolean _tmpIsOwner;
                    if (cursor.getInt(_cursorIndexOfIsOwner) != 0) {
                        _tmpIsOwner = true;
                    } else {
                        _tmpIsOwner = false;
                    }
                    final boolean _tmpIsTenant;
                    if (cursor.getInt(_cursorIndexOfIsTenant) != 0) {
                        _tmpIsTenant = true;
                    } else {
                        _tmpIsTenant = false;
                    }
                    final boolean _tmpIsPma;
                    if (cursor.getInt(_cursorIndexOfIsPma) != 0) {
                        _tmpIsPma = true;
                    } else {
                        _tmpIsPma = false;
                    }
                    final boolean _tmpIsPoa;
                    if (cursor.getInt(_cursorIndexOfIsPoa) != 0) {
                        _tmpIsPoa = true;
                    } else {
                        _tmpIsPoa = false;
                    }
                    final boolean _tmpIsBank;
                    if (cursor.getInt(_cursorIndexOfIsBank) != 0) {
                        _tmpIsBank = true;
                    } else {
                        _tmpIsBank = false;
                    }
                    final boolean _tmpIsNational;
                    if (cursor.getInt(_cursorIndexOfIsNational) != 0) {
                        _tmpIsNational = true;
                    } else {
                        _tmpIsNational = false;
                    }
                    final boolean _tmpIsInvestor;
                    if (cursor.getInt(_cursorIndexOfIsInvestor) != 0) {
                        _tmpIsInvestor = true;
                    } else {
                        _tmpIsInvestor = false;
                    }
                    final String _tmpResidenceCountryAr;
                    if (cursor.isNull(_cursorIndexOfResidenceCountryAr)) {
                        _tmpResidenceCountryAr = null;
                    } else {
                        _tmpResidenceCountryAr = cursor.getString(_cursorIndexOfResidenceCountryAr);
                    }
                    final String _tmpResidenceCountryEn;
                    if (cursor.isNull(_cursorIndexOfResidenceCountryEn)) {
                        _tmpResidenceCountryEn = null;
                    } else {
                        _tmpResidenceCountryEn = cursor.getString(_cursorIndexOfResidenceCountryEn);
                    }
                    final String _tmpTrn;
                    if (cursor.isNull(_cursorIndexOfTrn)) {
                        _tmpTrn = null;
                    } else {
                        _tmpTrn = cursor.getString(_cursorIndexOfTrn);
                    }
                    // Arguments are passed by position, so their order must match the UserEntity
                    // constructor; here they follow the same order as the column lookups above.
                    final UserEntity _tmpEntity = new UserEntity(
                            _tmpId,
                            _tmpFirstNameEn,
                            _tmpEmail,
                            _tmpPhone,
                            _tmpLoginMethod,
                            _tmpRole,
                            _tmpEid,
                            _tmpFirstNameAr,
                            _tmpImgUrl,
                            _tmpGender,
                            _tmpNationalityAr,
                            _tmpNationalityEn,
                            _tmpIssueCountryEn,
                            _tmpIssueCountryAr,
                            _tmpPassportNumber,
                            _tmpUnifiedNumber,
                            _tmpBirthDate,
                            _tmpEidIssueDate,
                            _tmpEidExpDate,
                            _tmpPassportIssueDate,
                            _tmpPassportExpDate,
                            _tmpUserId,
                            _tmpIsDeveloper,
                            _tmpIsOwner,
                            _tmpIsTenant,
                            _tmpIsPma,
                            _tmpIsPoa,
                            _tmpIsBank,
                            _tmpIsNational,
                            _tmpIsInvestor,
                            _tmpResidenceCountryAr,
                            _tmpResidenceCountryEn,
                            _tmpTrn);
                    // Each list is looked up with the first row's id, the same key the collecting
                    // loop put into every map.
                    final ArrayList<CompanyUserSubTypes> _tmpCompany = _collectionCompany.get(cursor.getLong(_cursorIndexOfId));
                    final ArrayList<UserDocuments> _tmpUserDocuments = _collectionUserDocuments.get(cursor.getLong(_cursorIndexOfId));
                    final ArrayList<UserProfessionals> _tmpUserProfessionals = _collectionUserProfessionals.get(cursor.getLong(_cursorIndexOfId));
                    // The User combines the mapped entity with the three lists taken from the
                    // maps.
                    _result = new User(_tmpEntity, _tmpCompany, _tmpUserDocuments, _tmpUserProfessionals);
                } else {
                    _result = null;
                }
                // The transaction is marked successful only after the result is built, so an
                // exception at any earlier step makes endTransaction roll back instead of commit.
                roomDatabase.setTransactionSuccessful();
                return _result;
            } finally {
                // Closing here frees the cursor whether the method returns or throws, and it
                // happens before endTransaction in the outer finally.
                cursor.close();
            }
        } finally {
            // Runs on every path and ends the transaction begun above; it commits only if
            // setTransactionSuccessful was reached.
            roomDatabase.endTransaction();
        }
    }
}
