/*
 * Implements POATypeDao over Room. The two suspending writes wrap a callable in
 * CoroutinesRoom.execute, and the read returns a Flow that reruns its query whenever poa_type
 * changes. The public fields are shared state that the callables in this package reach into for
 * the database, the insertion adapter and the shared delete statement, so they are set in the
 * constructor before any DAO method runs.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAType;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class POATypeDao_Impl implements POATypeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<POAType> __insertionAdapterOfPOAType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPOATypes;

  public POATypeDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfPOAType = new POATypeInsertionAdapter(db);
    new POATypeDeletionAdapter(db);
    this.__preparedStmtOfDeleteAllPOATypes = new DeleteAllPOATypesStatement(db);
  }

  @Override
  public Object deleteAllPOATypes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllPOATypesCallable(this),
        $completion);
  }

  @Override
  public Object insertPOATypes(final ArrayList<POAType> poaTypes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertPOATypesCallable(this, poaTypes),
        $completion);
  }

  @Override
  public Flow<List<POAType>> getAllPOATypes() {
    final String _sql = "SELECT * FROM poa_type";
    // Zero bind arguments, since the query has no placeholders. The statement is handed to the
    // callable, which releases it from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"poa_type"}, new GetAllPOATypesCallable(this, _statement));
  }
}
