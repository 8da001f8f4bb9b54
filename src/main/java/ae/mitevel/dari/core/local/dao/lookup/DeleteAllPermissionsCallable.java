/*
 * Clears permission_flatten in one transaction. call acquires the DAO's shared delete statement
 * and runs it, marks the transaction successful only if no exception occurred, and releases the
 * statement in the outer finally.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "rawtypes"})
class DeleteAllPermissionsCallable implements Callable<Unit> {
  private final PermissionsDao_Impl dao;

  DeleteAllPermissionsCallable(PermissionsDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllPermissions.acquire();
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
      dao.__preparedStmtOfDeleteAllPermissions.release(_stmt);
    }
  }
}
