/*
 * Runs an already bound task query once and turns each result row into a Task, keeping cursor
 * order. Column positions are looked up by name before the loop, so the select list may hold its
 * columns in any order as long as all nine names are present. The cursor and the query are both
 * released when call ends, whether it returns or throws, so one instance serves a single run.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
class GetPendingTasksByApplicationCallable implements Callable<List<Task>> {
  // This bound query is released at the end of call and must not be run again afterwards.
  public final RoomSQLiteQuery _statement;

  public final TaskDao_Impl dao;

  public GetPendingTasksByApplicationCallable(final TaskDao_Impl dao,
      final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<Task> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false);
    try {
      // A missing column name throws here, before any row is read, so a renamed column fails the
      // whole call instead of giving partial results.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfInitiatorNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorNameEn");
      final int _cursorIndexOfInitiatorNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "initiatorNameAr");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfApplicationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationNumber");
      // The list is presized to the row count so it does not grow while rows are appended, and an
      // empty result gives an empty list, never null.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpId;
        // id and applicationId are read as plain longs with no null check, unlike the columns
        // below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        final String _tmpApplicationType;
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplicationType = null;
        } else {
          _tmpApplicationType = _cursor.getString(_cursorIndexOfApplicationType);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpInitiatorNameEn;
        if (_cursor.isNull(_cursorIndexOfInitiatorNameEn)) {
          _tmpInitiatorNameEn = null;
        } else {
          _tmpInitiatorNameEn = _cursor.getString(_cursorIndexOfInitiatorNameEn);
        }
        final String _tmpInitiatorNameAr;
        if (_cursor.isNull(_cursorIndexOfInitiatorNameAr)) {
          _tmpInitiatorNameAr = null;
        } else {
          _tmpInitiatorNameAr = _cursor.getString(_cursorIndexOfInitiatorNameAr);
        }
        // A boxed Long keeps a NULL startDate distinct from 0.
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final String _tmpApplicationNumber;
        if (_cursor.isNull(_cursorIndexOfApplicationNumber)) {
          _tmpApplicationNumber = null;
        } else {
          _tmpApplicationNumber = _cursor.getString(_cursorIndexOfApplicationNumber);
        }
        // Arguments follow the order id, applicationId, applicationType, type, status, English and
        // Arabic initiator names, startDate, applicationNumber, so reordering the Task constructor
        // means changing this call.
        _item = new Task(_tmpId,_tmpApplicationId,_tmpApplicationType,_tmpType,_tmpStatus,_tmpInitiatorNameEn,_tmpInitiatorNameAr,_tmpStartDate,_tmpApplicationNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the query back to the shared pool, which is why this callable cannot be
      // run twice.
      _statement.release();
    }
  }
}
