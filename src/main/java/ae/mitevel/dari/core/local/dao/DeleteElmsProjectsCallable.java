/*
 * Clears the elms_project table when run. call borrows the DAO's shared delete statement and
 * executes it inside a transaction on the DAO's database.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteElmsProjectsCallable implements Callable<Unit> {
  public final ElmsProjectDao_Impl dao;

  public DeleteElmsProjectsCallable(final ElmsProjectDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteProjects.acquire();
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it returns to the shared pool even if
      // the transaction or the update throws.
      dao.__preparedStmtOfDeleteProjects.release(_stmt);
    }
  }
}
