/*
 * Backs the country DAO with Room: a transactional bulk upsert of Country rows, a delete of the
 * whole country table, and a Flow that re-reads every row whenever that table changes. The two
 * writes suspend through CoroutinesRoom.execute and each runs inside a single transaction. The
 * read runs outside a transaction and maps each row by column name. The insertion adapter and the
 * shared delete statement are created once in the constructor and reused on each call.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Country;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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

public final class CountryDao_Impl implements CountryDao {
  public final RoomDatabase __db;

  /**
   * Built once and used by insertAll, which rebinds positions 1 to 4 for each Country in the list.
   */
  public final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Country entity) {
        // The id is bound as a long, and each nullable string is bound as SQL NULL when absent.
        statement.bindLong(1, entity.id);
        if (entity.nameAr == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.nameAr);
        }
        if (entity.nameEn == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.nameEn);
        }
        if (entity.countryConst == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.countryConst);
        }
      }

      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into a replacement of the stored row, so loading the
        // same list twice does not abort the transaction.
        return "INSERT OR REPLACE INTO `country` (`id`,`countryNameEn`,`countryNameAr`,`countryConst`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every country row is removed.
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Country> countries, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All countries are written in one transaction; a failure on any entity skips
        // setTransactionSuccessful, and endTransaction then rolls back the whole batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCountry.insert(countries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired from its pool before the transaction and released in the outer
        // finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Country>> getAll() {
    final String _sql = "SELECT * FROM country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the country table means each committed insertAll or deleteAll makes the query run
    // again and emit a new list; the false flag keeps the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"country"}, new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Positions are resolved once per query run; the cursor columns are countryNameEn and
          // countryNameAr, whose names differ from the entity's field names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameEn");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameAr");
          final int _cursorIndexOfConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "countryConst");
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Country _item;
            final long _tmpId;
            // The id is read as a long, matching bindLong on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameEn;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpNameEn = null;
            } else {
              _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpNameAr;
            if (_cursor.isNull(_cursorIndexOfNameAr)) {
              _tmpNameAr = null;
            } else {
              _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            }
            final String _tmpConstant;
            if (_cursor.isNull(_cursorIndexOfConstant)) {
              _tmpConstant = null;
            } else {
              _tmpConstant = _cursor.getString(_cursorIndexOfConstant);
            }
            // SQL NULL in any text column maps to null, and an empty table gives an empty list.
            _item = new Country(_tmpId,_tmpNameEn,_tmpNameAr,_tmpConstant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is kept for every re-run of call and handed back to Room only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
