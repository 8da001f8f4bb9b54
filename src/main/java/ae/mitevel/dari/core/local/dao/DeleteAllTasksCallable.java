/*
 * Clears the whole task table in one write transaction through the DAO's shared statement, then
 * returns Unit so a suspending caller gets a plain completion.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
class DeleteAllTasksCallable implements Callable<Unit> {
  public final TaskDao_Impl dao;

  public DeleteAllTasksCallable(final TaskDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllTasks.acquire();
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the delete back.
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      // Releasing the statement lets the next call reuse the same compiled statement.
      dao.__preparedStmtOfDeleteAllTasks.release(_stmt);
    }
  }
}
