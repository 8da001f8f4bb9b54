/*
 * Stores and reads application records in a local SQLite table through Room. The constructor
 * prepares one upsert adapter and two reusable delete statements. The coroutine-backed write
 * methods run these inside a transaction on Room's background executor. Two read methods build
 * their queries on each call: a live count filtered by progress status, which re-runs whenever the
 * application table changes, and a paged list that joins page_key so that applications come back
 * in the order recorded there. Each record maps to fourteen columns; null fields are written and
 * read as SQL NULL, and the multiple-units flag is stored as 1 or 0.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDao_Impl implements ApplicationDao {
  // Database handle shared by every method here; it supplies the transactions and the invalidation
  // tracker that drives the live count.
  public final RoomDatabase __db;

  // Built once and reused for every insertAll call.
  public final EntityInsertionAdapter<ApplicationEntity> __insertionAdapterOfApplicationEntity;

  // Shared statement reused across calls; each acquire must be paired with a release so that the
  // statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllApplications;

  public final SharedSQLiteStatement __preparedStmtOfDeleteApplicationByID;

  public ApplicationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationEntity = new EntityInsertionAdapter<ApplicationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new
        // row written in its place, so re-inserting an existing record overwrites all fourteen
        // columns instead of failing.
        return "INSERT OR REPLACE INTO `application` (`id`,`updateTimestamp`,`elmsApplicationNumber`,`applicationType`,`applicationStatus`,`progressStatus`,`initiatorNameEn`,`initiatorNameAr`,`submittedDate`,`propertyId`,`applicationNumber`,`isMultipleUnits`,`flowType`,`currentAssigneeCompanyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based and follow the column list in the INSERT string, so
      // adding or reordering a column means changing both the string and every index below.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ApplicationEntity entity) {
        // Each nullable field is checked first and bound as NULL when null, because bindString and
        // bindLong take non-null values.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.updateTimestamp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.updateTimestamp);
        }
        if (entity.elmsApplicationNumber == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.elmsApplicationNumber);
        }
        if (entity.applicationType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.applicationType);
        }
        if (entity.applicationStatus == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.applicationStatus);
        }
        if (entity.progressStatus == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.progressStatus);
        }
        if (entity.initiatorNameEn == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.initiatorNameEn);
        }
        if (entity.initiatorNameAr == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.initiatorNameAr);
        }
        if (entity.submittedDate == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.submittedDate);
        }
        if (entity.propertyId == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.propertyId);
        }
        if (entity.applicationNumber == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.applicationNumber);
        }
        // The Boolean is mapped through an Integer: null stays NULL, true becomes 1 and false
        // becomes 0. For example, isMultipleUnits = false binds 0 at position 12.
        final Integer _tmp = entity.isMultipleUnits == null ? null : (entity.isMultipleUnits ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        if (entity.flowType == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.flowType);
        }
        if (entity.currentAssigneeCompanyId == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.currentAssigneeCompanyId);
        }
      }
    };
    // Has no WHERE clause, so running it empties the whole application table.
    this.__preparedStmtOfDeleteAllApplications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM application";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApplicationByID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM application WHERE id = ?";
        return _query;
      }
    };
  }

  // All rows are written in one transaction, so the list lands all-or-nothing. If any row throws,
  // endTransaction runs without a success mark and rolls back the rows already inserted. An empty
  // list commits an empty transaction.
  @Override
  public Object insertAll(final List<ApplicationEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfApplicationEntity.insert(list);
          // Must come after the insert and before endTransaction; without it the finally block
          // rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllApplications(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the statement is
        // returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApplications.acquire();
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
          __preparedStmtOfDeleteAllApplications.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteApplicationByID(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction starts. If no row matches, nothing is deleted and
        // the call still completes normally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApplicationByID.acquire();
        _stmt.bindLong(1, id);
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
          __preparedStmtOfDeleteApplicationByID.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a LiveData that re-runs the count on a background thread each time the application
  // table is invalidated by a write. The false argument means the query is not wrapped in a
  // transaction.
  @Override
  public LiveData<Integer> getApplicationsByProgressStatusCount(final String status) {
    final String _sql = "SELECT COUNT(*) FROM application WHERE progressStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, status);
    // The bound query is captured by the callable and re-executed on every refresh rather than
    // rebuilt.
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so a status with no matches gives 0, not null.
          // The null branch covers only a missing row or a NULL value.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool only once the callable is garbage-collected,
      // because every refresh of the LiveData reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a paging source over the join of application and page_key. Rows come ordered by pageKey
  // and then by item_order within a page. LimitOffsetPagingSource applies LIMIT/OFFSET around this
  // query for each page and invalidates itself when either table changes, so the pager reloads
  // after inserts or deletes.
  @Override
  public PagingSource<Integer, ApplicationEntity> listApplications(final int classHash,
      final String source) {
    final String _sql = "SELECT application.* FROM application INNER JOIN page_key ON page_key.item_id = application.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds NULL, and in SQL "source = NULL" is never true, so a null source returns
    // no rows.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    // classHash is an int widened to long for binding, so negative hash values match exactly as
    // stored.
    _statement.bindLong(_argIndex, classHash);
    return new LimitOffsetPagingSource<ApplicationEntity>(_statement, __db, "application", "page_key") {
      @Override
      @NonNull
      protected List<ApplicationEntity> convertRows(@NonNull final Cursor cursor) {
        // Indexes are looked up by name once per page and throw if a column is absent. Selecting
        // only application.* keeps page_key columns out of the cursor, so no name clashes.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "updateTimestamp");
        final int _cursorIndexOfElmsApplicationNumber = CursorUtil.getColumnIndexOrThrow(cursor, "elmsApplicationNumber");
        final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "applicationType");
        final int _cursorIndexOfApplicationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "applicationStatus");
        final int _cursorIndexOfProgressStatus = CursorUtil.getColumnIndexOrThrow(cursor, "progressStatus");
        final int _cursorIndexOfInitiatorNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorNameEn");
        final int _cursorIndexOfInitiatorNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorNameAr");
        final int _cursorIndexOfSubmittedDate = CursorUtil.getColumnIndexOrThrow(cursor, "submittedDate");
        final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(cursor, "propertyId");
        final int _cursorIndexOfApplicationNumber = CursorUtil.getColumnIndexOrThrow(cursor, "applicationNumber");
        final int _cursorIndexOfIsMultipleUnits = CursorUtil.getColumnIndexOrThrow(cursor, "isMultipleUnits");
        final int _cursorIndexOfFlowType = CursorUtil.getColumnIndexOrThrow(cursor, "flowType");
        final int _cursorIndexOfCurrentAssigneeCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "currentAssigneeCompanyId");
        // The list is sized to the page's row count. moveToNext starts from before the first row,
        // so every row of the page is read once, in query order.
        final List<ApplicationEntity> _result = new ArrayList<ApplicationEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ApplicationEntity _item;
          final String _tmpId;
          // Every column follows the same rule: SQL NULL becomes a Java null, and otherwise the
          // value is read with the getter matching its storage type.
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Long _tmpUpdateTimestamp;
          if (cursor.isNull(_cursorIndexOfUpdateTimestamp)) {
            _tmpUpdateTimestamp = null;
          } else {
            _tmpUpdateTimestamp = cursor.getLong(_cursorIndexOfUpdateTimestamp);
          }
          final String _tmpElmsApplicationNumber;
          if (cursor.isNull(_cursorIndexOfElmsApplicationNumber)) {
            _tmpElmsApplicationNumber = null;
          } else {
            _tmpElmsApplicationNumber = cursor.getString(_cursorIndexOfElmsApplicationNumber);
          }
          final String _tmpApplicationType;
          if (cursor.isNull(_cursorIndexOfApplicationType)) {
            _tmpApplicationType = null;
          } else {
            _tmpApplicationType = cursor.getString(_cursorIndexOfApplicationType);
          }
          final String _tmpApplicationStatus;
          if (cursor.isNull(_cursorIndexOfApplicationStatus)) {
            _tmpApplicationStatus = null;
          } else {
            _tmpApplicationStatus = cursor.getString(_cursorIndexOfApplicationStatus);
          }
          final String _tmpProgressStatus;
          if (cursor.isNull(_cursorIndexOfProgressStatus)) {
            _tmpProgressStatus = null;
          } else {
            _tmpProgressStatus = cursor.getString(_cursorIndexOfProgressStatus);
          }
          final String _tmpInitiatorNameEn;
          if (cursor.isNull(_cursorIndexOfInitiatorNameEn)) {
            _tmpInitiatorNameEn = null;
          } else {
            _tmpInitiatorNameEn = cursor.getString(_cursorIndexOfInitiatorNameEn);
          }
          final String _tmpInitiatorNameAr;
          if (cursor.isNull(_cursorIndexOfInitiatorNameAr)) {
            _tmpInitiatorNameAr = null;
          } else {
            _tmpInitiatorNameAr = cursor.getString(_cursorIndexOfInitiatorNameAr);
          }
          final Long _tmpSubmittedDate;
          if (cursor.isNull(_cursorIndexOfSubmittedDate)) {
            _tmpSubmittedDate = null;
          } else {
            _tmpSubmittedDate = cursor.getLong(_cursorIndexOfSubmittedDate);
          }
          final Long _tmpPropertyId;
          if (cursor.isNull(_cursorIndexOfPropertyId)) {
            _tmpPropertyId = null;
          } else {
            _tmpPropertyId = cursor.getLong(_cursorIndexOfPropertyId);
          }
          final String _tmpApplicationNumber;
          if (cursor.isNull(_cursorIndexOfApplicationNumber)) {
            _tmpApplicationNumber = null;
          } else {
            _tmpApplicationNumber = cursor.getString(_cursorIndexOfApplicationNumber);
          }
          // Reverses the mapping used when binding: NULL becomes null, 0 becomes false and any
          // other integer becomes true. For example, a stored 2 reads as true.
          final Boolean _tmpIsMultipleUnits;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfIsMultipleUnits)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfIsMultipleUnits);
          }
          if (_tmp == null) {
            _tmpIsMultipleUnits = null;
          } else {
            _tmpIsMultipleUnits = _tmp != 0;
          }
          final String _tmpFlowType;
          if (cursor.isNull(_cursorIndexOfFlowType)) {
            _tmpFlowType = null;
          } else {
            _tmpFlowType = cursor.getString(_cursorIndexOfFlowType);
          }
          final Long _tmpCurrentAssigneeCompanyId;
          if (cursor.isNull(_cursorIndexOfCurrentAssigneeCompanyId)) {
            _tmpCurrentAssigneeCompanyId = null;
          } else {
            _tmpCurrentAssigneeCompanyId = cursor.getLong(_cursorIndexOfCurrentAssigneeCompanyId);
          }
          // The argument order must match the entity constructor's parameter order; a swap between
          // two same-typed fields would compile but silently mix the values.
          _item = new ApplicationEntity(_tmpId,_tmpUpdateTimestamp,_tmpElmsApplicationNumber,_tmpApplicationType,_tmpApplicationStatus,_tmpProgressStatus,_tmpInitiatorNameEn,_tmpInitiatorNameAr,_tmpSubmittedDate,_tmpPropertyId,_tmpApplicationNumber,_tmpIsMultipleUnits,_tmpFlowType,_tmpCurrentAssigneeCompanyId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
