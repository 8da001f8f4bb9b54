/*
 * Writes a list of banks through the DAO's insertion adapter in a single transaction.
 * MortgageBankDao_Impl.insertAll runs it through CoroutinesRoom.execute.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.MortgageBank;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAllMortgageBanksCallable implements Callable<Unit> {
  private final MortgageBankDao_Impl dao;

  private final List<MortgageBank> bankList;

  public InsertAllMortgageBanksCallable(final MortgageBankDao_Impl dao,
      final List<MortgageBank> bankList) {
    this.dao = dao;
    this.bankList = bankList;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final MortgageBankDao_Impl dao = this.dao;
    RoomDatabase __db = this.dao.__db;
    __db.beginTransaction();
    try {
      // The adapter runs INSERT OR REPLACE once per item, so an existing id is overwritten. An
      // empty list inserts nothing and still commits.
      dao.__insertionAdapterOfMortgageBank.insert(bankList);
      // Reached only if every insert succeeded. Otherwise endTransaction rolls back the whole
      // batch.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
