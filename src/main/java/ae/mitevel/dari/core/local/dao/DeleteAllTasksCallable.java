package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
class DeleteAllTasksCallable implements Callable<Unit> {
  public final TaskDao_Impl this$0;

  public DeleteAllTasksCallable(final TaskDao_Impl this$0) {
    this.this$0 = this$0;
  }

  @Override
  @NonNull
  public Unit call() {
    // Acquire and release bracket the transaction, so the shared statement is handed back even if
    // the delete throws. The deleted-row count is discarded.
    final SupportSQLiteStatement _stmt = this$0.__preparedStmtOfDeleteAllTasks.acquire();
    try {
      this$0.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this$0.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this$0.__db.endTransaction();
      }
    } finally {
      this$0.__preparedStmtOfDeleteAllTasks.release(_stmt);
    }
  }
}
