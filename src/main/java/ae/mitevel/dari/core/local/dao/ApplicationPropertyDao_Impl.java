/*
 * Persists and reads ApplicationProperty rows in the `application_property` table of a Room
 * database. The constructor builds one insertion adapter and two reusable delete statements, all
 * tied to the same RoomDatabase. The write methods take a Kotlin Continuation and run those
 * statements through CoroutinesRoom.execute inside a database transaction. Reads come in two
 * forms: a PagingSource that orders rows through a join on `page_key`, and a LiveData list
 * filtered by application id and building registration number that re-queries when the table
 * changes. Both read paths turn cursor rows back into ApplicationProperty the same way, rebuilding
 * nullable Booleans from stored integers.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.ApplicationProperty;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ApplicationPropertyDao over a single RoomDatabase; the unchecked and deprecation
 * warnings are silenced for the whole class rather than per member.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationPropertyDao_Impl implements ApplicationPropertyDao {
  // The database that every statement, query and transaction in this class is opened against; it
  // is also the source of the invalidation tracker used by the LiveData read.
  public final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so in SQLite a row that conflicts on a primary
  // key or unique constraint is deleted and replaced instead of making the insert fail.
  public final EntityInsertionAdapter<ApplicationProperty> __insertionAdapterOfApplicationProperty;

  // Reusable parameterless statement that empties the table; callers must pair acquire with
  // release so the shared compiled statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable two-parameter delete keyed on application id and building registration number; its
  // arguments are rebound on every call because the statement object is shared.
  public final SharedSQLiteStatement __preparedStmtOfDeleteUnitForApplication;

  // Only builds the statement holders here; nothing runs against the database until a DAO method
  // is called.
  public ApplicationPropertyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationProperty = new EntityInsertionAdapter<ApplicationProperty>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 35 column names here fix the placeholder positions used by bind below, so adding,
        // removing or reordering a column means changing both places together. The entity field
        // numOfBedroom is written to the column named `bedrooms`, not to a column named after the
        // field.
        return "INSERT OR REPLACE INTO `application_property` (`id`,`propertyType`,`applicationId`,`plotId`,`plotNumber`,`unitNumber`,`unitRegNumber`,`buildingRegNumber`,`buildingNumber`,`count`,`municipalityNameAr`,`municipalityNameEn`,`districtNameEn`,`districtNameAr`,`communityNameAr`,`communityNameEn`,`bedrooms`,`premiseNumber`,`premiseAddress`,`unitUsageAr`,`unitUsageEn`,`buildingUsageAr`,`buildingUsageEn`,`buildingClassificationEn`,`buildingClassificationAr`,`landUseEn`,`landUseAr`,`unitClassificationEn`,`unitClassificationAr`,`isCommercialUnit`,`isResidentialUnit`,`isVilla`,`isBuilding`,`area`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to the 35 placeholders in column order. Primitive fields are bound
      // directly; nullable wrapper fields are checked first and bound as SQL NULL when null,
      // because the statement's bindLong, bindString and bindDouble take non-null values.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ApplicationProperty entity) {
        // id, propertyType and applicationId are primitives, so they can never be NULL in a
        // written row; the other 32 values can be.
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.propertyType);
        stmt.bindLong(3, entity.applicationId);
        // plotId is a nullable Long, so a missing plot is stored as NULL rather than as 0.
        if (entity.plotId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.plotId);
        }
        // From here to index 29 most fields are nullable Strings and follow the same pattern: null
        // becomes NULL, anything else is stored as text unchanged.
        if (entity.plotNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.plotNumber);
        }
        if (entity.unitNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.unitNumber);
        }
        if (entity.unitRegNumber == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.unitRegNumber);
        }
        if (entity.buildingRegNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.buildingRegNumber);
        }
        if (entity.buildingNumber == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.buildingNumber);
        }
        // count is a nullable integer stored through bindLong, so the Integer is widened to a long
        // for SQLite.
        if (entity.count == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.count);
        }
        if (entity.municipalityNameAr == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.municipalityNameAr);
        }
        if (entity.municipalityNameEn == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.municipalityNameEn);
        }
        if (entity.districtNameEn == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.districtNameEn);
        }
        if (entity.districtNameAr == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.districtNameAr);
        }
        if (entity.communityNameAr == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.communityNameAr);
        }
        if (entity.communityNameEn == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.communityNameEn);
        }
        // The field is numOfBedroom but the placeholder at index 17 belongs to the `bedrooms`
        // column in the INSERT list.
        if (entity.numOfBedroom == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.numOfBedroom);
        }
        if (entity.premiseNumber == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.premiseNumber);
        }
        if (entity.premiseAddress == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.premiseAddress);
        }
        if (entity.unitUsageAr == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.unitUsageAr);
        }
        if (entity.unitUsageEn == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.unitUsageEn);
        }
        if (entity.buildingUsageAr == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.buildingUsageAr);
        }
        if (entity.buildingUsageEn == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.buildingUsageEn);
        }
        if (entity.buildingClassificationEn == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.buildingClassificationEn);
        }
        if (entity.buildingClassificationAr == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.buildingClassificationAr);
        }
        if (entity.landUseEn == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.landUseEn);
        }
        if (entity.landUseAr == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.landUseAr);
        }
        if (entity.unitClassificationEn == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.unitClassificationEn);
        }
        if (entity.unitClassificationAr == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.unitClassificationAr);
        }
        // Booleans are stored as 1/0, null stays null
        final Integer _tmp;
        // For example, Boolean.TRUE is bound as 1 and Boolean.FALSE as 0, and the read paths below
        // reverse this with a non-zero test.
        _tmp = entity.isCommercialUnit == null ? null : (entity.isCommercialUnit ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = entity.isResidentialUnit == null ? null : (entity.isResidentialUnit ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.isVilla == null ? null : (entity.isVilla ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = entity.isBuilding == null ? null : (entity.isBuilding ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_3);
        }
        // area is the only floating-point column and is bound with bindDouble; a null area is
        // stored as NULL.
        if (entity.area == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, entity.area);
        }
        final Integer _tmp_4;
        // isDeleted is written like the other flags. Neither read query in this class filters on
        // this column, so rows with it set to 1 are still returned by both.
        _tmp_4 = entity.isDeleted == null ? null : (entity.isDeleted ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_4);
        }
      }
    };
    // Deletes every row of `application_property` with no WHERE clause, so rows for every
    // application are removed at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM application_property";
        return _query;
      }
    };
    // Holder for the targeted delete; its two arguments are bound in deleteUnitForApplication just
    // before execution.
    this.__preparedStmtOfDeleteUnitForApplication = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold. Because SQL `=` is never true when either side is NULL, a
        // null buildingRegNumber argument deletes nothing, and rows whose stored buildingRegNumber
        // is NULL can never be removed by this statement.
        final String _query = "DELETE FROM application_property where applicationId = ? AND buildingRegNumber = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list as one suspend operation. The returned Object is the Kotlin suspend
  // result as seen from Java, and the Continuation is resumed with Unit when done. The true flag
  // tells CoroutinesRoom this work uses a transaction, so it is dispatched to Room's transaction
  // executor.
  @Override
  public Object insertAll(final List<ApplicationProperty> property,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the list all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
        // rows already inserted from the list. An empty list commits a transaction that changed
        // nothing.
        __db.beginTransaction();
        try {
          // The adapter runs INSERT OR REPLACE once per element in list order, so if two elements
          // collide on a key, the later one is the row that remains.
          __insertionAdapterOfApplicationProperty.insert(property);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Suspend operation that removes every row of the table inside a transaction and resumes with
  // Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally block, so it goes back to its holder whether the delete commits, rolls back or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count returned by executeUpdateDelete is discarded; callers cannot
            // tell how many rows were deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  // Suspend operation that deletes the rows for one application and building registration number
  // inside a transaction. Matching is exact, and a null building number matches no row.
  @Override
  public Object deleteUnitForApplication(final long applicationId, final String buildingRegNumber,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnitForApplication.acquire();
        // Arguments are bound in the order of the placeholders in the SQL: the application id
        // first, then the building registration number.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, applicationId);
        _argIndex = 2;
        // A null building number is bound as SQL NULL. Under `=` that comparison is never true, so
        // the call then completes without deleting anything.
        if (buildingRegNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, buildingRegNumber);
        }
        // Same nesting as deleteAll: the inner finally ends the transaction and the outer finally
        // returns the shared statement, in that order.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUnitForApplication.release(_stmt);
        }
      }
    }, arg2);
  }

  // Builds a PagingSource over the rows whose ids are listed in `page_key` for the given source
  // and classHash. Results come in pageKey order and then item_order order, so the page sequence
  // is set by `page_key` rather than by anything in `application_property`.
  @Override
  public PagingSource<Integer, ApplicationProperty> listUnitsForApplication(final int classHash,
      final String source) {
    // Only `application_property.*` is selected, so no `page_key` column reaches the cursor. If
    // one item_id appears in several matching `page_key` rows, the join returns that property once
    // for each of them.
    final String _sql = "SELECT application_property.* FROM application_property INNER JOIN page_key ON page_key.item_id = application_property.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The arguments are bound in SQL placeholder order, which is the reverse of the method's
    // parameter order: source goes to index 1 and classHash to index 2. A null source binds NULL,
    // and under `=` that matches no `page_key` row, so the source yields no items.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, classHash);
    // Passing both table names makes the paging source observe `application_property` and
    // `page_key`, so a write to either one invalidates it and forces a reload.
    // LimitOffsetPagingSource pages through the query with LIMIT and OFFSET and calls convertRows
    // for each page's cursor.
    return new LimitOffsetPagingSource<ApplicationProperty>(_statement, __db, "application_property","page_key") {
      @Override
      @NonNull
      public List<ApplicationProperty> convertRows(@NonNull final Cursor cursor) {
        // Column positions are looked up by name once per page. getColumnIndexOrThrow throws if a
        // name is missing, so the entity's column names and the table schema must stay in step.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(cursor, "propertyType");
        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
        final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(cursor, "plotId");
        final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(cursor, "plotNumber");
        final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitNumber");
        final int _cursorIndexOfUnitRegNumber = CursorUtil.getColumnIndexOrThrow(cursor, "unitRegNumber");
        final int _cursorIndexOfBuildingRegNumber = CursorUtil.getColumnIndexOrThrow(cursor, "buildingRegNumber");
        final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(cursor, "buildingNumber");
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
        final int _cursorIndexOfMunicipalityNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityNameAr");
        final int _cursorIndexOfMunicipalityNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityNameEn");
        final int _cursorIndexOfDistrictNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "districtNameEn");
        final int _cursorIndexOfDistrictNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "districtNameAr");
        final int _cursorIndexOfCommunityNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "communityNameAr");
        final int _cursorIndexOfCommunityNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "communityNameEn");
        // The `bedrooms` column feeds the entity's numOfBedroom value; the name mismatch is
        // intended and mirrors the insert statement.
        final int _cursorIndexOfNumOfBedroom = CursorUtil.getColumnIndexOrThrow(cursor, "bedrooms");
        final int _cursorIndexOfPremiseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "premiseNumber");
        final int _cursorIndexOfPremiseAddress = CursorUtil.getColumnIndexOrThrow(cursor, "premiseAddress");
        final int _cursorIndexOfUnitUsageAr = CursorUtil.getColumnIndexOrThrow(cursor, "unitUsageAr");
        final int _cursorIndexOfUnitUsageEn = CursorUtil.getColumnIndexOrThrow(cursor, "unitUsageEn");
        final int _cursorIndexOfBuildingUsageAr = CursorUtil.getColumnIndexOrThrow(cursor, "buildingUsageAr");
        final int _cursorIndexOfBuildingUsageEn = CursorUtil.getColumnIndexOrThrow(cursor, "buildingUsageEn");
        final int _cursorIndexOfBuildingClassificationEn = CursorUtil.getColumnIndexOrThrow(cursor, "buildingClassificationEn");
        final int _cursorIndexOfBuildingClassificationAr = CursorUtil.getColumnIndexOrThrow(cursor, "buildingClassificationAr");
        final int _cursorIndexOfLandUseEn = CursorUtil.getColumnIndexOrThrow(cursor, "landUseEn");
        final int _cursorIndexOfLandUseAr = CursorUtil.getColumnIndexOrThrow(cursor, "landUseAr");
        final int _cursorIndexOfUnitClassificationEn = CursorUtil.getColumnIndexOrThrow(cursor, "unitClassificationEn");
        final int _cursorIndexOfUnitClassificationAr = CursorUtil.getColumnIndexOrThrow(cursor, "unitClassificationAr");
        final int _cursorIndexOfIsCommercialUnit = CursorUtil.getColumnIndexOrThrow(cursor, "isCommercialUnit");
        final int _cursorIndexOfIsResidentialUnit = CursorUtil.getColumnIndexOrThrow(cursor, "isResidentialUnit");
        final int _cursorIndexOfIsVilla = CursorUtil.getColumnIndexOrThrow(cursor, "isVilla");
        final int _cursorIndexOfIsBuilding = CursorUtil.getColumnIndexOrThrow(cursor, "isBuilding");
        final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(cursor, "area");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        // The list is presized to the cursor's row count for this page, so appending does not have
        // to grow it.
        final List<ApplicationProperty> _result = new ArrayList<ApplicationProperty>(cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so an empty
        // page yields an empty list rather than an error.
        while (cursor.moveToNext()) {
          final ApplicationProperty _item;
          final long _tmpId;
          // The three primitive columns are read without a NULL check, matching the insert side,
          // which always writes them.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final int _tmpPropertyType;
          _tmpPropertyType = cursor.getInt(_cursorIndexOfPropertyType);
          final long _tmpApplicationId;
          _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
          final Long _tmpPlotId;
          // Nullable columns are checked with isNull first because getLong cannot return null;
          // this keeps a stored NULL plotId as null instead of turning it into a number.
          if (cursor.isNull(_cursorIndexOfPlotId)) {
            _tmpPlotId = null;
          } else {
            _tmpPlotId = cursor.getLong(_cursorIndexOfPlotId);
          }
          final String _tmpPlotNumber;
          if (cursor.isNull(_cursorIndexOfPlotNumber)) {
            _tmpPlotNumber = null;
          } else {
            _tmpPlotNumber = cursor.getString(_cursorIndexOfPlotNumber);
          }
          final String _tmpUnitNumber;
          if (cursor.isNull(_cursorIndexOfUnitNumber)) {
            _tmpUnitNumber = null;
          } else {
            _tmpUnitNumber = cursor.getString(_cursorIndexOfUnitNumber);
          }
          final String _tmpUnitRegNumber;
          if (cursor.isNull(_cursorIndexOfUnitRegNumber)) {
            _tmpUnitRegNumber = null;
          } else {
            _tmpUnitRegNumber = cursor.getString(_cursorIndexOfUnitRegNumber);
          }
          final String _tmpBuildingRegNumber;
          if (cursor.isNull(_cursorIndexOfBuildingRegNumber)) {
            _tmpBuildingRegNumber = null;
          } else {
            _tmpBuildingRegNumber = cursor.getString(_cursorIndexOfBuildingRegNumber);
          }
          final String _tmpBuildingNumber;
          if (cursor.isNull(_cursorIndexOfBuildingNumber)) {
            _tmpBuildingNumber = null;
          } else {
            _tmpBuildingNumber = cursor.getString(_cursorIndexOfBuildingNumber);
          }
          final Integer _tmpCount;
          if (cursor.isNull(_cursorIndexOfCount)) {
            _tmpCount = null;
          } else {
            // count is read as an int, so it must fit the Integer the entity expects.
            _tmpCount = cursor.getInt(_cursorIndexOfCount);
          }
          final String _tmpMunicipalityNameAr;
          if (cursor.isNull(_cursorIndexOfMunicipalityNameAr)) {
            _tmpMunicipalityNameAr = null;
          } else {
            _tmpMunicipalityNameAr = cursor.getString(_cursorIndexOfMunicipalityNameAr);
          }
          final String _tmpMunicipalityNameEn;
          if (cursor.isNull(_cursorIndexOfMunicipalityNameEn)) {
            _tmpMunicipalityNameEn = null;
          } else {
            _tmpMunicipalityNameEn = cursor.getString(_cursorIndexOfMunicipalityNameEn);
          }
          final String _tmpDistrictNameEn;
          if (cursor.isNull(_cursorIndexOfDistrictNameEn)) {
            _tmpDistrictNameEn = null;
          } else {
            _tmpDistrictNameEn = cursor.getString(_cursorIndexOfDistrictNameEn);
          }
          final String _tmpDistrictNameAr;
          if (cursor.isNull(_cursorIndexOfDistrictNameAr)) {
            _tmpDistrictNameAr = null;
          } else {
            _tmpDistrictNameAr = cursor.getString(_cursorIndexOfDistrictNameAr);
          }
          final String _tmpCommunityNameAr;
          if (cursor.isNull(_cursorIndexOfCommunityNameAr)) {
            _tmpCommunityNameAr = null;
          } else {
            _tmpCommunityNameAr = cursor.getString(_cursorIndexOfCommunityNameAr);
          }
          final String _tmpCommunityNameEn;
          if (cursor.isNull(_cursorIndexOfCommunityNameEn)) {
            _tmpCommunityNameEn = null;
          } else {
            _tmpCommunityNameEn = cursor.getString(_cursorIndexOfCommunityNameEn);
          }
          // Reads the `bedrooms` column into the nullable bedroom count, keeping NULL as null.
          final Integer _tmpNumOfBedroom;
          if (cursor.isNull(_cursorIndexOfNumOfBedroom)) {
            _tmpNumOfBedroom = null;
          } else {
            _tmpNumOfBedroom = cursor.getInt(_cursorIndexOfNumOfBedroom);
          }
          final String _tmpPremiseNumber;
          if (cursor.isNull(_cursorIndexOfPremiseNumber)) {
            _tmpPremiseNumber = null;
          } else {
            _tmpPremiseNumber = cursor.getString(_cursorIndexOfPremiseNumber);
          }
          final String _tmpPremiseAddress;
          if (cursor.isNull(_cursorIndexOfPremiseAddress)) {
            _tmpPremiseAddress = null;
          } else {
            _tmpPremiseAddress = cursor.getString(_cursorIndexOfPremiseAddress);
          }
          final String _tmpUnitUsageAr;
          if (cursor.isNull(_cursorIndexOfUnitUsageAr)) {
            _tmpUnitUsageAr = null;
          } else {
            _tmpUnitUsageAr = cursor.getString(_cursorIndexOfUnitUsageAr);
          }
          final String _tmpUnitUsageEn;
          if (cursor.isNull(_cursorIndexOfUnitUsageEn)) {
            _tmpUnitUsageEn = null;
          } else {
            _tmpUnitUsageEn = cursor.getString(_cursorIndexOfUnitUsageEn);
          }
          final String _tmpBuildingUsageAr;
          if (cursor.isNull(_cursorIndexOfBuildingUsageAr)) {
            _tmpBuildingUsageAr = null;
          } else {
            _tmpBuildingUsageAr = cursor.getString(_cursorIndexOfBuildingUsageAr);
          }
          final String _tmpBuildingUsageEn;
          if (cursor.isNull(_cursorIndexOfBuildingUsageEn)) {
            _tmpBuildingUsageEn = null;
          } else {
            _tmpBuildingUsageEn = cursor.getString(_cursorIndexOfBuildingUsageEn);
          }
          final String _tmpBuildingClassificationEn;
          if (cursor.isNull(_cursorIndexOfBuildingClassificationEn)) {
            _tmpBuildingClassificationEn = null;
          } else {
            _tmpBuildingClassificationEn = cursor.getString(_cursorIndexOfBuildingClassificationEn);
          }
          final String _tmpBuildingClassificationAr;
          if (cursor.isNull(_cursorIndexOfBuildingClassificationAr)) {
            _tmpBuildingClassificationAr = null;
          } else {
            _tmpBuildingClassificationAr = cursor.getString(_cursorIndexOfBuildingClassificationAr);
          }
          final String _tmpLandUseEn;
          if (cursor.isNull(_cursorIndexOfLandUseEn)) {
            _tmpLandUseEn = null;
          } else {
            _tmpLandUseEn = cursor.getString(_cursorIndexOfLandUseEn);
          }
          final String _tmpLandUseAr;
          if (cursor.isNull(_cursorIndexOfLandUseAr)) {
            _tmpLandUseAr = null;
          } else {
            _tmpLandUseAr = cursor.getString(_cursorIndexOfLandUseAr);
          }
          final String _tmpUnitClassificationEn;
          if (cursor.isNull(_cursorIndexOfUnitClassificationEn)) {
            _tmpUnitClassificationEn = null;
          } else {
            _tmpUnitClassificationEn = cursor.getString(_cursorIndexOfUnitClassificationEn);
          }
          final String _tmpUnitClassificationAr;
          if (cursor.isNull(_cursorIndexOfUnitClassificationAr)) {
            _tmpUnitClassificationAr = null;
          } else {
            _tmpUnitClassificationAr = cursor.getString(_cursorIndexOfUnitClassificationAr);
          }
          // Each flag is read into a nullable Integer first and then mapped, so three states
          // survive the round trip: NULL gives null, 0 gives false and any other value gives true.
          final Boolean _tmpIsCommercialUnit;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfIsCommercialUnit)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfIsCommercialUnit);
          }
          // For example, a stored 1 gives true, 0 gives false and a stored 2 would also give true,
          // because the test is only whether the value is non-zero.
          _tmpIsCommercialUnit = _tmp == null ? null : Boolean.valueOf(_tmp != 0);
          final Boolean _tmpIsResidentialUnit;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfIsResidentialUnit)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsResidentialUnit);
          }
          _tmpIsResidentialUnit = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1 != 0);
          final Boolean _tmpIsVilla;
          final Integer _tmp_2;
          if (cursor.isNull(_cursorIndexOfIsVilla)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfIsVilla);
          }
          _tmpIsVilla = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2 != 0);
          final Boolean _tmpIsBuilding;
          final Integer _tmp_3;
          if (cursor.isNull(_cursorIndexOfIsBuilding)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfIsBuilding);
          }
          _tmpIsBuilding = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3 != 0);
          // area is read with getDouble only when the column is not NULL, mirroring the bindDouble
          // write.
          final Double _tmpArea;
          if (cursor.isNull(_cursorIndexOfArea)) {
            _tmpArea = null;
          } else {
            _tmpArea = cursor.getDouble(_cursorIndexOfArea);
          }
          // isDeleted is decoded like the other flags and is passed through to the entity; no row
          // is dropped because of it.
          final Boolean _tmpIsDeleted;
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfIsDeleted)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfIsDeleted);
          }
          _tmpIsDeleted = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4 != 0);
          // The 35 values are passed positionally, so their order must match the
          // ApplicationProperty constructor exactly. Swapping two neighbouring String arguments,
          // such as the English and Arabic names, would compile but silently mix up the fields.
          _item = new ApplicationProperty(_tmpId,_tmpPropertyType,_tmpApplicationId,_tmpPlotId,_tmpPlotNumber,_tmpUnitNumber,_tmpUnitRegNumber,_tmpBuildingRegNumber,_tmpBuildingNumber,_tmpCount,_tmpMunicipalityNameAr,_tmpMunicipalityNameEn,_tmpDistrictNameEn,_tmpDistrictNameAr,_tmpCommunityNameAr,_tmpCommunityNameEn,_tmpNumOfBedroom,_tmpPremiseNumber,_tmpPremiseAddress,_tmpUnitUsageAr,_tmpUnitUsageEn,_tmpBuildingUsageAr,_tmpBuildingUsageEn,_tmpBuildingClassificationEn,_tmpBuildingClassificationAr,_tmpLandUseEn,_tmpLandUseAr,_tmpUnitClassificationEn,_tmpUnitClassificationAr,_tmpIsCommercialUnit,_tmpIsResidentialUnit,_tmpIsVilla,_tmpIsBuilding,_tmpArea,_tmpIsDeleted);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns a LiveData list of the rows for one application and building registration number. It
  // is recomputed whenever `application_property` is invalidated while the LiveData is active.
  @Override
  public LiveData<List<ApplicationProperty>> getUnitsForApplication(final long applicationId,
      final String buildingRegNumber) {
    // Same exact-match filter as deleteUnitForApplication. A null buildingRegNumber binds NULL,
    // which `=` never matches, so the LiveData then always emits an empty list.
    final String _sql = "SELECT * FROM application_property where applicationId = ? AND buildingRegNumber = ?";
    // The query object is acquired and bound once, here, and then reused by every re-run of the
    // Callable below; it is therefore not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    _argIndex = 2;
    if (buildingRegNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingRegNumber);
    }
    // The table array tells the invalidation tracker which table to observe, and the false flag
    // means the query is not wrapped in a transaction. The Callable runs on a background executor
    // each time the LiveData becomes active or the table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"application_property"}, false, new Callable<List<ApplicationProperty>>() {
      @Override
      public List<ApplicationProperty> call() throws Exception {
        // Runs the already-bound query against the database. The false argument asks DBUtil not to
        // copy the cursor into memory first, so the rows are read directly from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        // The try/finally closes the cursor on every run, including when column lookup or row
        // mapping throws, so repeated re-queries do not leak cursors.
        try {
          // Column indexes are resolved by name on every run, because the Callable may run many
          // times over the life of the LiveData.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyType");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNumber");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitRegNumber");
          final int _cursorIndexOfBuildingRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingRegNumber");
          final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNumber");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfMunicipalityNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityNameAr");
          final int _cursorIndexOfMunicipalityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityNameEn");
          final int _cursorIndexOfDistrictNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "districtNameEn");
          final int _cursorIndexOfDistrictNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "districtNameAr");
          final int _cursorIndexOfCommunityNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "communityNameAr");
          final int _cursorIndexOfCommunityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "communityNameEn");
          final int _cursorIndexOfNumOfBedroom = CursorUtil.getColumnIndexOrThrow(_cursor, "bedrooms");
          final int _cursorIndexOfPremiseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseNumber");
          final int _cursorIndexOfPremiseAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseAddress");
          final int _cursorIndexOfUnitUsageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUsageAr");
          final int _cursorIndexOfUnitUsageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUsageEn");
          final int _cursorIndexOfBuildingUsageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingUsageAr");
          final int _cursorIndexOfBuildingUsageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingUsageEn");
          final int _cursorIndexOfBuildingClassificationEn = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingClassificationEn");
          final int _cursorIndexOfBuildingClassificationAr = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingClassificationAr");
          final int _cursorIndexOfLandUseEn = CursorUtil.getColumnIndexOrThrow(_cursor, "landUseEn");
          final int _cursorIndexOfLandUseAr = CursorUtil.getColumnIndexOrThrow(_cursor, "landUseAr");
          final int _cursorIndexOfUnitClassificationEn = CursorUtil.getColumnIndexOrThrow(_cursor, "unitClassificationEn");
          final int _cursorIndexOfUnitClassificationAr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitClassificationAr");
          final int _cursorIndexOfIsCommercialUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommercialUnit");
          final int _cursorIndexOfIsResidentialUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isResidentialUnit");
          final int _cursorIndexOfIsVilla = CursorUtil.getColumnIndexOrThrow(_cursor, "isVilla");
          final int _cursorIndexOfIsBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuilding");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          // The result list is built fresh for each run and presized to the row count, so an
          // earlier emission is never changed by a later one.
          final List<ApplicationProperty> _result = new ArrayList<ApplicationProperty>(_cursor.getCount());
          // Each iteration maps one row with the same rules as the paging path: direct reads for
          // the three primitives, NULL checks for everything else.
          while(_cursor.moveToNext()) {
            final ApplicationProperty _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPropertyType;
            _tmpPropertyType = _cursor.getInt(_cursorIndexOfPropertyType);
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            final Long _tmpPlotId;
            if (_cursor.isNull(_cursorIndexOfPlotId)) {
              _tmpPlotId = null;
            } else {
              _tmpPlotId = _cursor.getLong(_cursorIndexOfPlotId);
            }
            final String _tmpPlotNumber;
            if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
              _tmpPlotNumber = null;
            } else {
              _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final String _tmpUnitRegNumber;
            if (_cursor.isNull(_cursorIndexOfUnitRegNumber)) {
              _tmpUnitRegNumber = null;
            } else {
              _tmpUnitRegNumber = _cursor.getString(_cursorIndexOfUnitRegNumber);
            }
            final String _tmpBuildingRegNumber;
            if (_cursor.isNull(_cursorIndexOfBuildingRegNumber)) {
              _tmpBuildingRegNumber = null;
            } else {
              _tmpBuildingRegNumber = _cursor.getString(_cursorIndexOfBuildingRegNumber);
            }
            final String _tmpBuildingNumber;
            if (_cursor.isNull(_cursorIndexOfBuildingNumber)) {
              _tmpBuildingNumber = null;
            } else {
              _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final String _tmpMunicipalityNameAr;
            if (_cursor.isNull(_cursorIndexOfMunicipalityNameAr)) {
              _tmpMunicipalityNameAr = null;
            } else {
              _tmpMunicipalityNameAr = _cursor.getString(_cursorIndexOfMunicipalityNameAr);
            }
            final String _tmpMunicipalityNameEn;
            if (_cursor.isNull(_cursorIndexOfMunicipalityNameEn)) {
              _tmpMunicipalityNameEn = null;
            } else {
              _tmpMunicipalityNameEn = _cursor.getString(_cursorIndexOfMunicipalityNameEn);
            }
            final String _tmpDistrictNameEn;
            if (_cursor.isNull(_cursorIndexOfDistrictNameEn)) {
              _tmpDistrictNameEn = null;
            } else {
              _tmpDistrictNameEn = _cursor.getString(_cursorIndexOfDistrictNameEn);
            }
            final String _tmpDistrictNameAr;
            if (_cursor.isNull(_cursorIndexOfDistrictNameAr)) {
              _tmpDistrictNameAr = null;
            } else {
              _tmpDistrictNameAr = _cursor.getString(_cursorIndexOfDistrictNameAr);
            }
            final String _tmpCommunityNameAr;
            if (_cursor.isNull(_cursorIndexOfCommunityNameAr)) {
              _tmpCommunityNameAr = null;
            } else {
              _tmpCommunityNameAr = _cursor.getString(_cursorIndexOfCommunityNameAr);
            }
            final String _tmpCommunityNameEn;
            if (_cursor.isNull(_cursorIndexOfCommunityNameEn)) {
              _tmpCommunityNameEn = null;
            } else {
              _tmpCommunityNameEn = _cursor.getString(_cursorIndexOfCommunityNameEn);
            }
            // The value from the `bedrooms` column becomes the entity's bedroom count; NULL stays
            // null.
            final Integer _tmpNumOfBedroom;
            if (_cursor.isNull(_cursorIndexOfNumOfBedroom)) {
              _tmpNumOfBedroom = null;
            } else {
              _tmpNumOfBedroom = _cursor.getInt(_cursorIndexOfNumOfBedroom);
            }
            final String _tmpPremiseNumber;
            if (_cursor.isNull(_cursorIndexOfPremiseNumber)) {
              _tmpPremiseNumber = null;
            } else {
              _tmpPremiseNumber = _cursor.getString(_cursorIndexOfPremiseNumber);
            }
            final String _tmpPremiseAddress;
            if (_cursor.isNull(_cursorIndexOfPremiseAddress)) {
              _tmpPremiseAddress = null;
            } else {
              _tmpPremiseAddress = _cursor.getString(_cursorIndexOfPremiseAddress);
            }
            final String _tmpUnitUsageAr;
            if (_cursor.isNull(_cursorIndexOfUnitUsageAr)) {
              _tmpUnitUsageAr = null;
            } else {
              _tmpUnitUsageAr = _cursor.getString(_cursorIndexOfUnitUsageAr);
            }
            final String _tmpUnitUsageEn;
            if (_cursor.isNull(_cursorIndexOfUnitUsageEn)) {
              _tmpUnitUsageEn = null;
            } else {
              _tmpUnitUsageEn = _cursor.getString(_cursorIndexOfUnitUsageEn);
            }
            final String _tmpBuildingUsageAr;
            if (_cursor.isNull(_cursorIndexOfBuildingUsageAr)) {
              _tmpBuildingUsageAr = null;
            } else {
              _tmpBuildingUsageAr = _cursor.getString(_cursorIndexOfBuildingUsageAr);
            }
            final String _tmpBuildingUsageEn;
            if (_cursor.isNull(_cursorIndexOfBuildingUsageEn)) {
              _tmpBuildingUsageEn = null;
            } else {
              _tmpBuildingUsageEn = _cursor.getString(_cursorIndexOfBuildingUsageEn);
            }
            final String _tmpBuildingClassificationEn;
            if (_cursor.isNull(_cursorIndexOfBuildingClassificationEn)) {
              _tmpBuildingClassificationEn = null;
            } else {
              _tmpBuildingClassificationEn = _cursor.getString(_cursorIndexOfBuildingClassificationEn);
            }
            final String _tmpBuildingClassificationAr;
            if (_cursor.isNull(_cursorIndexOfBuildingClassificationAr)) {
              _tmpBuildingClassificationAr = null;
            } else {
              _tmpBuildingClassificationAr = _cursor.getString(_cursorIndexOfBuildingClassificationAr);
            }
            final String _tmpLandUseEn;
            if (_cursor.isNull(_cursorIndexOfLandUseEn)) {
              _tmpLandUseEn = null;
            } else {
              _tmpLandUseEn = _cursor.getString(_cursorIndexOfLandUseEn);
            }
            final String _tmpLandUseAr;
            if (_cursor.isNull(_cursorIndexOfLandUseAr)) {
              _tmpLandUseAr = null;
            } else {
              _tmpLandUseAr = _cursor.getString(_cursorIndexOfLandUseAr);
            }
            final String _tmpUnitClassificationEn;
            if (_cursor.isNull(_cursorIndexOfUnitClassificationEn)) {
              _tmpUnitClassificationEn = null;
            } else {
              _tmpUnitClassificationEn = _cursor.getString(_cursorIndexOfUnitClassificationEn);
            }
            final String _tmpUnitClassificationAr;
            if (_cursor.isNull(_cursorIndexOfUnitClassificationAr)) {
              _tmpUnitClassificationAr = null;
            } else {
              _tmpUnitClassificationAr = _cursor.getString(_cursorIndexOfUnitClassificationAr);
            }
            // Flags are decoded through a nullable Integer so that NULL, 0 and non-zero map to
            // null, false and true respectively.
            final Boolean _tmpIsCommercialUnit;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCommercialUnit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCommercialUnit);
            }
            // For example, a row stored with isCommercialUnit = 0 produces Boolean.FALSE here, not
            // null.
            _tmpIsCommercialUnit = _tmp == null ? null : Boolean.valueOf(_tmp != 0);
            final Boolean _tmpIsResidentialUnit;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsResidentialUnit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsResidentialUnit);
            }
            _tmpIsResidentialUnit = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1 != 0);
            final Boolean _tmpIsVilla;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVilla)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVilla);
            }
            _tmpIsVilla = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2 != 0);
            final Boolean _tmpIsBuilding;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsBuilding)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsBuilding);
            }
            _tmpIsBuilding = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3 != 0);
            // A NULL area stays null rather than becoming 0.0, so callers can tell an unknown area
            // from a zero one.
            final Double _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
            }
            final Boolean _tmpIsDeleted;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4 != 0);
            // The arguments must stay in the same order as the ApplicationProperty constructor.
            // Both read paths pass them identically, so a change to that constructor must be
            // mirrored in both places.
            _item = new ApplicationProperty(_tmpId,_tmpPropertyType,_tmpApplicationId,_tmpPlotId,_tmpPlotNumber,_tmpUnitNumber,_tmpUnitRegNumber,_tmpBuildingRegNumber,_tmpBuildingNumber,_tmpCount,_tmpMunicipalityNameAr,_tmpMunicipalityNameEn,_tmpDistrictNameEn,_tmpDistrictNameAr,_tmpCommunityNameAr,_tmpCommunityNameEn,_tmpNumOfBedroom,_tmpPremiseNumber,_tmpPremiseAddress,_tmpUnitUsageAr,_tmpUnitUsageEn,_tmpBuildingUsageAr,_tmpBuildingUsageEn,_tmpBuildingClassificationEn,_tmpBuildingClassificationAr,_tmpLandUseEn,_tmpLandUseAr,_tmpUnitClassificationEn,_tmpUnitClassificationAr,_tmpIsCommercialUnit,_tmpIsResidentialUnit,_tmpIsVilla,_tmpIsBuilding,_tmpArea,_tmpIsDeleted);
            _result.add(_item);
          }
          // The whole mapped list is returned; the LiveData then posts it to observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable object itself is finalized. This is
      // needed because the same bound statement serves every re-query for as long as the LiveData
      // exists.
      @Override
      public void finalize() {
        // Returns the RoomSQLiteQuery to Room's pool so its slot can be reused by a later acquire.
        _statement.release();
      }
    });
  }
}
