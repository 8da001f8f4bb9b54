package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
class InsertAllTasksCallable implements Callable<Unit> {
  public final TaskDao_Impl this$0;

  public final List<Task> $tasks;

  public InsertAllTasksCallable(final TaskDao_Impl this$0, final List<Task> $tasks) {
    this.this$0 = this$0;
    this.$tasks = $tasks;
  }

  @Override
  @NonNull
  public Unit call() {
    // The whole list is written in one transaction. If any insert throws, endTransaction runs
    // without the success mark and none of the tasks are kept.
    this.this$0.__db.beginTransaction();
    try {
      this.this$0.__insertionAdapterOfTask.insert($tasks);
      this.this$0.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.this$0.__db.endTransaction();
    }
  }
}
