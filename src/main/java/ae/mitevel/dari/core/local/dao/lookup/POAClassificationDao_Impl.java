/*
 * Stores poa_classification rows, each with id, Arabic and English names, a key and a poa_type
 * string, and splits reads and deletes by that poa_type. insertAll writes a batch in one
 * transaction, skipping the insert when the list is null; deleteAllByPOAType removes only the rows
 * of one type. getAllByPOAType binds the type once and returns a Flow that re-queries after any
 * commit to poa_classification, including writes for other types, so a type's collectors can
 * receive the same list again. Writes run as suspend calls through CoroutinesRoom.execute.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAClassification;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the poa_classification lookup table; rows are kept per POA type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class POAClassificationDao_Impl implements POAClassificationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<POAClassification> __insertionAdapterOfPOAClassification;

  // Compiled once with one placeholder for the type; each delete binds it afresh before executing.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllByPOAType;

  public POAClassificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPOAClassification = new EntityInsertionAdapter<POAClassification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a unique constraint, so reloading one
        // type's list does not fail on rows already present.
        return "INSERT OR REPLACE INTO `poa_classification` (`id`,`name_ar`,`name_en`,`key`,`poa_type`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final POAClassification entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNameAr());
        statement.bindString(3, entity.getNameEn());
        // Positions 4 and 5 carry key and poa_type; poa_type is the column the read and the delete
        // filter on.
        statement.bindString(4, entity.getKey());
        statement.bindString(5, entity.getPoaType());
      }
    };
    this.__preparedStmtOfDeleteAllByPOAType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM poa_classification WHERE poa_type = ?";
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<POAClassification> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A null list still opens and commits an empty transaction rather than throwing.
          if (list != null) {
            __insertionAdapterOfPOAClassification.insert(list);
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<POAClassification>> getAllByPOAType(final String poaTypeId) {
    final String _sql = "SELECT * FROM poa_classification WHERE poa_type = ?";
    // The 1 is the argument count, matching the single ? in the WHERE clause.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    // In SQL, poa_type = NULL is never true, so a null id yields a Flow of empty lists rather than
    // the rows whose type is null.
    if (poaTypeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, poaTypeId);
    }
    final Callable<List<POAClassification>> _callable = new Callable<List<POAClassification>>() {
      @Override
      public List<POAClassification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfPoaType = CursorUtil.getColumnIndexOrThrow(_cursor, "poa_type");
          final List<POAClassification> _result = new ArrayList<POAClassification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POAClassification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpPoaType;
            _tmpPoaType = _cursor.getString(_cursorIndexOfPoaType);
            // Built from five columns looked up by name, so the column order returned by SELECT *
            // does not matter.
            _item = new POAClassification(_tmpId,_tmpNameAr,_tmpNameEn,_tmpKey,_tmpPoaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query, with its bound type, only when the callable is collected,
        // since every re-run reuses that binding.
        _stmt.release();
      }
    };
    return CoroutinesRoom.createFlow(__db, false, new String[] {"poa_classification"}, _callable);
  }

  @Override
  public Object deleteAllByPOAType(final String poaTypeId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByPOAType.acquire();
        // Bound on each call because the shared statement is reused; a null id binds NULL, which
        // matches no row, so nothing is deleted.
        if (poaTypeId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, poaTypeId);
        }
        try {
          __db.beginTransaction();
          try {
            // With rows of types A and B, deleting A leaves the B rows in place, yet a Flow for B
            // still re-emits because the table changed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement even when the delete or the commit throws, so the next call
          // can acquire it.
          __preparedStmtOfDeleteAllByPOAType.release(_stmt);
        }
      }
    }, $completion);
  }
}
