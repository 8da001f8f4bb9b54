/*
 * Gives Room-backed access to the city table: a batch upsert of City rows and a Flow of every row
 * that re-queries when the table changes. Writes go through one insertion adapter built in the
 * constructor. That adapter binds each City's four fields to an INSERT OR REPLACE statement, and
 * insertAll wraps it in a transaction inside a suspending call. Reads wrap one acquired query in a
 * callable that maps cursor rows back to City objects. The query is given back to Room's pool only
 * when that callable is finalized.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.City;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  // Database that the insertion adapter and both callables compile and run their statements
  // against.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  public CityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room compiles this statement once and reuses it for every entity in a batch; a row that
    // conflicts with a stored one overwrites it instead of making the insert throw.
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `city` (`id`,`emirate_id`,`name_ar`,`name_en`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final City entity) {
        // Indexes are 1-based and follow the column order in the query text; for example, City(3,
        // 1, null, "X") binds 3, 1, NULL, "X".
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.emirateId);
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
    // The delete-all statement is built but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public final String createQuery() {
        final String _query = "DELETE FROM city";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<City> cities, final Continuation<? super Unit> $completion) {
    // Passing true tells Room the work is transactional, so it runs on Room's transaction
    // dispatcher; the callable also opens its own transaction, so the whole list commits together
    // or not at all.
    return CoroutinesRoom.execute(__db, true, new InsertCitiesCallable(cities),$completion);
  }

  @Override
  public Flow<List<City>> getAll() {
    final String _sql = "SELECT * FROM city";
    // The query has no parameters, so it reserves zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow observes the city table and re-runs the callable after each write to it, emitting a
    // fresh full list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"city"}, new GetAllCitiesCallable(_statement));
  }

  private class InsertCitiesCallable implements Callable {
    private final List cities;

    InsertCitiesCallable(final List cities) {
      this.cities = cities;
    }

    public Object call() {
      // If insert throws for any row, setTransactionSuccessful is skipped and endTransaction in
      // the finally block rolls the batch back, so a partly inserted list never persists.
      __db.beginTransaction();
      try {
        __insertionAdapterOfCity.insert(cities);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }
  }

  private class GetAllCitiesCallable implements Callable {
    private final RoomSQLiteQuery _statement;

    GetAllCitiesCallable(final RoomSQLiteQuery _statement) {
      this._statement = _statement;
    }

    public List<City> call() {
      // Runs once per emission of the flow; the finally block closes the cursor even if mapping a
      // row throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Column positions are looked up once per run; a missing or renamed column throws before
        // any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEmirateId = CursorUtil.getColumnIndexOrThrow(_cursor, "emirate_id");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
        // The list is presized to the row count, so an empty table yields an empty list, never
        // null.
        final List<City> _result = new ArrayList<City>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final City _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpEmirateId;
          _tmpEmirateId = _cursor.getLong(_cursorIndexOfEmirateId);
          final String _tmpNameAr;
          // This check comes before getString so that a NULL name comes back as null, matching how
          // bind writes a null name.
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
          _item = new City(_tmpId,_tmpEmirateId,_tmpNameAr,_tmpNameEn);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public final void finalize() {
      // Every re-run of the flow shares this acquired query, so it goes back to Room's pool only
      // when this callable is garbage collected.
      _statement.release();
    }
  }
}
