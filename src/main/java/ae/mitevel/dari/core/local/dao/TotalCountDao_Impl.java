/*
 * Stores and reads one count per string id in the total_count table through Room. The three writes
 * (insert, delete by id, delete all) are suspend calls run by CoroutinesRoom.execute, and each one
 * wraps its SQL in its own transaction. The read returns a Flow that queries the table again
 * whenever total_count changes. The constructor builds the insertion adapter and the two shared
 * delete statements once, over the same database, and every call reuses them.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.TotalCount;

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
 * Room DAO for total_count: the server-side total of each paged list, by key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TotalCountDao_Impl implements TotalCountDao {
  // Every statement and query in this class runs against this database, and it also supplies the
  // begin, success and end transaction calls.
  public final RoomDatabase __db;

  // Compiles and binds the insert for TotalCount rows and is reused by every insertTotalCount
  // call.
  public final EntityInsertionAdapter<TotalCount> __insertionAdapterOfTotalCount;

  // A shared statement: acquire() hands out the compiled statement and release() gives it back, so
  // each use must pair the two calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTotalCountById;

  // Empties the whole table and follows the same acquire and release pairing as the delete-by-id
  // statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TotalCountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTotalCount = new EntityInsertionAdapter<TotalCount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that an insert which clashes with an existing row on a unique or
        // primary key overwrites that row instead of failing. Saving a new total under a known key
        // therefore updates it.
        return "INSERT OR REPLACE INTO `total_count` (`id`,`count`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TotalCount entity) {
        // Placeholder 1 takes the id and placeholder 2 the count, matching the column order
        // written in the query above.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getCount());
      }
    };
    this.__preparedStmtOfDeleteTotalCountById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM total_count WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM total_count";
      }
    };
  }

  @Override
  public Object insertTotalCount(final TotalCount totalCount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so the endTransaction in finally
        // rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTotalCount.insert(totalCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTotalCountById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Release sits in the outer finally, so the statement goes back to the shared slot even
        // when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTotalCountById.acquire();
        // A null id is bound as SQL NULL, and "id = NULL" is never true in SQL, so such a call
        // deletes nothing.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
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
          __preparedStmtOfDeleteTotalCountById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Works the same way as deleteTotalCountById but binds no parameter and removes every row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<TotalCount> getTotalCountById(final String id) {
    // Each call prepares its own one-parameter query; with a null id the bound NULL matches no
    // row, so the flow only ever emits null.
    final String _sql = "SELECT * FROM total_count WHERE id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    final Callable<TotalCount> _callable = new Callable<TotalCount>() {
      @Override
      public TotalCount call() throws Exception {
        // Runs again on every invalidation of total_count, reads only the first row and maps its
        // id and count into a TotalCount.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final TotalCount _result;
          if (_cursor.moveToFirst()) {
            final TotalCount _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new TotalCount(_tmpId,_tmpCount);
            _result = _item;
          } else {
            // When no row matches, the result is null rather than an exception, so collectors must
            // handle a missing total.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is garbage collected, because the flow may
        // run it many times and cannot free it after the first run.
        _stmt.release();
      }
    };
    // false keeps the read out of a transaction; the table array lists what Room watches to
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"total_count"}, _callable);
  }
}
