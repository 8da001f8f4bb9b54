/*
 * Reads every row of permission_flatten and builds a Permission list for the LiveData made in
 * PermissionsDao_Impl. Each row's id and parent_id are read as longs, the two name columns keep
 * NULL as null, and the type text is turned back into a PermissionType. Cursor columns are
 * resolved by name before iterating, and the cursor is closed in finally.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Permission;
import ae.mitevel.dari.core.local.entity.lookup.PermissionType;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
class GetAllPermissionsCallable implements Callable<List<Permission>> {
  private final PermissionsDao_Impl dao;

  private final RoomSQLiteQuery statement;

  GetAllPermissionsCallable(PermissionsDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public List<Permission> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Permission> _result = new ArrayList<Permission>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Permission _item;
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
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final PermissionType _tmpType;
        final String _tmp;
        // The stored text must match one of the names the insertion adapter binds. Matching is
        // case sensitive, so "service" would fall to the default branch.
        _tmp = _cursor.getString(_cursorIndexOfType);
        // A NULL type column leaves _tmp null, and a switch on a null String throws
        // NullPointerException.
        switch (_tmp) {
          case "SERVICE": {
            _tmpType = PermissionType.SERVICE;
            break;
          }
          case "GROUP": {
            _tmpType = PermissionType.GROUP;
            break;
          }
          case "STEP": {
            _tmpType = PermissionType.STEP;
            break;
          }
          // An unknown type stops the whole read: the exception propagates out of call, and the
          // finally still closes the cursor.
          default: {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
          }
        }
        _item = new Permission(_tmpId,_tmpNameAr,_tmpNameEn,_tmpParentId,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Releases the pooled query once this callable is collected, since the LiveData reruns call with
  // the same statement each time permission_flatten changes.
  @Override
  public final void finalize() {
    statement.release();
  }
}
