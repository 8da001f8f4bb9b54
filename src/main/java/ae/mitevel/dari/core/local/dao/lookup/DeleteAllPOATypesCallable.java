/*
 * Empties the poa_type table as one Room write. call borrows the DAO's shared DELETE statement,
 * runs it inside a transaction, and hands the statement back in the outer finally even when the
 * delete throws.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "rawtypes"})
class DeleteAllPOATypesCallable implements Callable<Unit> {
  private final POATypeDao_Impl dao;

  DeleteAllPOATypesCallable(POATypeDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllPOATypes.acquire();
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
      dao.__preparedStmtOfDeleteAllPOATypes.release(_stmt);
    }
  }
}
