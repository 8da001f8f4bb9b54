/*
 * Clears the mortgage_bank table by running the DAO's shared DELETE statement inside a
 * transaction. MortgageBankDao_Impl.deleteAll passes this callable to CoroutinesRoom.execute,
 * which suspends the caller until the delete is done.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllMortgageBanksCallable implements Callable<Unit> {
  private final MortgageBankDao_Impl dao;

  public DeleteAllMortgageBanksCallable(final MortgageBankDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // The statement is taken from the shared slot before the outer try, so the outer finally hands
    // it back even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
    final MortgageBankDao_Impl dao = this.dao;
    RoomDatabase __db = this.dao.__db;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the delete back.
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
