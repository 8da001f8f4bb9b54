/*
 * Empties mortgage_type in one transaction using the shared statement that
 * DeleteAllMortgageTypesStatement supplies. MortgageTypeDao_Impl.deleteAll runs this callable
 * through CoroutinesRoom.execute.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllMortgageTypesCallable implements Callable<Unit> {
  private final MortgageTypeDao_Impl dao;

  public DeleteAllMortgageTypesCallable(final MortgageTypeDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // The acquire sits outside the try, so the release in the outer finally matches it even if the
    // delete or the commit fails.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
    final MortgageTypeDao_Impl dao = this.dao;
    RoomDatabase __db = this.dao.__db;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Skipping this mark would make endTransaction discard the delete.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteAll.release(_stmt);
    }
    return Unit.INSTANCE;
  }
}
