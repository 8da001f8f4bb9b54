/*
 * Reads and writes page_key rows, each tying an item_id to a page number and an order within a
 * class_hash and source. Writes go through the insertion adapter or one of three shared delete
 * statements, each handed to CoroutinesRoom.execute and run inside its own transaction. getPageKey
 * is a one-shot read that returns a single matching row or null. Every filter combines class_hash
 * with either item_id or source.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.PageKey;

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
 * Room DAO for page_key: the page each paged item came from, per list (class hash) and source.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageKeyDao_Impl implements PageKeyDao {
  public final RoomDatabase __db;

  // Reused for every insertKeys batch; see the id handling in its query.
  public final EntityInsertionAdapter<PageKey> __insertionAdapterOfPageKey;

  // Removes all keys of one class_hash and source.
  public final SharedSQLiteStatement __preparedStmtOfDeleteKeysByClassHash;

  public final SharedSQLiteStatement __preparedStmtOfDeleteKeysByItemId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PageKeyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageKey = new EntityInsertionAdapter<PageKey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the id when it is the
        // table's integer primary key. Any other id, such as 7, is written as-is and, with OR
        // REPLACE, overwrites the row already holding it.
        return "INSERT OR REPLACE INTO `page_key` (`item_id`,`class_hash`,`pageKey`,`item_order`,`source`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PageKey entity) {
        // itemId has no null branch, while source is bound as NULL when absent.
        statement.bindString(1, entity.getItemId());
        statement.bindLong(2, entity.getClassHash());
        statement.bindLong(3, entity.getPageKey());
        statement.bindLong(4, entity.getItemOrder());
        if (entity.getSource() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSource());
        }
        // Bound as a plain long; the query's nullif decides whether it is kept.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteKeysByClassHash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With source = ?, a null key binds NULL and matches no rows, because = NULL is never true
        // in SQL; keys stored with a NULL source are not removed this way.
        return "DELETE FROM page_key WHERE class_hash = ? AND source = ?";
      }
    };
    this.__preparedStmtOfDeleteKeysByItemId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes one item's key within a single class_hash.
        return "DELETE FROM page_key WHERE class_hash = ? AND item_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM page_key";
      }
    };
  }

  @Override
  public Object getPageKey(final String itemId, final int classHash, final String key, final Continuation<? super PageKey> $completion) {
    // Exact match on all three columns; a null itemId or key matches nothing, so getPageKey then
    // returns null.
    final String _sql = "SELECT * FROM page_key WHERE item_id = ? AND class_hash = ? AND source = ?";
    // Three bind slots, filled in the order the placeholders appear.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    if (itemId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, itemId);
    }
    _stmt.bindLong(2, classHash);
    if (key == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, key);
    }
    final Callable<PageKey> _callable = new Callable<PageKey>() {
      @Override
      public PageKey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfClassHash = CursorUtil.getColumnIndexOrThrow(_cursor, "class_hash");
          final int _cursorIndexOfPageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pageKey");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PageKey _result;
          // Only the first row is read: if several rows match, the rest are ignored, and an empty
          // cursor yields null.
          if (_cursor.moveToFirst()) {
            final PageKey _item;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final int _tmpClassHash;
            _tmpClassHash = _cursor.getInt(_cursorIndexOfClassHash);
            final int _tmpPageKey;
            _tmpPageKey = _cursor.getInt(_cursorIndexOfPageKey);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpSource;
            // source is the only column read with an isNull check, matching the nullable bind in
            // the insert.
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new PageKey(_tmpItemId,_tmpClassHash,_tmpPageKey,_tmpItemOrder,_tmpSource,_tmpId);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the pooled statement is released right after reading,
          // unlike the LiveData query in NotificationDao_Impl, which waits for finalize.
          _stmt.release();
        }
      }
    };
    // The false flag means Room does not wrap this read in a transaction.
    return CoroutinesRoom.execute(__db, false, _callable, $completion);
  }

  @Override
  public Object insertKeys(final ArrayList<PageKey> keys, final Continuation<? super Unit> $completion) {
    // The whole batch runs in one transaction, so a failure part-way leaves no new keys; an empty
    // list commits nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPageKey.insert(keys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteKeysByClassHash(final int classHash, final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts and is released in the outer
        // finally, after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeysByClassHash.acquire();
        _stmt.bindLong(1, classHash);
        if (key == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, key);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteKeysByClassHash.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many rows were deleted: 0 when the item had no key under that class_hash, and 1 or
  // more otherwise.
  @Override
  public Object deleteKeysByItemId(final int classHash, final String itemId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeysByItemId.acquire();
        _stmt.bindLong(1, classHash);
        if (itemId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, itemId);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count, boxed to Integer for the
            // Callable.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteKeysByItemId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // With no WHERE clause, this empties page_key for every class_hash and source at once.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
