/*
 * Each public method runs a callable in one of two ways. A one-shot suspend call goes through
 * CoroutinesRoom.execute, while a LiveData or Flow is built by the invalidation tracker or
 * CoroutinesRoom.createFlow and runs again when its listed tables change. Every callable receives
 * this instance, and the constructor builds the insertion adapters and shared statements once. The
 * three __fetchRelationship methods take a map from user id to an empty list and append the
 * matching company, document or professional rows to each list. Maps too large for one query go to
 * RelationUtil together with a UserDao_ImplRelationFetcher built on this instance.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes;
import ae.mitevel.dari.core.local.entity.user.PrimaryContact;
import ae.mitevel.dari.core.local.entity.user.User;
import ae.mitevel.dari.core.local.entity.user.UserDocuments;
import ae.mitevel.dari.core.local.entity.user.UserEntity;
import ae.mitevel.dari.core.local.entity.user.UserProfessionals;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the signed-in user: the user row with its companies, documents and professional
 * records (read together as a User), and the user's primary contacts. The callables and
 * statements it runs are the classes beside it, each named by what it holds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every adapter, shared statement and callable in this DAO runs against this one database.
  public final RoomDatabase __db;

  // Each insertion adapter field holds one object per written entity type, created in the
  // constructor and reused across calls.
  public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public final EntityInsertionAdapter<UserDocuments> __insertionAdapterOfUserDocuments;

  public final EntityInsertionAdapter<UserProfessionals> __insertionAdapterOfUserProfessionals;

  public final EntityInsertionAdapter<CompanyUserSubTypes> __insertionAdapterOfCompanyUserSubTypes;

  public final EntityInsertionAdapter<PrimaryContact> __insertionAdapterOfPrimaryContact;

  // The relation fetchers below use this converter to turn stored Long timestamps into Date
  // values.
  public final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

  // Each shared-statement field holds a single statement object that callers acquire before use
  // and release afterwards.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllUserDocuments;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllUserProfessionals;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCompanies;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPrimaryContact;

  public final SharedSQLiteStatement __preparedStmtOfDeletePrimaryContactById;

  public final SharedSQLiteStatement __preparedStmtOfSelectPrimaryContactById;

  // Builds every adapter and shared statement once over the same database; the callables then
  // reach them through this instance.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new UserEntityInsertionAdapter(__db);
    this.__insertionAdapterOfUserDocuments = new UserDocumentsInsertionAdapter(__db);
    this.__insertionAdapterOfUserProfessionals = new UserProfessionalsInsertionAdapter(__db);
    this.__insertionAdapterOfCompanyUserSubTypes = new CompanyUserSubTypesInsertionAdapter(__db);
    this.__insertionAdapterOfPrimaryContact = new PrimaryContactInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAllUser = new DeleteUserStatement(__db);
    this.__preparedStmtOfDeleteAllUserDocuments = new DeleteUserDocumentsStatement(__db);
    this.__preparedStmtOfDeleteAllUserProfessionals = new DeleteUserProfessionalsStatement(__db);
    this.__preparedStmtOfDeleteAllCompanies = new DeleteCompanyStatement(__db);
    this.__preparedStmtOfDeletePrimaryContactById = new DeletePrimaryContactByIdStatement(__db);
    this.__preparedStmtOfSelectPrimaryContactById = new SelectPrimaryContactByIdStatement(__db);
    this.__preparedStmtOfDeleteAllPrimaryContact = new DeleteAllPrimaryContactsStatement(__db);
  }

  @Override
  public Object getUser(final Continuation<? super User> $completion) {
    // One-shot read of the user. true runs the callable inside a transaction, so any further
    // queries it makes see the same state as the user row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
    return CoroutinesRoom.execute(__db, true, new UserWithRelationsCallable(this, _statement), $completion);
  }

  @Override
  public LiveData<User> getUserLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
    // Watches all four tables, so a change to companies, documents or professional records emits a
    // new User, not only a change to the user row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"company", "user_documents", "user_professionals", "user"}, true, new UserQueryCallable(this, _statement));
  }

  @Override
  public Flow<User> getUserFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
    // Uses the same query and the same four watched tables as the LiveData version, delivered as a
    // Flow instead.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"company", "user_documents", "user_professionals", "user"}, new UserQueryCallable(this, _statement));
  }

  @Override
  public Flow<Boolean> isLoggedInFlow() {
    // EXISTS yields 1 when the user table has at least one row and 0 when it is empty, so this
    // reports whether any user row is stored. Only the user table is watched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM user)", 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"user"}, new TransactionalBooleanCallable(this, _statement));
  }

  @Override
  public Object isLogin(final Continuation<? super Boolean> $completion) {
    // A one-shot form of the same EXISTS check, run once through the transaction executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM user)", 0);
    return CoroutinesRoom.execute(__db, true, new TransactionalBooleanReleasingCallable(this, _statement), $completion);
  }

  @Override
  public LiveData<Boolean> isLoginLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM user)", 0);
    // The LiveData form of the EXISTS check; it runs again on each change to the user table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user"}, true, new TransactionalBooleanFinalizingCallable(this, _statement));
  }

  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertUserCallable(this, user), $completion);
  }

  @Override
  public Object deleteAllUser(final Continuation<? super Unit> $completion) {
    // Each delete runs through its own callable, passed true so it goes through the transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new DeleteAllUserCallable(this), $completion);
  }

  @Override
  public Object insertDocuments(final List<UserDocuments> userDocuments,
      final Continuation<? super Unit> $completion) {
    // The list is copied first, so changes the caller makes to its own list after this call do not
    // change what gets inserted.
    return CoroutinesRoom.execute(__db, true, new InsertDocumentsCallable(this, new ArrayList(userDocuments)), $completion);
  }

  @Override
  public Object deleteAllUserDocuments(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllUserDocumentsCallable(this), $completion);
  }

  @Override
  public Object insertProfessionalInfo(final List<UserProfessionals> userProfessionalInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertProfessionalInfoCallable(this, new ArrayList(userProfessionalInfo)), $completion);
  }

  @Override
  public Object deleteAllUserProfessionals(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllUserProfessionalsCallable(this), $completion);
  }

  @Override
  public Object insertCompanies(final List<CompanyUserSubTypes> userCompanies,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertCompaniesCallable(this, new ArrayList(userCompanies)), $completion);
  }

  @Override
  public Object deleteAllCompanies(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllCompaniesCallable(this), $completion);
  }

  @Override
  public Object insertPrimaryContact(final List<PrimaryContact> userContacts,
      final Continuation<? super Unit> $completion) {
    // Unlike the three list inserts above, the caller's list is passed on without a copy.
    return CoroutinesRoom.execute(__db, true, new InsertPrimaryContactsCallable(this, userContacts), $completion);
  }

  @Override
  public Object deleteAllPrimaryContact(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllPrimaryContactsCallable(this), $completion);
  }

  @Override
  public Flow<List<PrimaryContact>> getPrimaryContact() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM primary_contact", 0);
    // false keeps this read out of a transaction; it runs again whenever primary_contact changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"primary_contact"}, new PrimaryContactListCallable(this, _statement));
  }

  @Override
  public Object deletePrimaryContactById(final long id,
      final Continuation<? super Unit> $completion) {
    // Contacts are addressed by a long id here, while total counts elsewhere use string ids.
    return CoroutinesRoom.execute(__db, true, new DeletePrimaryContactByIdCallable(this, id), $completion);
  }

  @Override
  public Object selectPrimaryContactById(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new SelectPrimaryContactByIdCallable(this, id), $completion);
  }

  // Fills each list in _map with the company rows whose user_id equals that list's key. The lists
  // must already exist in the map, since rows with keys not in the map are dropped.
  public void __fetchRelationshipcompanyAsaeAdresDariCoreLocalEntityUserCompanyUserSubTypes(@NonNull final LongSparseArray<ArrayList<CompanyUserSubTypes>> _map) {
    // An empty map needs no query, and this also avoids building an empty IN () clause.
    if (_map.isEmpty()) {
      return;
    }
    // Above the limit on bound parameters per query, RelationUtil splits the map into smaller maps
    // and fetches each one separately. This method passes 2 to the fetcher, the documents fetch
    // passes 0 and the professionals fetch passes 1.
    if (_map.size() > RelationUtil.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, new UserDao_ImplRelationFetcher(this, 2));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One query covers all keys. For keys {7, 12} the finished SQL ends in IN (?,?), with 7 bound
    // to parameter 1 and 12 to parameter 2.
    _stringBuilder.append("SELECT `companyId`, `user_id`, `badgeCount`, `companyName`, `companyNameArabic`, `imageUrl`, `selected`, `subUserType`, `tradeLicenseNumber`, `legalFormId`, `licenseSourceId`, `trn`, `companyOrigin`, `companyEmail`, `mobileNumber`, `companyLandline`, `signatoryType`, `superAdmin`, `licenseIssueDate`, `licenseExpiryDate`, `firstIssuanceDate`, `isDeveloper`, `isBank`, `isPMC`, `isInvestor` FROM `company` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The parameter count equals the map size, and bind indexes start at 1, so map entry i goes to
    // parameter i + 1.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up without throwing. Without a user_id column no row can be matched to a key, so
      // the method returns and leaves every list unchanged, while the finally block still closes
      // the cursor and releases the query.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column indexes are resolved once before the loop instead of once per row.
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfCompanyNameArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameArabic");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSubUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "subUserType");
      final int _cursorIndexOfTradeLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeLicenseNumber");
      final int _cursorIndexOfLegalFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "legalFormId");
      final int _cursorIndexOfLicenseSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseSourceId");
      final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
      final int _cursorIndexOfCompanyOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOrigin");
      final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfCompanyLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLandline");
      final int _cursorIndexOfSignatoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "signatoryType");
      final int _cursorIndexOfSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "superAdmin");
      final int _cursorIndexOfLicenseIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseIssueDate");
      final int _cursorIndexOfLicenseExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseExpiryDate");
      final int _cursorIndexOfFirstIssuanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstIssuanceDate");
      final int _cursorIndexOfIsDeveloper = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeveloper");
      final int _cursorIndexOfIsBank = CursorUtil.getColumnIndexOrThrow(_cursor, "isBank");
      final int _cursorIndexOfIsPMC = CursorUtil.getColumnIndexOrThrow(_cursor, "isPMC");
      final int _cursorIndexOfIsInvestor = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvestor");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key is missing from the map is skipped. Every matching row is appended, so a
        // user with three company rows ends up with three entries in cursor order.
        final ArrayList<CompanyUserSubTypes> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CompanyUserSubTypes _item_1;
          final long _tmpCompanyId;
          _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Integer _tmpBadgeCount;
          // Nullable columns are checked with isNull first, so SQL NULL reaches the entity as null
          // rather than as a number or string.
          if (_cursor.isNull(_cursorIndexOfBadgeCount)) {
            _tmpBadgeCount = null;
          } else {
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
          }
          final String _tmpCompanyName;
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
          final String _tmpCompanyNameArabic;
          if (_cursor.isNull(_cursorIndexOfCompanyNameArabic)) {
            _tmpCompanyNameArabic = null;
          } else {
            _tmpCompanyNameArabic = _cursor.getString(_cursorIndexOfCompanyNameArabic);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final boolean _tmpSelected;
          // Non-null flags are stored as integers, and any non-zero value reads as true.
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
          final String _tmpSubUserType;
          if (_cursor.isNull(_cursorIndexOfSubUserType)) {
            _tmpSubUserType = null;
          } else {
            _tmpSubUserType = _cursor.getString(_cursorIndexOfSubUserType);
          }
          final String _tmpTradeLicenseNumber;
          if (_cursor.isNull(_cursorIndexOfTradeLicenseNumber)) {
            _tmpTradeLicenseNumber = null;
          } else {
            _tmpTradeLicenseNumber = _cursor.getString(_cursorIndexOfTradeLicenseNumber);
          }
          final String _tmpLegalFormId;
          if (_cursor.isNull(_cursorIndexOfLegalFormId)) {
            _tmpLegalFormId = null;
          } else {
            _tmpLegalFormId = _cursor.getString(_cursorIndexOfLegalFormId);
          }
          final String _tmpLicenseSourceId;
          if (_cursor.isNull(_cursorIndexOfLicenseSourceId)) {
            _tmpLicenseSourceId = null;
          } else {
            _tmpLicenseSourceId = _cursor.getString(_cursorIndexOfLicenseSourceId);
          }
          final String _tmpTrn;
          if (_cursor.isNull(_cursorIndexOfTrn)) {
            _tmpTrn = null;
          } else {
            _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
          }
          final String _tmpCompanyOrigin;
          if (_cursor.isNull(_cursorIndexOfCompanyOrigin)) {
            _tmpCompanyOrigin = null;
          } else {
            _tmpCompanyOrigin = _cursor.getString(_cursorIndexOfCompanyOrigin);
          }
          final String _tmpCompanyEmail;
          if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
            _tmpCompanyEmail = null;
          } else {
            _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
          }
          final String _tmpMobileNumber;
          if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
            _tmpMobileNumber = null;
          } else {
            _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
          }
          final String _tmpCompanyLandline;
          if (_cursor.isNull(_cursorIndexOfCompanyLandline)) {
            _tmpCompanyLandline = null;
          } else {
            _tmpCompanyLandline = _cursor.getString(_cursorIndexOfCompanyLandline);
          }
          final String _tmpSignatoryType;
          if (_cursor.isNull(_cursorIndexOfSignatoryType)) {
            _tmpSignatoryType = null;
          } else {
            _tmpSignatoryType = _cursor.getString(_cursorIndexOfSignatoryType);
          }
          final boolean _tmpSuperAdmin;
          _tmpSuperAdmin = _cursor.getInt(_cursorIndexOfSuperAdmin) != 0;
          final Date _tmpLicenseIssueDate;
          // Each date column is read as a nullable Long and then passed to the shared converter to
          // get a Date.
          final Long _tmpLicenseIssueDate_1;
          if (_cursor.isNull(_cursorIndexOfLicenseIssueDate)) {
            _tmpLicenseIssueDate_1 = null;
          } else {
            _tmpLicenseIssueDate_1 = _cursor.getLong(_cursorIndexOfLicenseIssueDate);
          }
          _tmpLicenseIssueDate = __dBTypeConvertor.fromTimestamp(_tmpLicenseIssueDate_1);
          final Date _tmpLicenseExpiryDate;
          final Long _tmpLicenseExpiryDate_1;
          if (_cursor.isNull(_cursorIndexOfLicenseExpiryDate)) {
            _tmpLicenseExpiryDate_1 = null;
          } else {
            _tmpLicenseExpiryDate_1 = _cursor.getLong(_cursorIndexOfLicenseExpiryDate);
          }
          _tmpLicenseExpiryDate = __dBTypeConvertor.fromTimestamp(_tmpLicenseExpiryDate_1);
          final Date _tmpFirstIssuanceDate;
          final Long _tmpFirstIssuanceDate_1;
          if (_cursor.isNull(_cursorIndexOfFirstIssuanceDate)) {
            _tmpFirstIssuanceDate_1 = null;
          } else {
            _tmpFirstIssuanceDate_1 = _cursor.getLong(_cursorIndexOfFirstIssuanceDate);
          }
          _tmpFirstIssuanceDate = __dBTypeConvertor.fromTimestamp(_tmpFirstIssuanceDate_1);
          // isDeveloper, isBank and isPMC are nullable Booleans, while isInvestor below is a plain
          // boolean read with no null check.
          final Boolean _tmpIsDeveloper;
          if (_cursor.isNull(_cursorIndexOfIsDeveloper)) {
            _tmpIsDeveloper = null;
          } else {
            _tmpIsDeveloper = _cursor.getInt(_cursorIndexOfIsDeveloper) != 0;
          }
          final Boolean _tmpIsBank;
          if (_cursor.isNull(_cursorIndexOfIsBank)) {
            _tmpIsBank = null;
          } else {
            _tmpIsBank = _cursor.getInt(_cursorIndexOfIsBank) != 0;
          }
          final Boolean _tmpIsPMC;
          if (_cursor.isNull(_cursorIndexOfIsPMC)) {
            _tmpIsPMC = null;
          } else {
            _tmpIsPMC = _cursor.getInt(_cursorIndexOfIsPMC) != 0;
          }
          final boolean _tmpIsInvestor;
          _tmpIsInvestor = _cursor.getInt(_cursorIndexOfIsInvestor) != 0;
          // Constructor arguments follow the column order of the SELECT above, so changing one
          // requires changing the other.
          _item_1 = new CompanyUserSubTypes(_tmpCompanyId,_tmpUserId,_tmpBadgeCount,_tmpCompanyName,_tmpCompanyNameArabic,_tmpImageUrl,_tmpSelected,_tmpSubUserType,_tmpTradeLicenseNumber,_tmpLegalFormId,_tmpLicenseSourceId,_tmpTrn,_tmpCompanyOrigin,_tmpCompanyEmail,_tmpMobileNumber,_tmpCompanyLandline,_tmpSignatoryType,_tmpSuperAdmin,_tmpLicenseIssueDate,_tmpLicenseExpiryDate,_tmpFirstIssuanceDate,_tmpIsDeveloper,_tmpIsBank,_tmpIsPMC,_tmpIsInvestor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed and the pooled query released on every path, including the early
      // return above.
      _cursor.close();
      _stmt.release();
    }
  }

  // Same scheme as the company fetch, applied to user_documents: each key's list receives that
  // user's document rows.
  public void __fetchRelationshipuserDocumentsAsaeAdresDariCoreLocalEntityUserUserDocuments(@NonNull final LongSparseArray<ArrayList<UserDocuments>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RelationUtil.MAX_BIND_PARAMETER_CNT) {
      // For documents this method passes 0 to the fetcher when the map is split.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, new UserDao_ImplRelationFetcher(this, 0));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly the five columns that UserDocuments is built from, with one placeholder per
    // map key.
    _stringBuilder.append("SELECT `id`, `user_id`, `documentName`, `documentType`, `documentTypeID` FROM `user_documents` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // Without a user_id column the rows cannot be grouped, so the lists stay as they were and
      // the finally block still cleans up.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfDocumentTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeID");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Keys missing from the map are skipped, and one user's documents build up in that user's
        // list in cursor order.
        final ArrayList<UserDocuments> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UserDocuments _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpDocumentName;
          if (_cursor.isNull(_cursorIndexOfDocumentName)) {
            _tmpDocumentName = null;
          } else {
            _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
          }
          final String _tmpDocumentType;
          if (_cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocumentType = null;
          } else {
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
          }
          // documentTypeID is kept as a nullable Long, so a missing type id stays null instead of
          // becoming 0.
          final Long _tmpDocumentTypeID;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeID)) {
            _tmpDocumentTypeID = null;
          } else {
            _tmpDocumentTypeID = _cursor.getLong(_cursorIndexOfDocumentTypeID);
          }
          _item_1 = new UserDocuments(_tmpId,_tmpUserId,_tmpDocumentName,_tmpDocumentType,_tmpDocumentTypeID);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs on every exit from the try, including the early return.
      _cursor.close();
      _stmt.release();
    }
  }

  // Same scheme again, for user_professionals: each key's list receives that user's professional
  // records.
  public void __fetchRelationshipuserProfessionalsAsaeAdresDariCoreLocalEntityUserUserProfessionals(@NonNull final LongSparseArray<ArrayList<UserProfessionals>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RelationUtil.MAX_BIND_PARAMETER_CNT) {
      // For professional records this method passes 1 to the fetcher when the map is split.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, new UserDao_ImplRelationFetcher(this, 1));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The nine columns selected here are the nine constructor arguments of UserProfessionals, in
    // the same order.
    _stringBuilder.append("SELECT `id`, `user_id`, `professionE`, `professionA`, `licenseEndDate`, `companyNameE`, `companyNameA`, `companyEmail`, `companyNumber` FROM `user_professionals` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // Without a user_id column the lists stay as they were, and the finally block still closes
      // the cursor and releases the query.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfProfessionE = CursorUtil.getColumnIndexOrThrow(_cursor, "professionE");
      final int _cursorIndexOfProfessionA = CursorUtil.getColumnIndexOrThrow(_cursor, "professionA");
      final int _cursorIndexOfLicenseEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseEndDate");
      final int _cursorIndexOfCompanyNameE = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameE");
      final int _cursorIndexOfCompanyNameA = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNameA");
      final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
      final int _cursorIndexOfCompanyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNumber");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Keys missing from the map are skipped, and every matching row is appended to its user's
        // list.
        final ArrayList<UserProfessionals> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UserProfessionals _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpProfessionE;
          if (_cursor.isNull(_cursorIndexOfProfessionE)) {
            _tmpProfessionE = null;
          } else {
            _tmpProfessionE = _cursor.getString(_cursorIndexOfProfessionE);
          }
          final String _tmpProfessionA;
          if (_cursor.isNull(_cursorIndexOfProfessionA)) {
            _tmpProfessionA = null;
          } else {
            _tmpProfessionA = _cursor.getString(_cursorIndexOfProfessionA);
          }
          final Date _tmpLicenseEndDate;
          // licenseEndDate is read as a nullable Long and turned into a Date by the shared
          // converter, the same way as the company dates.
          final Long _tmpLicenseEndDate_1;
          if (_cursor.isNull(_cursorIndexOfLicenseEndDate)) {
            _tmpLicenseEndDate_1 = null;
          } else {
            _tmpLicenseEndDate_1 = _cursor.getLong(_cursorIndexOfLicenseEndDate);
          }
          _tmpLicenseEndDate = __dBTypeConvertor.fromTimestamp(_tmpLicenseEndDate_1);
          final String _tmpCompanyNameE;
          if (_cursor.isNull(_cursorIndexOfCompanyNameE)) {
            _tmpCompanyNameE = null;
          } else {
            _tmpCompanyNameE = _cursor.getString(_cursorIndexOfCompanyNameE);
          }
          final String _tmpCompanyNameA;
          if (_cursor.isNull(_cursorIndexOfCompanyNameA)) {
            _tmpCompanyNameA = null;
          } else {
            _tmpCompanyNameA = _cursor.getString(_cursorIndexOfCompanyNameA);
          }
          final String _tmpCompanyEmail;
          if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
            _tmpCompanyEmail = null;
          } else {
            _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
          }
          final String _tmpCompanyNumber;
          if (_cursor.isNull(_cursorIndexOfCompanyNumber)) {
            _tmpCompanyNumber = null;
          } else {
            _tmpCompanyNumber = _cursor.getString(_cursorIndexOfCompanyNumber);
          }
          _item_1 = new UserProfessionals(_tmpId,_tmpUserId,_tmpProfessionE,_tmpProfessionA,_tmpLicenseEndDate,_tmpCompanyNameE,_tmpCompanyNameA,_tmpCompanyEmail,_tmpCompanyNumber);
          // The list is the one stored in the caller's map, so the caller sees the added rows once
          // this method returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing the cursor before releasing the query returns both resources whether the loop
      // finishes or throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
