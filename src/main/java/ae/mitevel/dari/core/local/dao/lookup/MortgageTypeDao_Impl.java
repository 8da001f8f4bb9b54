/*
 * Implements MortgageTypeDao over a Room database. The constructor creates one
 * MortgageTypeInsertionAdapter and one DeleteAllMortgageTypesStatement and keeps them in public
 * fields that this package's callables read. insertAll and deleteAll suspend through
 * CoroutinesRoom.execute. getAll returns a flow that reruns GetAllMortgageTypesCallable whenever
 * mortgage_type changes.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.MortgageType;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MortgageTypeDao_Impl implements MortgageTypeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MortgageType> __insertionAdapterOfMortgageType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MortgageTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMortgageType = new MortgageTypeInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new DeleteAllMortgageTypesStatement(__db);
  }

  @Override
  public Object insertAll(final List<MortgageType> types,
      final Continuation<? super Unit> $completion) {
    // Both writes pass true, so they run on Room's transaction executor. The callables open and
    // commit the transaction themselves.
    return CoroutinesRoom.execute(__db, true, new InsertAllMortgageTypesCallable(this, types),
        $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllMortgageTypesCallable(this), $completion);
  }

  @Override
  public Flow<List<MortgageType>> getAll() {
    final String _sql = "SELECT * FROM mortgage_type";
    // The query takes no arguments. It is acquired once per getAll call and then reused for every
    // emission of that flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to mortgage_type trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mortgage_type"}, new GetAllMortgageTypesCallable(this, _statement));
  }
}
