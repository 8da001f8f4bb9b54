/*
 * Turns rows of a category SELECT into a list of DisputeCategory objects. The DAO builds one
 * instance per flow and Room calls it again on each refresh, so the query object it holds must
 * outlive any single call. It is released only when the instance is finalized.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class DisputeCategoryQueryCallable implements Callable<List<DisputeCategory>> {
    private final DisputeTypeDao_Impl dao;
    private final RoomSQLiteQuery _statement;

    DisputeCategoryQueryCallable(DisputeTypeDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this._statement = statement;
    }

    @Override
    @NonNull
    public List<DisputeCategory> call() {
      // Each call opens a fresh cursor over the same query object, which is why the query is
      // released in finalize and not here.
      final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
      try {
        // Column positions are looked up once by name before the loop. If the result lacks any of
        // the four columns, this throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
        final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
        // The list is presized to the row count. An empty table yields an empty list, never null.
        final List<DisputeCategory> _result = new ArrayList<DisputeCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DisputeCategory _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpNameAr;
          // Text columns are checked for NULL first, so a missing Arabic or English name becomes a
          // null field instead of a cursor read of NULL.
          if (_cursor.isNull(_cursorIndexOfNameAr)) {
            _tmpNameAr = null;
          } else {
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
          }
          final String _tmpNameEn;
          if (_cursor.isNull(_cursorIndexOfNameEn)) {
            _tmpNameEn = null;
          } else {
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
          }
          final Long _tmpSectorId;
          // sector_id maps to a boxed Long, so a NULL stays null instead of becoming a number.
          if (_cursor.isNull(_cursorIndexOfSectorId)) {
            _tmpSectorId = null;
          } else {
            _tmpSectorId = _cursor.getLong(_cursorIndexOfSectorId);
          }
          _item = new DisputeCategory(_tmpId,_tmpNameAr,_tmpNameEn,_tmpSectorId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed on every path, including when a missing column makes the lookup
        // throw.
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Returns the pooled query object once the flow no longer references this callable.
      _statement.release();
    }
  }
