/*
 * Pages over the task and page_key join. The base paging source runs the bound query with a limit
 * and offset for each load, and convertRows turns each page's cursor into Task objects. Column
 * positions are found by name once per page, so each call handles the columns wherever they
 * appear. The tables passed to the constructor decide which changes invalidate the source.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
class TaskPagingSource extends LimitOffsetPagingSource<Task> {
  // tables must list every table the query reads, or changes to a table left out would not refresh
  // loaded pages.
  public TaskPagingSource(final RoomSQLiteQuery sourceQuery, final RoomDatabase db, final String... tables) {
    super(sourceQuery, db, tables);
  }

  @Override
  @NonNull
  public List<Task> convertRows(@NonNull final Cursor cursor) {
    // A missing column throws before any row is read, so a page is never returned half built.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
    final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "applicationType");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfInitiatorNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorNameEn");
    final int _cursorIndexOfInitiatorNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorNameAr");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
    final int _cursorIndexOfApplicationNumber = CursorUtil.getColumnIndexOrThrow(cursor, "applicationNumber");
    // The list is sized to this page's row count, and an empty cursor yields an empty list.
    final List<Task> _result = new ArrayList<Task>(cursor.getCount());
    // Reads forward with moveToNext and does not close the cursor, which stays owned by the
    // caller.
    while (cursor.moveToNext()) {
      final Task _item;
      final long _tmpId;
      // id and applicationId are plain longs read with no null check, while the text columns and
      // startDate keep NULL as null.
      _tmpId = cursor.getLong(_cursorIndexOfId);
      final long _tmpApplicationId;
      _tmpApplicationId = cursor.getLong(_cursorIndexOfApplicationId);
      final String _tmpApplicationType;
      if (cursor.isNull(_cursorIndexOfApplicationType)) {
        _tmpApplicationType = null;
      } else {
        _tmpApplicationType = cursor.getString(_cursorIndexOfApplicationType);
      }
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      final String _tmpInitiatorNameEn;
      if (cursor.isNull(_cursorIndexOfInitiatorNameEn)) {
        _tmpInitiatorNameEn = null;
      } else {
        _tmpInitiatorNameEn = cursor.getString(_cursorIndexOfInitiatorNameEn);
      }
      final String _tmpInitiatorNameAr;
      if (cursor.isNull(_cursorIndexOfInitiatorNameAr)) {
        _tmpInitiatorNameAr = null;
      } else {
        _tmpInitiatorNameAr = cursor.getString(_cursorIndexOfInitiatorNameAr);
      }
      // Boxing keeps a missing startDate as null instead of turning it into 0.
      final Long _tmpStartDate;
      if (cursor.isNull(_cursorIndexOfStartDate)) {
        _tmpStartDate = null;
      } else {
        _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate);
      }
      final String _tmpApplicationNumber;
      if (cursor.isNull(_cursorIndexOfApplicationNumber)) {
        _tmpApplicationNumber = null;
      } else {
        _tmpApplicationNumber = cursor.getString(_cursorIndexOfApplicationNumber);
      }
      // Argument order must match the Task constructor, and the single-query reader in this
      // package uses the same order.
      _item = new Task(_tmpId,_tmpApplicationId,_tmpApplicationType,_tmpType,_tmpStatus,_tmpInitiatorNameEn,_tmpInitiatorNameAr,_tmpStartDate,_tmpApplicationNumber);
      _result.add(_item);
    }
    return _result;
  }
}
