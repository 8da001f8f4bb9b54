/*
 * Implements the task DAO over a Room database. Each suspending operation wraps a callable from
 * this package in CoroutinesRoom.execute, which suspends until the callable has run and then hands
 * back its result. The compiled insert and delete statements are built once in the constructor and
 * shared through public fields that the callables read, so those callables need an instance made
 * by this constructor. The paging query returns a source over tasks joined with their page_key
 * rows.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPendingTasksByApplicationId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllTasks;

  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new TaskInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAllPendingTasksByApplicationId = new DeletePendingTasksByApplicationStatement(__db);
    this.__preparedStmtOfDeleteAllTasks = new DeleteAllTasksStatement(__db);
  }

  @Override
  public Object insertAll(final List<Task> tasks,
      final Continuation<? super Unit> $completion) {
    // true marks this as a write transaction.
    return CoroutinesRoom.execute(__db, true, new InsertAllTasksCallable(this, tasks), $completion);
  }

  @Override
  public PagingSource<Integer, Task> listTasks(final int classHash, final String source) {
    // Rows come in page order, then item order within a page, only for the given source and class
    // hash, and a task with no matching page_key row is left out.
    final String _sql = "SELECT task.* FROM task INNER JOIN page_key ON page_key.item_id = task.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    // Binding follows the placeholders, source first and then classHash, even though the
    // parameters arrive in the other order.
    _statement.bindLong(_argIndex, classHash);
    // Both tables are named so that a change to either task or page_key invalidates the source.
    return new TaskPagingSource(_statement, __db, "task","page_key");
  }

  @Override
  public Object getPendingTasksByApplication(final long applicationId,
      final Continuation<? super List<Task>> $completion) {
    // Filters only by applicationId, not by status, and because SQLite sorts NULL lowest, tasks
    // with no startDate come last.
    final String _sql = "SELECT * FROM task WHERE applicationId = ? ORDER BY startDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this as a read rather than a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GetPendingTasksByApplicationCallable(this, _statement), $completion);
  }

  @Override
  public Object deleteAllPendingTasksByApplicationId(final long applicationId, final String status,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllPendingTasksByApplicationIdCallable(this, applicationId, status), $completion);
  }

  @Override
  public Object deleteAllTasks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllTasksCallable(this), $completion);
  }
}
