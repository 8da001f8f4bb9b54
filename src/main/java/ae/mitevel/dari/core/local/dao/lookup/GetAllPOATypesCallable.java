/*
 * Runs the DAO's SELECT against poa_type and maps each cursor row to a POAType for the Flow that
 * POATypeDao_Impl builds. Column positions are looked up by name once before the loop, and text
 * columns stay null when stored as NULL. The cursor is closed whether mapping succeeds or throws.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAType;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
class GetAllPOATypesCallable implements Callable<List<POAType>> {
  private final POATypeDao_Impl dao;

  private final RoomSQLiteQuery statement;

  GetAllPOATypesCallable(POATypeDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public List<POAType> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
    try {
      // getColumnIndexOrThrow throws if the result lacks any of these four columns, before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // getCount sizes the list up front, and an empty table yields an empty list, not null.
      final List<POAType> _result = new ArrayList<POAType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final POAType _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNameAr;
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
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item = new POAType(_tmpId,_tmpNameAr,_tmpNameEn,_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the pooled query to Room only when this callable is garbage collected, because the
  // Flow may rerun call with the same statement after each change to poa_type.
  @Override
  public final void finalize() {
    statement.release();
  }
}
