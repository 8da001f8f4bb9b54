/*
 * Deletes the task rows for one application and status inside a write transaction and returns how
 * many rows were removed, using the DAO's shared compiled delete statement.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
class DeleteAllPendingTasksByApplicationIdCallable implements Callable<Integer> {
  public final TaskDao_Impl dao;

  public final long $applicationId;

  public final String $status;

  public DeleteAllPendingTasksByApplicationIdCallable(final TaskDao_Impl dao,
      final long $applicationId, final String $status) {
    this.dao = dao;
    this.$applicationId = $applicationId;
    this.$status = $status;
  }

  @Override
  public Integer call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllPendingTasksByApplicationId.acquire();
    int _argIndex = 1;
    // Placeholder 1 is applicationId and placeholder 2 is status, matching their order in the
    // DELETE text.
    _stmt.bindLong(_argIndex, $applicationId);
    _argIndex = 2;
    if ($status == null) {
      // In SQL "status = NULL" is never true, so a null status deletes no rows and the call
      // returns 0.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, $status);
    }
    try {
      dao.__db.beginTransaction();
      try {
        final Integer _result = _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      // This release sits in the outer finally, so the shared statement is handed back even when
      // the transaction throws.
      dao.__preparedStmtOfDeleteAllPendingTasksByApplicationId.release(_stmt);
    }
  }
}
