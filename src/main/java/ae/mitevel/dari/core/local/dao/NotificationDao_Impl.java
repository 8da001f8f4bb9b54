/*
 * Stores notifications in the notification table and exposes them to the UI. insertAll and
 * deleteAllNotifications take a Continuation and hand a Callable to CoroutinesRoom.execute, each
 * running its write inside one transaction. getAllNotificationsLiveData returns a LiveData that
 * reruns its query whenever Room's invalidation tracker sees the notification table change, so
 * writes made through this DAO refresh observers without extra calls.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.Notification;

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
 * Room DAO for the notification table, newest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  public final RoomDatabase __db;

  // Built once per DAO and reused for every insertAll batch.
  public final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Shared statement, acquired and released around each delete so the compiled SQL is reused.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a notification that clashes on a unique or primary key replace the
        // stored row instead of failing the batch.
        return "INSERT OR REPLACE INTO `notification` (`image`,`type`,`notificationId`,`corelationId`,`description`,`correctionTypeKey`,`correctionTypeValue`,`lastUpdateTimeStamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Notification entity) {
        // Every text field is bound with bindString and no null branch, so each getter must return
        // a value.
        statement.bindString(1, entity.getImage());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getNotificationId());
        statement.bindString(4, entity.getCorelationId());
        statement.bindString(5, entity.getDescription());
        statement.bindString(6, entity.getCorrectionTypeKey());
        statement.bindString(7, entity.getCorrectionTypeValue());
        // This is the sort key used by getAllNotificationsLiveData.
        statement.bindLong(8, entity.getLastUpdateTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM notification";
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<Notification> notifications, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run this on its transaction executor and suspend the caller until
    // it finishes; the result comes back through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction per batch: if any row fails, endTransaction without success rolls back
        // the rows already inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotification.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllNotifications(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, after endTransaction,
        // so the shared statement goes back to Room even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
        try {
          __db.beginTransaction();
          try {
            // There is no WHERE clause, so every row is removed; the LiveData from
            // getAllNotificationsLiveData then re-queries and emits an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllNotifications.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Notification>> getAllNotificationsLiveData() {
    // Descending order puts a row stamped 200 ahead of one stamped 100.
    final String _sql = "SELECT * FROM notification ORDER BY lastUpdateTimeStamp DESC";
    // There are zero bind arguments. The acquired query is released only from finalize, because
    // the LiveData may run the callable many times.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<Notification>> _callable = new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws before any
          // row is read.
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfCorelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "corelationId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCorrectionTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "correctionTypeKey");
          final int _cursorIndexOfCorrectionTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "correctionTypeValue");
          final int _cursorIndexOfLastUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimeStamp");
          // Sized to the cursor's row count, so a query with no rows returns an empty list, not
          // null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpCorelationId;
            _tmpCorelationId = _cursor.getString(_cursorIndexOfCorelationId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCorrectionTypeKey;
            _tmpCorrectionTypeKey = _cursor.getString(_cursorIndexOfCorrectionTypeKey);
            final String _tmpCorrectionTypeValue;
            _tmpCorrectionTypeValue = _cursor.getString(_cursorIndexOfCorrectionTypeValue);
            final long _tmpLastUpdateTimeStamp;
            _tmpLastUpdateTimeStamp = _cursor.getLong(_cursorIndexOfLastUpdateTimeStamp);
            _item = new Notification(_tmpImage,_tmpType,_tmpNotificationId,_tmpCorelationId,_tmpDescription,_tmpCorrectionTypeKey,_tmpCorrectionTypeValue,_tmpLastUpdateTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if building a Notification throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when this callable is garbage-collected, since the
        // LiveData keeps reusing the same statement for each refresh.
        _stmt.release();
      }
    };
    // Observes only the notification table, and the false flag means the query is not wrapped in a
    // transaction. Room reruns the callable while the LiveData is active and the table is
    // invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notification"}, false, _callable);
  }
}
