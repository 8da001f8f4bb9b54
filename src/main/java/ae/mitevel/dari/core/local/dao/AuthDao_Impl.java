/*
 * Stores and reads AuthToken rows in the `auth` table through Room. Writes (insert, delete-all)
 * each run inside a database transaction. Suspend variants hand a Callable to
 * CoroutinesRoom.execute together with the caller's continuation, while blocking variants run on
 * the calling thread. Reads map each cursor row to an AuthToken through column indexes looked up
 * by name. The insertion adapter and the shared delete statement are built once in the constructor
 * and reused by every call, and the LiveData query reruns whenever the invalidation tracker
 * reports a change to `auth`.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.AuthToken;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthDao_Impl implements AuthDao {
  /**
   * The database every query and transaction in this class runs against; the adapters and shared
   * statement below are bound to it as well.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused for each insert, so the INSERT SQL is compiled only as needed rather
   * than per call.
   */
  public final EntityInsertionAdapter<AuthToken> __insertionAdapterOfAuthToken;

  /**
   * Compiled once and shared; every acquire must be matched by a release, or the statement cannot
   * be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllAuthTokensSuspend;

  public AuthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthToken = new EntityInsertionAdapter<AuthToken>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a conflicting row be replaced instead of failing the insert. nullif(?,
        // 0) turns an id of 0 into NULL, so an entity with id 0 lets the database choose the key,
        // while id 5 is stored as 5.
        return "INSERT OR REPLACE INTO `auth` (`access_token`,`refresh_token`,`expire_milli`,`type`,`creation_timestamp`,`temp`,`login_method`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AuthToken entity) {
        if (entity.getAccessToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRefreshToken());
        }
        statement.bindLong(3, entity.getExpirationMilli());
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        statement.bindLong(5, entity.getCreationTimestamp());
        // The boolean is stored as 1 or 0; the readers turn any nonzero value back into true.
        final int _tmp = entity.isTmp() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getLoginMethod() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLoginMethod());
        }
        // The id is bound as is; mapping 0 to NULL is done by nullif in the SQL, not here.
        statement.bindLong(8, entity.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<AuthToken>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `auth` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AuthToken entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // No WHERE clause, so every row in `auth` is removed, temporary or not.
    this.__preparedStmtOfDeleteAllAuthTokensSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM auth";
        return _query;
      }
    };
  }

  @Override
  public Object insertAuthTokenSuspend(final AuthToken authToken,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room this block writes inside a transaction, so it is scheduled the way
    // Room runs transactional coroutine work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthToken.insert(authToken);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAuthTokenBlocking(final AuthToken authToken) {
    // Fails fast when called while a coroutine transaction is open, instead of running a blocking
    // write inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthToken.insert(authToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllAuthTokensSuspend(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAuthTokensSuspend.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAuthTokensSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllAuthTokensBlocking() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAuthTokensSuspend.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAuthTokensSuspend.release(_stmt);
    }
  }

  @Override
  public Object getLoginMethod(final Continuation<? super String> $completion) {
    // Only rows whose temp flag is 0 are considered.
    final String _sql = "SELECT login_method FROM auth WHERE `temp` = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed both to Room and to the query so cancelling the coroutine can abort a running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a read that does not need a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          // Only the first row is read. Without ORDER BY, which row comes first is not fixed when
          // several non-temp rows exist. No row and a NULL login_method both give null, so callers
          // cannot tell them apart.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The query object is used once, so both cursor and statement are freed after this
          // single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllAuthTokensSuspend(final Continuation<? super List<AuthToken>> $completion) {
    final String _sql = "SELECT * FROM auth";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AuthToken>>() {
      @Override
      @NonNull
      public List<AuthToken> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Indexes are resolved by column name, so SELECT * column order does not matter; a
          // missing column throws here before any row is read.
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfExpirationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_milli");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
          final int _cursorIndexOfIsTmp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "login_method");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<AuthToken> _result = new ArrayList<AuthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuthToken _item;
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final long _tmpExpirationMilli;
            _tmpExpirationMilli = _cursor.getLong(_cursorIndexOfExpirationMilli);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpCreationTimestamp;
            _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
            final boolean _tmpIsTmp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTmp);
            // Any nonzero stored value reads as true, matching the 1/0 written by the insert.
            _tmpIsTmp = _tmp != 0;
            final String _tmpLoginMethod;
            if (_cursor.isNull(_cursorIndexOfLoginMethod)) {
              _tmpLoginMethod = null;
            } else {
              _tmpLoginMethod = _cursor.getString(_cursorIndexOfLoginMethod);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments must stay in the AuthToken constructor's order; swapping two longs or two
            // strings would compile but mix up fields.
            _item = new AuthToken(_tmpAccessToken,_tmpRefreshToken,_tmpExpirationMilli,_tmpType,_tmpCreationTimestamp,_tmpIsTmp,_tmpLoginMethod,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public ArrayList<AuthToken> getAllAuthTokensBlocking() {
    final String _sql = "SELECT * FROM auth";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs so a blocking read is refused inside an open coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfExpirationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_milli");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
      final int _cursorIndexOfIsTmp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "login_method");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ArrayList<AuthToken> _result = new ArrayList<AuthToken>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthToken _item;
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final long _tmpExpirationMilli;
        _tmpExpirationMilli = _cursor.getLong(_cursorIndexOfExpirationMilli);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreationTimestamp;
        _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
        final boolean _tmpIsTmp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTmp);
        _tmpIsTmp = _tmp != 0;
        final String _tmpLoginMethod;
        if (_cursor.isNull(_cursorIndexOfLoginMethod)) {
          _tmpLoginMethod = null;
        } else {
          _tmpLoginMethod = _cursor.getString(_cursorIndexOfLoginMethod);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new AuthToken(_tmpAccessToken,_tmpRefreshToken,_tmpExpirationMilli,_tmpType,_tmpCreationTimestamp,_tmpIsTmp,_tmpLoginMethod,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAllAuthTokensNotTemp(final Continuation<? super List<AuthToken>> $completion) {
    // Same mapping as the unfiltered query, limited to rows with temp equal to 0.
    final String _sql = "SELECT * FROM auth WHERE `temp` = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AuthToken>>() {
      @Override
      @NonNull
      public List<AuthToken> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfExpirationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_milli");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
          final int _cursorIndexOfIsTmp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "login_method");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AuthToken> _result = new ArrayList<AuthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuthToken _item;
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final long _tmpExpirationMilli;
            _tmpExpirationMilli = _cursor.getLong(_cursorIndexOfExpirationMilli);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpCreationTimestamp;
            _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
            final boolean _tmpIsTmp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTmp);
            _tmpIsTmp = _tmp != 0;
            final String _tmpLoginMethod;
            if (_cursor.isNull(_cursorIndexOfLoginMethod)) {
              _tmpLoginMethod = null;
            } else {
              _tmpLoginMethod = _cursor.getString(_cursorIndexOfLoginMethod);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new AuthToken(_tmpAccessToken,_tmpRefreshToken,_tmpExpirationMilli,_tmpType,_tmpCreationTimestamp,_tmpIsTmp,_tmpLoginMethod,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<AuthToken>> getAllFreshAuthTokensLiveData(final long creationTimestamp) {
    // Inclusive bound: with creationTimestamp 1000, a row created at 1000 is returned and one at
    // 999 is not.
    final String _sql = "SELECT * FROM auth WHERE creation_timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once; the same bound statement is reused each time the LiveData re-queries, so the
    // threshold never changes for this LiveData.
    _statement.bindLong(_argIndex, creationTimestamp);
    // Watching "auth" makes the LiveData rerun the callable after changes to that table while it
    // is observed; false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"auth"}, false, new Callable<List<AuthToken>>() {
      @Override
      @NonNull
      public List<AuthToken> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfExpirationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_milli");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_timestamp");
          final int _cursorIndexOfIsTmp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfLoginMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "login_method");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AuthToken> _result = new ArrayList<AuthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AuthToken _item;
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final long _tmpExpirationMilli;
            _tmpExpirationMilli = _cursor.getLong(_cursorIndexOfExpirationMilli);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpCreationTimestamp;
            _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
            final boolean _tmpIsTmp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTmp);
            _tmpIsTmp = _tmp != 0;
            final String _tmpLoginMethod;
            if (_cursor.isNull(_cursorIndexOfLoginMethod)) {
              _tmpLoginMethod = null;
            } else {
              _tmpLoginMethod = _cursor.getString(_cursorIndexOfLoginMethod);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new AuthToken(_tmpAccessToken,_tmpRefreshToken,_tmpExpirationMilli,_tmpType,_tmpCreationTimestamp,_tmpIsTmp,_tmpLoginMethod,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay alive for later re-queries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized by the garbage collector,
        // after the LiveData no longer needs it.
        _statement.release();
      }
    });
  }
}
