/*
 * Deletes every row of the transaction table inside one database transaction, borrowing the DAO's
 * shared delete statement and always handing it back afterwards. The DAO builds one instance per
 * deleteAllTransactions call and passes it to the coroutine executor, which calls call.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllTransactionsCallable implements Callable<Unit> {
  final TransactionDao_Impl transactionDao;

  DeleteAllTransactionsCallable(final TransactionDao_Impl transactionDao) {
    this.transactionDao = transactionDao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this.transactionDao.__preparedStmtOfDeleteAllTransactions.acquire();
    try {
      this.transactionDao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.transactionDao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.transactionDao.__db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement returns to the DAO even when the delete
      // or the commit throws; otherwise later acquires could not reuse it.
      this.transactionDao.__preparedStmtOfDeleteAllTransactions.release(_stmt);
    }
  }
}
