/*
 * Reads and writes occupant_relationship rows of id, Arabic name and English name. The two writes,
 * insertOccupantRelationships and deleteAllOccupantRelationships, are suspend calls that
 * CoroutinesRoom.execute runs on Room's executor inside one transaction each. Reading returns
 * LiveData rather than a Flow: getAllOccupantRelationshipsLiveData asks the invalidation tracker
 * for LiveData that runs the SELECT when it becomes active and again after each commit to
 * occupant_relationship while it has observers. The insert adapter and the delete statement are
 * created once in the constructor and reused.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the occupant_relationship lookup table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OccupantRelationshipDao_Impl implements OccupantRelationshipDao {
  public final RoomDatabase __db;

  // Binds and executes one cached INSERT per list element, so a batch of n rows runs n executions
  // of the same statement.
  public final EntityInsertionAdapter<OccupantRelationship> __insertionAdapterOfOccupantRelationship;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllOccupantRelationships;

  public OccupantRelationshipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOccupantRelationship = new EntityInsertionAdapter<OccupantRelationship>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a unique-constraint clash the stored row is replaced by the incoming one instead of
        // the batch failing.
        return "INSERT OR REPLACE INTO `occupant_relationship` (`id`,`name_ar`,`name_en`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OccupantRelationship entity) {
        // Positions 1 to 3 match the INSERT's id, name_ar, name_en order.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNameAr());
        statement.bindString(3, entity.getNameEn());
      }
    };
    this.__preparedStmtOfDeleteAllOccupantRelationships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM occupant_relationship";
      }
    };
  }

  @Override
  public Object insertOccupantRelationships(final List<OccupantRelationship> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOccupantRelationship.insert(list);
          // Reached only if every row was inserted; otherwise endTransaction rolls the whole batch
          // back, so a failure on row 4 of 10 keeps none of them.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<OccupantRelationship>> getAllOccupantRelationshipsLiveData() {
    final String _sql = "SELECT * FROM occupant_relationship";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<OccupantRelationship>> _callable = new Callable<List<OccupantRelationship>>() {
      @Override
      public List<OccupantRelationship> call() throws Exception {
        // Runs on a background executor, not the caller's thread, each time the LiveData
        // refreshes.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          // Sized from the cursor count; no rows gives an empty list, which the LiveData still
          // delivers.
          final List<OccupantRelationship> _result = new ArrayList<OccupantRelationship>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OccupantRelationship _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            _item = new OccupantRelationship(_tmpId,_tmpNameAr,_tmpNameEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query only when the callable is garbage collected, because the LiveData
        // may re-run it at any later invalidation.
        _stmt.release();
      }
    };
    // false runs the read outside a transaction; the table array names what the tracker watches
    // for this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"occupant_relationship"}, false, _callable);
  }

  @Override
  public Object deleteAllOccupantRelationships(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOccupantRelationships.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returned in the outer finally so a failed delete or commit does not keep the shared
          // statement checked out.
          __preparedStmtOfDeleteAllOccupantRelationships.release(_stmt);
        }
      }
    }, $completion);
  }
}
