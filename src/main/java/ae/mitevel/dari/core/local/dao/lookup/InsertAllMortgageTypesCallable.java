/*
 * Stores a list of mortgage types in one transaction through the DAO's
 * MortgageTypeInsertionAdapter. MortgageTypeDao_Impl.insertAll runs it via CoroutinesRoom.execute.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.MortgageType;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAllMortgageTypesCallable implements Callable<Unit> {
  private final MortgageTypeDao_Impl dao;

  private final List<MortgageType> types;

  public InsertAllMortgageTypesCallable(final MortgageTypeDao_Impl dao,
      final List<MortgageType> types) {
    this.dao = dao;
    this.types = types;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final MortgageTypeDao_Impl dao = this.dao;
    RoomDatabase __db = this.dao.__db;
    __db.beginTransaction();
    try {
      // Each type is bound and run as INSERT OR REPLACE, so a repeated id keeps the later item. An
      // empty list changes nothing.
      dao.__insertionAdapterOfMortgageType.insert(types);
      // If any insert throws, this mark is skipped and endTransaction undoes every row of the
      // batch.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
