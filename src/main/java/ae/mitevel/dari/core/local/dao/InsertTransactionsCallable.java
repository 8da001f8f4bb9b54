/*
 * Writes a caller's list of transactions through the DAO's insertion adapter inside one database
 * transaction. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * everything back, so none of the list is committed. The DAO creates one per insertTransactions
 * call.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertTransactionsCallable implements Callable<Unit> {
  final List transactions;

  final TransactionDao_Impl transactionDao;

  InsertTransactionsCallable(final TransactionDao_Impl transactionDao,
      final List transactions) {
    this.transactionDao = transactionDao;
    this.transactions = transactions;
  }

  @Override
  public Unit call() {
    this.transactionDao.__db.beginTransaction();
    try {
      this.transactionDao.__insertionAdapterOfTransaction.insert(this.transactions);
      this.transactionDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.transactionDao.__db.endTransaction();
    }
  }
}
