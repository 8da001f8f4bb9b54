/*
 * Loads one user and three related lists from the local Room database. call() runs a prepared
 * query inside a transaction and scans every row to register each id as a key in three id-to-list
 * maps. It passes those maps to three relationship fetch methods on the DAO, then maps only the
 * first row into a UserEntity. That entity and the lists stored under its id are wrapped in a
 * User. The DAO supplies both the database handle and the fetch methods, the callable owns and
 * releases the query, and the result is null when the query yields no rows.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.User;
import ae.mitevel.dari.core.local.entity.user.UserEntity;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw LongSparseArray and ArrayList types are used throughout, and the casts on the map lookups
 * are unchecked; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
class UserWithRelationsCallable implements Callable {
    /**
     * Provides the RoomDatabase through its __db field and the three relationship fetch methods;
     * it is only read, never reassigned.
     */
    private final UserDao_Impl userDao;

    /**
     * Query to run, already bound by whoever built this callable; call() releases it in its
     * finally block, so each instance supports a single call().
     */
    private final RoomSQLiteQuery statement;

    /**
     * Stores both references without checks, so a null argument only fails once call() runs.
     */
    UserWithRelationsCallable(UserDao_Impl userDao, RoomSQLiteQuery statement) {
        this.userDao = userDao;
        this.statement = statement;
    }

    /**
     * Runs the whole load inside one transaction, so the user rows and the queries issued by the
     * fetch methods read the same database state. The transaction is marked successful only after
     * the User is built. If any step throws, endTransaction runs without that mark, the work is
     * rolled back, and the exception reaches the caller.
     */
    @Override
    public User call() throws Exception {
        final RoomDatabase __db = userDao.__db;
        __db.beginTransaction();
        try {
            // The cursor is closed in the inner finally, so it is always closed before the
            // transaction ends in the outer one.
            final Cursor _cursor = DBUtil.query(__db, statement, true);
            try {
                // Every index is resolved by column name once, before any row is read;
                // getColumnIndexOrThrow throws if the result lacks a name, so a query that omits
                // "trn" fails here rather than midway through mapping.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfFirstNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name_en");
                final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "login_method");
                final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
                final int _cursorIndexOfFirstNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name_ar");
                final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
                final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                final int _cursorIndexOfNationalityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality_ar");
                final int _cursorIndexOfNationalityEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality_en");
                final int _cursorIndexOfPassportIssueCountryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "passportIssueCountryEn");
                final int _cursorIndexOfPassportIssueCountryAr = CursorUtil.getColumnIndexOrThrow(_cursor, "passportIssueCountryAr");
                final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
                final int _cursorIndexOfUnifiedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unified_number");
                final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
                final int _cursorIndexOfEidIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eid_issue_date");
                final int _cursorIndexOfEidExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eid_exp_date");
                final int _cursorIndexOfPassportIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_issue_date");
                final int _cursorIndexOfPassportExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_exp_date");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                final int _cursorIndexOfIsDeveloper = CursorUtil.getColumnIndexOrThrow(_cursor, "is_developer");
                final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
                final int _cursorIndexOfIsTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "isTenant");
                final int _cursorIndexOfIsPma = CursorUtil.getColumnIndexOrThrow(_cursor, "isPma");
                final int _cursorIndexOfIsPoa = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoa");
                final int _cursorIndexOfIsBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isBank");
                final int _cursorIndexOfIsNational = CursorUtil.getColumnIndexOrThrow(_cursor, "isNational");
                final int _cursorIndexOfIsInvestor = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvestor");
                final int _cursorIndexOfResidenceCountryAr = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceCountryAr");
                final int _cursorIndexOfResidenceCountryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceCountryEn");
                final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
                // Three maps keyed by user id, one per relation; each value is the list meant for
                // that user's related rows, and the same map objects are read back after the fetch
                // calls.
                final LongSparseArray _collectionCompanySubTypes = new LongSparseArray();
                final LongSparseArray _collectionUserProfessionals = new LongSparseArray();
                final LongSparseArray _collectionUserDocuments = new LongSparseArray();
                // Collect every user id first so the relations can be fetched in bulk.
                while (_cursor.moveToNext()) {
                    // The containsKey guard keeps one list per id when ids repeat: rows with ids
                    // 5, 5, 9 leave each map with two keys, 5 and 9, each holding a single empty
                    // list.
                    final long _key;
                    _key = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionCompanySubTypes.containsKey(_key)) {
                        _collectionCompanySubTypes.put(_key, new ArrayList());
                    }
                    // The id is read again for each map, but all three keys come from the same
                    // column of the same row, so the three maps end up with identical key sets.
                    final long _key_1;
                    _key_1 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionUserDocuments.containsKey(_key_1)) {
                        _collectionUserDocuments.put(_key_1, new ArrayList());
                    }
                    final long _key_2;
                    _key_2 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionUserProfessionals.containsKey(_key_2)) {
                        _collectionUserProfessionals.put(_key_2, new ArrayList());
                    }
                }
                // Rewinds to before the first row once the scan has reached the end, leaving the
                // cursor in its starting position for the mapping step.
                _cursor.moveToPosition(-1);
                // The maps are handed over only after every id is registered, so each fetch method
                // receives the full key set in one call; the lists attached to the User below are
                // whatever these calls leave in the maps.
                userDao.__fetchRelationshipcompanyAsaeAdresDariCoreLocalEntityUserCompanyUserSubTypes(_collectionCompanySubTypes);
                userDao.__fetchRelationshipuserDocumentsAsaeAdresDariCoreLocalEntityUserUserDocuments(_collectionUserDocuments);
                userDao.__fetchRelationshipuserProfessionalsAsaeAdresDariCoreLocalEntityUserUserProfessionals(_collectionUserProfessionals);
                final User _result;
                // Only the first row becomes a User; further rows contribute ids to the relation
                // maps but are never mapped themselves. With no rows, moveToFirst returns false
                // and the result is null, yet the transaction is still marked successful.
                if (_cursor.moveToFirst()) {
                    final UserEntity _tmpUserEntity;
                    final long _tmpId;
                    // The id is read as a primitive long with no isNull check, unlike most other
                    // columns.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpFirstNameEn;
                    // Text columns all follow this pattern: SQL NULL becomes Java null, anything
                    // else is read with getString.
                    if (_cursor.isNull(_cursorIndexOfFirstNameEn)) {
                        _tmpFirstNameEn = null;
                    } else {
                        _tmpFirstNameEn = _cursor.getString(_cursorIndexOfFirstNameEn);
                    }
                    final String _tmpEmail;
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    }
                    final String _tmpPhone;
                    if (_cursor.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null;
                    } else {
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                    }
                    final String _tmpLoginMethod;
                    if (_cursor.isNull(_cursorIndexOfLoginMethod)) {
                        _tmpLoginMethod = null;
                    } else {
                        _tmpLoginMethod = _cursor.getString(_cursorIndexOfLoginMethod);
                    }
                    final String _tmpRole;
                    if (_cursor.isNull(_cursorIndexOfRole)) {
                        _tmpRole = null;
                    } else {
                        _tmpRole = _cursor.getString(_cursorIndexOfRole);
                    }
                    final String _tmpEid;
                    if (_cursor.isNull(_cursorIndexOfEid)) {
                        _tmpEid = null;
                    } else {
                        _tmpEid = _cursor.getString(_cursorIndexOfEid);
                    }
                    final String _tmpFirstNameAr;
                    if (_cursor.isNull(_cursorIndexOfFirstNameAr)) {
                        _tmpFirstNameAr = null;
                    } else {
                        _tmpFirstNameAr = _cursor.getString(_cursorIndexOfFirstNameAr);
                    }
                    final String _tmpImgUrl;
                    if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                        _tmpImgUrl = null;
                    } else {
                        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                    }
                    final String _tmpGender;
                    if (_cursor.isNull(_cursorIndexOfGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                    }
                    final String _tmpNationalityAr;
                    if (_cursor.isNull(_cursorIndexOfNationalityAr)) {
                        _tmpNationalityAr = null;
                    } else {
                        _tmpNationalityAr = _cursor.getString(_cursorIndexOfNationalityAr);
                    }
                    final String _tmpNationalityEn;
                    if (_cursor.isNull(_cursorIndexOfNationalityEn)) {
                        _tmpNationalityEn = null;
                    } else {
                        _tmpNationalityEn = _cursor.getString(_cursorIndexOfNationalityEn);
                    }
                    final String _tmpPassportIssueCountryEn;
                    if (_cursor.isNull(_cursorIndexOfPassportIssueCountryEn)) {
                        _tmpPassportIssueCountryEn = null;
                    } else {
                        _tmpPassportIssueCountryEn = _cursor.getString(_cursorIndexOfPassportIssueCountryEn);
                    }
                    final String _tmpPassportIssueCountryAr;
                    if (_cursor.isNull(_cursorIndexOfPassportIssueCountryAr)) {
                        _tmpPassportIssueCountryAr = null;
                    } else {
                        _tmpPassportIssueCountryAr = _cursor.getString(_cursorIndexOfPassportIssueCountryAr);
                    }
                    final String _tmpPassportNumber;
                    if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
                        _tmpPassportNumber = null;
                    } else {
                        _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassportNumber);
                    }
                    final String _tmpUnifiedNumber;
                    if (_cursor.isNull(_cursorIndexOfUnifiedNumber)) {
                        _tmpUnifiedNumber = null;
                    } else {
                        _tmpUnifiedNumber = _cursor.getString(_cursorIndexOfUnifiedNumber);
                    }
                    // Date columns are read as boxed Long so that a NULL survives as null instead
                    // of becoming 0; the stored number is passed on unchanged, with no conversion
                    // here.
                    final Long _tmpBirthDate;
                    if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                        _tmpBirthDate = null;
                    } else {
                        _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
                    }
                    final Long _tmpEidIssueDate;
                    if (_cursor.isNull(_cursorIndexOfEidIssueDate)) {
                        _tmpEidIssueDate = null;
                    } else {
                        _tmpEidIssueDate = _cursor.getLong(_cursorIndexOfEidIssueDate);
                    }
                    final Long _tmpEidExpDate;
                    if (_cursor.isNull(_cursorIndexOfEidExpDate)) {
                        _tmpEidExpDate = null;
                    } else {
                        _tmpEidExpDate = _cursor.getLong(_cursorIndexOfEidExpDate);
                    }
                    final Long _tmpPassportIssueDate;
                    if (_cursor.isNull(_cursorIndexOfPassportIssueDate)) {
                        _tmpPassportIssueDate = null;
                    } else {
                        _tmpPassportIssueDate = _cursor.getLong(_cursorIndexOfPassportIssueDate);
                    }
                    final Long _tmpPassportExpDate;
                    if (_cursor.isNull(_cursorIndexOfPassportExpDate)) {
                        _tmpPassportExpDate = null;
                    } else {
                        _tmpPassportExpDate = _cursor.getLong(_cursorIndexOfPassportExpDate);
                    }
                    final Long _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                    }
                    final Boolean _tmpIsDeveloper;
                    // is_developer is the one nullable flag. NULL stays null, 0 gives false, and
                    // any other value gives true, so a stored 2 yields Boolean.TRUE.
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsDeveloper)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsDeveloper);
                    }
                    if (_tmp == null) {
                        _tmpIsDeveloper = null;
                    } else {
                        _tmpIsDeveloper = _tmp != 0;
                    }
                    // The remaining seven flags are primitive booleans read with getInt and no
                    // isNull check, so each is true exactly when the stored integer is nonzero.
                    final boolean _tmpIsOwner;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
                    _tmpIsOwner = _tmp_1 != 0;
                    final boolean _tmpIsTenant;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsTenant);
                    _tmpIsTenant = _tmp_2 != 0;
                    final boolean _tmpIsPma;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPma);
                    _tmpIsPma = _tmp_3 != 0;
                    final boolean _tmpIsPoa;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsPoa);
                    _tmpIsPoa = _tmp_4 != 0;
                    final boolean _tmpIsBank;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsBank);
                    _tmpIsBank = _tmp_5 != 0;
                    final boolean _tmpIsNational;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsNational);
                    _tmpIsNational = _tmp_6 != 0;
                    final boolean _tmpIsInvestor;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvestor);
                    _tmpIsInvestor = _tmp_7 != 0;
                    final String _tmpResidenceCountryAr;
                    if (_cursor.isNull(_cursorIndexOfResidenceCountryAr)) {
                        _tmpResidenceCountryAr = null;
                    } else {
                        _tmpResidenceCountryAr = _cursor.getString(_cursorIndexOfResidenceCountryAr);
                    }
                    final String _tmpResidenceCountryEn;
                    if (_cursor.isNull(_cursorIndexOfResidenceCountryEn)) {
                        _tmpResidenceCountryEn = null;
                    } else {
                        _tmpResidenceCountryEn = _cursor.getString(_cursorIndexOfResidenceCountryEn);
                    }
                    final String _tmpTrn;
                    if (_cursor.isNull(_cursorIndexOfTrn)) {
                        _tmpTrn = null;
                    } else {
                        _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
                    }
                    // Arguments are positional and must follow the UserEntity constructor's
                    // parameter order. Reordering them without matching that order would silently
                    // swap values of the same type, such as the Arabic and English first names.
                    _tmpUserEntity = new UserEntity(_tmpId,_tmpFirstNameEn,_tmpEmail,_tmpPhone,_tmpLoginMethod,_tmpRole,_tmpEid,_tmpFirstNameAr,_tmpImgUrl,_tmpGender,_tmpNationalityAr,_tmpNationalityEn,_tmpPassportIssueCountryEn,_tmpPassportIssueCountryAr,_tmpPassportNumber,_tmpUnifiedNumber,_tmpBirthDate,_tmpEidIssueDate,_tmpEidExpDate,_tmpPassportIssueDate,_tmpPassportExpDate,_tmpUserId,_tmpIsDeveloper,_tmpIsOwner,_tmpIsTenant,_tmpIsPma,_tmpIsPoa,_tmpIsBank,_tmpIsNational,_tmpIsInvestor,_tmpResidenceCountryAr,_tmpResidenceCountryEn,_tmpTrn);
                    final ArrayList _tmpCompanySubTypesEntity;
                    final long _key_3;
                    // The first row's id was registered in all three maps during the scan, so
                    // these lookups return the entries the fetch calls received under this user's
                    // id.
                    _key_3 = _cursor.getLong(_cursorIndexOfId);
                    _tmpCompanySubTypesEntity = (ArrayList) _collectionCompanySubTypes.get(_key_3);
                    final ArrayList _tmpUserDocumentsEntity;
                    final long _key_4;
                    _key_4 = _cursor.getLong(_cursorIndexOfId);
                    _tmpUserDocumentsEntity = (ArrayList) _collectionUserDocuments.get(_key_4);
                    final ArrayList _tmpUserProfessionalsEntity;
                    final long _key_5;
                    _key_5 = _cursor.getLong(_cursorIndexOfId);
                    _tmpUserProfessionalsEntity = (ArrayList) _collectionUserProfessionals.get(_key_5);
                    // Combines the flat entity with the three lists; the lists are used as
                    // retrieved from the maps, with no copying here.
                    _result = new User(_tmpUserEntity,_tmpCompanySubTypesEntity,_tmpUserDocumentsEntity,_tmpUserProfessionalsEntity);
                } else {
                    _result = null;
                }
                // Marks success only after mapping has finished without throwing; the return then
                // passes through both finally blocks, closing the cursor before endTransaction
                // commits.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs even when mapping throws, so the cursor is closed and the statement
                // released on every path.
                _cursor.close();
                statement.release();
            }
        } finally {
            // Ends the transaction on every path; when setTransactionSuccessful was not reached,
            // as on an exception, the work is rolled back.
            __db.endTransaction();
        }
    }
}
