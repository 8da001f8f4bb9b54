/*
 * Inserts a list of tasks inside one write transaction, so either every row is written or, if any
 * insert throws, none are. It then returns Unit.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
class InsertAllTasksCallable implements Callable<Unit> {
  public final TaskDao_Impl dao;

  public final List<Task> $tasks;

  public InsertAllTasksCallable(final TaskDao_Impl dao, final List<Task> $tasks) {
    this.dao = dao;
    this.$tasks = $tasks;
  }

  @Override
  @NonNull
  public Unit call() {
    this.dao.__db.beginTransaction();
    try {
      this.dao.__insertionAdapterOfTask.insert($tasks);
      // This is skipped when insert throws, so endTransaction rolls back any rows already inserted
      // in this call.
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
