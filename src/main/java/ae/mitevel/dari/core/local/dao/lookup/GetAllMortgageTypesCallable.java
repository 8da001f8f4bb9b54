/*
 * Maps each row of the query that MortgageTypeDao_Impl.getAll prepares into a MortgageType holding
 * an id and Arabic and English names. The DAO hands this callable to a Room flow, which calls it
 * again whenever mortgage_type changes and reuses the same pooled query each time. Each call opens
 * its own cursor and closes it before returning.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.MortgageType;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GetAllMortgageTypesCallable implements Callable<List<MortgageType>> {
  private final MortgageTypeDao_Impl dao;

  private final RoomSQLiteQuery query;

  public GetAllMortgageTypesCallable(final MortgageTypeDao_Impl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<MortgageType> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false);
    try {
      // Column indexes are resolved by name once per call. A missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final List<MortgageType> _result = new ArrayList<MortgageType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MortgageType _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNameAr;
        // A NULL name becomes a Java null. The id is read with getLong and has no such check.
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
        _item = new MortgageType(_tmpId,_tmpNameAr,_tmpNameEn);
        _result.add(_item);
      }
      // An empty table gives an empty list. The finally closes the cursor both on return and on
      // exception.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Hands the query back to the pool once this callable is garbage collected.
  @Override
  public void finalize() {
    query.release();
  }
}
