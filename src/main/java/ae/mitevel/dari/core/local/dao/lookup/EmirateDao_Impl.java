/*
 * Stores and streams the emirate lookup list. insertAll upserts the given emirates in one
 * transaction. getAll returns a Flow that re-reads the whole table after each committed change to
 * "emirate". There is no delete operation, so rows stay until they are replaced by id.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Emirate;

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
 * Room DAO for the emirate lookup table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmirateDao_Impl implements EmirateDao {
  // Database used for the upsert transaction and the observed query.
  public final RoomDatabase __db;

  // Created once in the constructor and reused by every insertAll call.
  public final EntityInsertionAdapter<Emirate> __insertionAdapterOfEmirate;

  public EmirateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmirate = new EntityInsertionAdapter<Emirate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id goes in as given, 0 included. OR REPLACE makes a repeated id overwrite that
        // emirate's names.
        return "INSERT OR REPLACE INTO `emirate` (`id`,`name_ar`,`name_en`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Emirate entity) {
        // Both names use bindString with no null branch, so each must be non-null.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNameAr());
        statement.bindString(3, entity.getNameEn());
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<Emirate> list, final Continuation<? super Unit> $completion) {
    // The true flag declares a write transaction, and the caller suspends until call returns or
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Executes once per list element. An exception on any element leaves the transaction
          // unmarked, so none of the list is kept. An empty list commits with nothing written.
          __insertionAdapterOfEmirate.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Emirate>> getAll() {
    final String _sql = "SELECT * FROM emirate";
    // Zero bind arguments, matching the placeholder-free SQL.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<Emirate>> _callable = new Callable<List<Emirate>>() {
      @Override
      public List<Emirate> call() throws Exception {
        // The cursor is read in full and closed below rather than copied.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          // An empty table yields an empty list, never null.
          final List<Emirate> _result = new ArrayList<Emirate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Emirate _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            _item = new Emirate(_tmpId,_tmpNameAr,_tmpNameEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Room gets the query object back only when this callable is collected, since each flow
      // emission re-runs call.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    };
    // Every committed write to "emirate" makes collectors receive the full table again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"emirate"}, _callable);
  }
}
