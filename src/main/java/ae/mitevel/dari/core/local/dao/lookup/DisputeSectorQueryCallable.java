/*
 * Converts rows of a sector SELECT into DisputeSectorType objects. The DAO creates one instance
 * per flow, and Room re-invokes call whenever it refreshes that flow. The held query object
 * therefore lives as long as the callable and is released in finalize.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class DisputeSectorQueryCallable implements Callable<List<DisputeSectorType>> {
    private final DisputeTypeDao_Impl dao;
    private final RoomSQLiteQuery _statement;

    DisputeSectorQueryCallable(DisputeTypeDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this._statement = statement;
    }

    @Override
    @NonNull
    public List<DisputeSectorType> call() {
      // A new cursor is opened on every invocation. The query object is shared across invocations
      // and is not released here.
      final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
      try {
        // Lookups by column name happen once per call and throw if the SELECT returns no column
        // with that name.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
        final int _cursorIndexOfDisputeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dispute_type_id");
        // Presized to the row count, so an empty table gives an empty list.
        final List<DisputeSectorType> _result = new ArrayList<DisputeSectorType>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DisputeSectorType _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpNameAr;
          // Both name columns may be NULL and are mapped to null strings.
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
          final long _tmpDisputeTypeId;
          // dispute_type_id is read straight into a primitive long with no null check, matching
          // the non-null field it fills.
          _tmpDisputeTypeId = _cursor.getLong(_cursorIndexOfDisputeTypeId);
          _item = new DisputeSectorType(_tmpId,_tmpNameAr,_tmpNameEn,_tmpDisputeTypeId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the cursor whether mapping succeeds or throws.
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Hands the query object back to Room's pool when this callable is collected.
      _statement.release();
    }
  }
