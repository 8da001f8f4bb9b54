/*
 * Gives Room-backed access to the community table: upserting a batch of Community rows, wiping the
 * whole table, and observing every row as a Flow. The constructor builds an INSERT OR REPLACE
 * adapter and a shared DELETE FROM community statement. The two suspending writes hand private
 * callables to CoroutinesRoom.execute, and each runs inside its own transaction. The Flow re-runs
 * one acquired query whenever the community table changes and maps each cursor row back to a
 * Community, reading NULL names as null. The two writes are separate transactions, so a delete
 * followed by an insert can let observers see an empty list in between.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Community;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityDao_Impl implements CommunityDao {
  // Database that every adapter, statement and callable here runs against.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Community> __insertionAdapterOfCommunity;

  // Compiled once and handed out through acquire/release in the delete callable, so each acquire
  // must be matched by a release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCommunities;

  public CommunityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the four Community fields in the column order of the query; a row that conflicts with
    // a stored one replaces it instead of failing the insert.
    this.__insertionAdapterOfCommunity = new EntityInsertionAdapter<Community>(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `community` (`id`,`district_id`,`name_ar`,`name_en`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Community entity) {
        // For example, Community(7, 2, null, "A") binds 7, 2, NULL, "A".
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.districtId);
        if (entity.nameAr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.nameAr);
        }
        if (entity.nameEn == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.nameEn);
        }
      }
    };
    // The deletion adapter is built but not kept.
    new EntityDeletionOrUpdateAdapter<Community>(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        return "DELETE FROM `community` WHERE `id` = ?";
      }

      @Override
      public final void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Community entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__preparedStmtOfDeleteAllCommunities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        final String _query = "DELETE FROM community";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAllCommunities(final Continuation<? super Unit> $completion) {
    // Passing true marks the work as transactional, so Room runs the callable on its transaction
    // dispatcher rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new DeleteAllCommunitiesCallable(), $completion);
  }

  @Override
  public Object insertCommunities(final List<Community> communities,
      final Continuation<? super Unit> $completion) {
    // The whole list commits in one transaction; an empty list writes nothing but still opens and
    // commits a transaction.
    return CoroutinesRoom.execute(__db, true, new InsertCommunitiesCallable(communities), $completion);
  }

  @Override
  public Flow<List<Community>> getAllCommunitiesFlow() {
    final String _sql = "SELECT * FROM community";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow subscribes to invalidations of the community table, so each insert or delete-all
    // triggers a fresh full read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"community"}, new GetAllCommunitiesCallable(_statement));
  }

  private class InsertCommunitiesCallable implements Callable {
    private final List communities;

    InsertCommunitiesCallable(final List communities) {
      this.communities = communities;
    }

    public Object call() {
      // A failure on any row skips setTransactionSuccessful, so endTransaction rolls back every
      // row of the batch.
      __db.beginTransaction();
      try {
        __insertionAdapterOfCommunity.insert(communities);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }
  }

  private class DeleteAllCommunitiesCallable implements Callable {
    DeleteAllCommunitiesCallable() {
    }

    public Object call() {
      // The statement is taken before the transaction and released in the outer finally, so it
      // returns to the shared holder even if the delete or the commit throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCommunities.acquire();
      try {
        __db.beginTransaction();
        try {
          // Removes every row; on an empty table it affects zero rows and still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteAllCommunities.release(_stmt);
      }
    }
  }

  private class GetAllCommunitiesCallable implements Callable {
    private final RoomSQLiteQuery _statement;

    GetAllCommunitiesCallable(final RoomSQLiteQuery _statement) {
      this._statement = _statement;
    }

    public List<Community> call() {
      // The cursor is closed in the finally block, so a failure while mapping does not leak it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Column positions are resolved once per run; a missing column throws before any row is
        // mapped.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
        // Capacity is set to the row count; an empty table gives an empty list.
        final List<Community> _result = new ArrayList<Community>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Community _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpDistrictId;
          _tmpDistrictId = _cursor.getLong(_cursorIndexOfDistrictId);
          final String _tmpNameAr;
          // NULL names stay null rather than becoming empty strings, mirroring the nulls that bind
          // writes.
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
          _item = new Community(_tmpId,_tmpDistrictId,_tmpNameAr,_tmpNameEn);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public final void finalize() {
      // Every re-run of the flow reuses this query, so it goes back to Room's pool only when this
      // callable is garbage collected.
      _statement.release();
    }
  }
}
