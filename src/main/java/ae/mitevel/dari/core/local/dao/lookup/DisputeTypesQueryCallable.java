/*
 * Maps rows of a SELECT on dispute_type into DisputeType objects. The DAO creates one instance per
 * flow, and Room calls it on every refresh while the held query object persists until finalize.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.DisputeType;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class DisputeTypesQueryCallable implements Callable<List<DisputeType>> {
    private final DisputeTypeDao_Impl dao;
    private final RoomSQLiteQuery _statement;

    DisputeTypesQueryCallable(DisputeTypeDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this._statement = statement;
    }

    @Override
    @NonNull
    public List<DisputeType> call() {
      // A fresh cursor is opened each call over the shared query object, which later refreshes
      // reuse.
      final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
      try {
        // Column indices are resolved once per call and throw if any of the three names is absent.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
        // Presized to the row count, so an empty table yields an empty list.
        final List<DisputeType> _result = new ArrayList<DisputeType>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DisputeType _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpNameAr;
          // Both name columns are nullable and are mapped to null rather than read as strings.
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
          _item = new DisputeType(_tmpId,_tmpNameAr,_tmpNameEn);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed on every exit, including exceptions.
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Returns the query object to Room's pool once the flow releases this callable.
      _statement.release();
    }
  }
