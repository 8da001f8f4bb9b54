/*
 * Implements the DisputeTypeDao contract for the five dispute lookup tables by wiring Room helpers
 * to small callables. The constructor builds one insertion adapter and one shared delete statement
 * per table. The public fields hold that state and are read directly by the Insert, Delete and
 * Query callables. Suspend insert and delete methods hand their callable to
 * CoroutinesRoom.execute, and the flow getters wrap a SELECT * in a flow that Room re-runs when
 * its table changes.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory;
import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType;
import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject;
import ae.mitevel.dari.core.local.entity.lookup.DisputeType;
import ae.mitevel.dari.core.local.entity.lookup.DisputeUserType;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisputeTypeDao_Impl implements DisputeTypeDao {
  // The database shared by every adapter, statement and callable. The callables use it to open
  // transactions and cursors.
  public final RoomDatabase __db;

  // One insertion adapter per table. Each compiles its INSERT OR REPLACE once and reuses it across
  // calls.
  public final EntityInsertionAdapter<DisputeType> __insertionAdapterOfDisputeType;

  public final EntityInsertionAdapter<DisputeSectorType> __insertionAdapterOfDisputeSectorType;

  public final EntityInsertionAdapter<DisputeCategory> __insertionAdapterOfDisputeCategory;

  public final EntityInsertionAdapter<DisputeSubject> __insertionAdapterOfDisputeSubject;

  public final EntityInsertionAdapter<DisputeUserType> __insertionAdapterOfDisputeUserType;

  // Shared delete statements, one per table, which the Delete callables borrow and release around
  // each run.
  public final SharedSQLiteStatement __preparedStmtOfDeleteDisputeTypes;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDisputeSector;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDisputeCategories;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDisputeSubject;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDisputeUserType;

  // All adapters and statements are bound to the same database, so every operation this DAO
  // performs runs against one Room instance.
  public DisputeTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisputeType = new DisputeTypeInsertionAdapter(__db);
    this.__insertionAdapterOfDisputeSectorType = new DisputeSectorTypeInsertionAdapter(__db);
    this.__insertionAdapterOfDisputeCategory = new DisputeCategoryInsertionAdapter(__db);
    this.__insertionAdapterOfDisputeSubject = new DisputeSubjectInsertionAdapter(__db);
    this.__insertionAdapterOfDisputeUserType = new DisputeUserTypeInsertionAdapter(__db);
    this.__preparedStmtOfDeleteDisputeTypes = new DeleteDisputeTypesStatement(__db);
    this.__preparedStmtOfDeleteDisputeSector = new DeleteDisputeSectorStatement(__db);
    this.__preparedStmtOfDeleteDisputeCategories = new DeleteDisputeCategoriesStatement(__db);
    this.__preparedStmtOfDeleteDisputeSubject = new DeleteDisputeSubjectStatement(__db);
    this.__preparedStmtOfDeleteDisputeUserType = new DeleteDisputeUserTypeStatement(__db);
  }

  @Override
  public Object insertDisputeTypes(final List<DisputeType> types,
      final Continuation<? super Unit> $completion) {
    // The true argument asks Room to run the insert in a transaction context. The callable also
    // opens its own transaction, so the whole list is committed or rolled back together.
    return CoroutinesRoom.execute(__db, true, new InsertDisputeTypesCallable(this, types), $completion);
  }

  @Override
  public Object insertDisputeSector(final List<DisputeSectorType> types,
      final Continuation<? super Unit> $completion) {
    // Same pattern as insertDisputeTypes, applied to dispute_sector through its adapter.
    return CoroutinesRoom.execute(__db, true, new InsertDisputeSectorCallable(this, types), $completion);
  }

  @Override
  public Object insertDisputeCategories(final List<DisputeCategory> types,
      final Continuation<? super Unit> $completion) {
    // Writes the whole category list as one transactional batch through the category adapter.
    return CoroutinesRoom.execute(__db, true, new InsertDisputeCategoriesCallable(this, types), $completion);
  }

  @Override
  public Object insertDisputeSubject(final List<DisputeSubject> types,
      final Continuation<? super Unit> $completion) {
    // Writes the subject list as one transactional batch through the subject adapter.
    return CoroutinesRoom.execute(__db, true, new InsertDisputeSubjectCallable(this, types), $completion);
  }

  @Override
  public Object insertDisputeUserType(final List<DisputeUserType> types,
      final Continuation<? super Unit> $completion) {
    // Writes the user-type list through its adapter within a single transaction.
    return CoroutinesRoom.execute(__db, true, new InsertDisputeUserTypeCallable(this, types), $completion);
  }

  @Override
  public Object deleteDisputeTypes(final Continuation<? super Unit> $completion) {
    // Clears dispute_type through its shared delete statement. The suspending call completes with
    // Unit once the delete has committed.
    return CoroutinesRoom.execute(__db, true, new DeleteDisputeTypesCallable(this), $completion);
  }

  @Override
  public Object deleteDisputeSector(final Continuation<? super Unit> $completion) {
    // Clears dispute_sector through its shared statement within a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteDisputeSectorCallable(this), $completion);
  }

  @Override
  public Object deleteDisputeCategories(final Continuation<? super Unit> $completion) {
    // Clears dispute_category through its shared statement within a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteDisputeCategoriesCallable(this), $completion);
  }

  @Override
  public Object deleteDisputeSubject(final Continuation<? super Unit> $completion) {
    // Clears dispute_subject through its shared statement within a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteDisputeSubjectCallable(this), $completion);
  }

  @Override
  public Object deleteDisputeUserType(final Continuation<? super Unit> $completion) {
    // Clears dispute_user_type through its shared statement within a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteDisputeUserTypeCallable(this), $completion);
  }

  @Override
  public Flow<List<DisputeType>> getDisputeTypesFlow() {
    final String _sql = "SELECT * FROM dispute_type";
    // The 0 means the query takes no bound arguments. The acquired object stays with the callable
    // for the flow's lifetime and is released when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each query runs outside a transaction. The table array lists the tables whose
    // changes make the flow re-query and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dispute_type"}, new DisputeTypesQueryCallable(this, _statement));
  }

  @Override
  public Flow<List<DisputeSectorType>> getDisputeSectorFlow() {
    final String _sql = "SELECT * FROM dispute_sector";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the full sector list whenever dispute_sector changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dispute_sector"}, new DisputeSectorQueryCallable(this, _statement));
  }

  @Override
  public Flow<List<DisputeCategory>> getDisputeCategoryFlow() {
    final String _sql = "SELECT * FROM dispute_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the full category list whenever dispute_category changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dispute_category"}, new DisputeCategoryQueryCallable(this, _statement));
  }

  @Override
  public Flow<List<DisputeSubject>> getDisputeSubjectFlow() {
    final String _sql = "SELECT * FROM dispute_subject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the full subject list whenever dispute_subject changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dispute_subject"}, new DisputeSubjectQueryCallable(this, _statement));
  }
}
