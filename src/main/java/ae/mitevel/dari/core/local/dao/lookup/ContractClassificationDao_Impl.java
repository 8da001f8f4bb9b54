/*
 * Implements the contract classification DAO on top of a Room database: a bulk upsert, a delete of
 * every row, and two observable reads of the whole contract_classification table. Both writes are
 * suspending calls run through CoroutinesRoom.execute, and each wraps its work in an explicit
 * transaction. The two reads re-run their SELECT whenever Room's invalidation tracker reports a
 * committed change to that table, and they map each cursor row the same way. The insertion adapter
 * and the shared delete statement are built once in the constructor and reused on every call.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.ContractClassification;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ContractClassificationDao_Impl implements ContractClassificationDao {
  /**
   * The database every call runs against; it also owns the transactions and supplies the
   * invalidation tracker that the LiveData read uses.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertContractClassifications; it prepares the INSERT OR REPLACE once and rebinds it
   * for each entity in the list.
   */
  public final EntityInsertionAdapter<ContractClassification> __insertionAdapterOfContractClassification;

  /**
   * Pooled statement for wiping the table; each use must acquire it and release it in a finally
   * block so the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllContractClassifications;

  public ContractClassificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractClassification = new EntityInsertionAdapter<ContractClassification>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContractClassification entity) {
        // Positions 1 to 4 follow the column order in createQuery, and each nullable string is
        // bound as SQL NULL when absent, so a missing name is stored as NULL.
        statement.bindLong(1, entity.id);
        if (entity.nameEn == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.nameEn);
        }
        if (entity.nameAr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.nameAr);
        }
        if (entity.classificationConst == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.classificationConst);
        }
      }

      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE settles a uniqueness conflict by replacing the stored row instead of
        // aborting, so reloading a list that repeats existing keys does not fail the batch.
        return "INSERT OR REPLACE INTO `contract_classification` (`id`,`nameEn`,`nameAr`,`classificationConst`) VALUES (?,?,?,?)";
      }
    };
    // The deletion adapter is built but not kept
    new EntityDeletionOrUpdateAdapter<ContractClassification>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContractClassification entity) {
        statement.bindLong(1, entity.id);
      }

      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `contract_classification` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAllContractClassifications = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM contract_classification";
        return _query;
      }
    };
  }

  @Override
  public Object insertContractClassifications(final ArrayList<ContractClassification> classification,
      final Continuation<? super Unit> $completion) {
    // The true flag marks a transactional write, so Room runs the callable on its transaction
    // executor and the caller suspends until it returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
        // never reached and endTransaction rolls back every row written so far.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContractClassification.insert(classification);
          __db.setTransactionSuccessful();
          // An empty list commits an empty transaction and returns normally.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllContractClassifications(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to its pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContractClassifications.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; once the transaction commits, observers of both
            // read methods re-run their query and see an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllContractClassifications.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ContractClassification>> getAllContractClassificationsFlow() {
    final String _sql = "SELECT * FROM contract_classification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag keeps the read outside a transaction, and the array names the table to watch,
    // so each committed write to contract_classification re-runs call and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contract_classification"}, new Callable<List<ContractClassification>>() {
      @Override
      public List<ContractClassification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved by name once per query run, not per row; a missing
          // column throws IllegalArgumentException instead of reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
          final int _cursorIndexOfConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationConst");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<ContractClassification> _result = new ArrayList<ContractClassification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContractClassification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNameEn;
            // Each nullable text column is checked with isNull first, so SQL NULL becomes Java
            // null.
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpNameEn = null;
            } else {
              _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpNameAr;
            if (_cursor.isNull(_cursorIndexOfNameAr)) {
              _tmpNameAr = null;
            } else {
              _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            }
            final String _tmpConstant;
            if (_cursor.isNull(_cursorIndexOfConstant)) {
              _tmpConstant = null;
            } else {
              _tmpConstant = _cursor.getString(_cursorIndexOfConstant);
            }
            // Constructor arguments are passed as id, English name, Arabic name, classification
            // constant.
            _item = new ContractClassification(_tmpId,_tmpNameEn,_tmpNameAr,_tmpConstant);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same pooled query object serves every re-run of call, so it goes back to Room's pool
        // only when the callable is finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ContractClassification>> getAllContractClassificationsLiveData() {
    final String _sql = "SELECT * FROM contract_classification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table watch works as in the Flow read but delivers results as LiveData. The mapping body
    // repeats the Flow version exactly, so any change to the column handling must be made in both.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contract_classification"}, false, new Callable<List<ContractClassification>>() {
      @Override
      public List<ContractClassification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
          final int _cursorIndexOfConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationConst");
          final List<ContractClassification> _result = new ArrayList<ContractClassification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContractClassification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNameEn;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpNameEn = null;
            } else {
              _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpNameAr;
            if (_cursor.isNull(_cursorIndexOfNameAr)) {
              _tmpNameAr = null;
            } else {
              _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            }
            final String _tmpConstant;
            if (_cursor.isNull(_cursorIndexOfConstant)) {
              _tmpConstant = null;
            } else {
              _tmpConstant = _cursor.getString(_cursorIndexOfConstant);
            }
            _item = new ContractClassification(_tmpId,_tmpNameEn,_tmpNameAr,_tmpConstant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
