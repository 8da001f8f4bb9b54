/*
 * Implements the pending-tasks DAO on Room over the pending_tasks table. insertAll writes rows
 * with insert-or-replace, and the two delete methods run cached shared statements; each wraps its
 * write in a database transaction and suspends through CoroutinesRoom.execute.
 * getPendingTasksCount instead returns a Flow that reruns its query whenever Room reports
 * pending_tasks as changed. All operations share the one database handle passed to the
 * constructor.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.PendingTasks;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingTasksDao_Impl implements PendingTasksDao {
  public final RoomDatabase __db;

  // Builds the insert SQL and binds each entity; with OR REPLACE, a row whose id already exists is
  // overwritten instead of failing the insert.
  public final EntityInsertionAdapter<PendingTasks> __insertionAdapterOfPendingTasks;

  // A shared statement is compiled once and reused; each use must pair acquire with release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPendingTasksByApplicationId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPendingTasks;

  public PendingTasksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingTasks = new EntityInsertionAdapter<PendingTasks>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pending_tasks` (`id`,`applicationId`,`totalCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PendingTasks entity) {
        // Bind positions 1 to 3 must follow the column order in the INSERT text above.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.applicationId);
        statement.bindLong(3, entity.totalCount);
      }
    };
    this.__preparedStmtOfDeleteAllPendingTasksByApplicationId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pending_tasks WHERE applicationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPendingTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pending_tasks";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<PendingTasks> tasks, final Continuation<? super Unit> $completion) {
    // The true flag tells Room that the work runs inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws partway through the list, setTransactionSuccessful is skipped and
        // endTransaction rolls back, so no part of the list is stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingTasks.insert(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPendingTasksByApplicationId(final long applicationId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The id is bound before the try blocks; the outer finally still returns the statement to
        // the shared slot if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPendingTasksByApplicationId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, applicationId);
        try {
          __db.beginTransaction();
          try {
            // The result is the number of rows removed, 0 when no row has that applicationId.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPendingTasksByApplicationId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPendingTasks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement takes no parameters, so it removes every row in the table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPendingTasks.acquire();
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
          __preparedStmtOfDeleteAllPendingTasks.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> getPendingTasksCount() {
    // LIMIT 1 with no ORDER BY reads totalCount from a single row, whichever one SQLite returns
    // first.
    final String _sql = "SELECT totalCount FROM pending_tasks LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Not run in a transaction; the table list makes the flow query again after any write to
    // pending_tasks.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pending_tasks"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // An empty table and a NULL totalCount both emit null; a single row with totalCount 5
          // emits 5.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is run again on every emission, so it is released only when the callable is
      // finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
