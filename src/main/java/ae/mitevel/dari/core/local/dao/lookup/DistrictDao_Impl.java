/*
 * Persists the district lookup list and serves it back. insertDistricts upserts many districts in
 * one transaction, and deleteAllDistricts clears the table. getAllDistrictsFlow emits the full
 * table again after each committed change to "district". Each district row carries the id of its
 * municipality and two names; no filtering by municipality happens here, and callers receive every
 * row.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.District;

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
 * Room DAO for the district lookup table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl implements DistrictDao {
  // Database shared by the insert adapter, the delete statement and the flow query.
  public final RoomDatabase __db;

  // Adapter that turns a District into one bound INSERT; it is created once and reused for every
  // batch.
  public final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  // Shared DELETE statement; it is acquired and released around each call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDistricts;

  public DistrictDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound directly, so 0 is kept as 0. A duplicate id replaces the old row,
        // including its municipality_id.
        return "INSERT OR REPLACE INTO `district` (`id`,`municipality_id`,`name_ar`,`name_en`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final District entity) {
        // Both ids are longs bound without null checks, and both names are bound with bindString,
        // so they must be non-null.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMunicipalityId());
        statement.bindString(3, entity.getNameAr());
        statement.bindString(4, entity.getNameEn());
      }
    };
    this.__preparedStmtOfDeleteAllDistricts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM district";
      }
    };
  }

  @Override
  public Object insertDistricts(final List<District> list, final Continuation<? super Unit> $completion) {
    // The suspend caller resumes after call finishes. The true flag marks it as a write
    // transaction to CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One execution per list element in one transaction. A failure on any element rolls back
          // the whole batch, and an empty list commits with no change.
          __insertionAdapterOfDistrict.insert(list);
          // Reached only when every row was inserted; without it, endTransaction discards the
          // batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<District>> getAllDistrictsFlow() {
    final String _sql = "SELECT * FROM district";
    // Zero arguments, because "SELECT * FROM district" has no placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<District>> _callable = new Callable<List<District>>() {
      @Override
      public List<District> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Indexes are resolved by column name, so reordering the table's columns does not break
          // the read. A renamed column throws.
          final int _cursorIndexOfMunicipalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "municipality_id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          // Capacity comes from getCount; no rows gives an empty list.
          final List<District> _result = new ArrayList<District>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final District _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMunicipalityId;
            // The municipality id is read as a long, so a NULL in that column comes back as 0.
            _tmpMunicipalityId = _cursor.getLong(_cursorIndexOfMunicipalityId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            _item = new District(_tmpId,_tmpMunicipalityId,_tmpNameAr,_tmpNameEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only on collection, because the flow reuses it on every re-run.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    };
    // Watching "district" means each insert or delete through this DAO makes collectors get the
    // whole table again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"district"}, _callable);
  }

  @Override
  public Object deleteAllDistricts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer try hands the shared statement back even when the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDistricts.acquire();
        try {
          __db.beginTransaction();
          try {
            // Every district row is removed, and the deleted-row count is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllDistricts.release(_stmt);
        }
      }
    }, $completion);
  }
}
