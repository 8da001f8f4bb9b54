/*
 * Holds valuator rows and serves them as Flows: either all of them, or only those whose
 * company_trade_license_number equals a given string. Writes follow the same shape as the other
 * lookup tables. insertAll upserts a list and deleteAll empties the table, each in one transaction
 * on the transaction executor. Both readers share the same row mapping into Valuator and re-run
 * after any committed write to valuator. The filtered Flow therefore also re-runs its query when
 * rows of other companies change.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Valuator;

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
 * Room DAO for the valuator lookup table; valuators are looked up by their company's trade licence number.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValuatorDao_Impl implements ValuatorDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Valuator> __insertionAdapterOfValuator;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ValuatorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValuator = new EntityInsertionAdapter<Valuator>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The last column links a valuator to a company by licence number text, not by the
        // company's id.
        return "INSERT OR REPLACE INTO `valuator` (`id`,`name_ar`,`name_en`,`company_trade_license_number`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Valuator entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNameAr());
        statement.bindString(3, entity.getNameEn());
        // company_trade_license_number is bound as text at index 4. The table declares it NOT
        // NULL.
        statement.bindString(4, entity.getCompanyTradeLicenseNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM valuator";
      }
    };
  }

  @Override
  public Object insertAll(final List<Valuator> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replacing on id lets a refreshed list move a valuator to another company by writing
          // its new licence number.
          __insertionAdapterOfValuator.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Valuator>> getByCompanyTradeLicenseNumber(final String valuationCompanyId) {
    // Despite the parameter name, the value is compared with the licence number column, not with
    // an id.
    final String _sql = "SELECT * FROM valuator WHERE company_trade_license_number = ?";
    // One argument slot is set aside for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    // Null is bound as SQL NULL. Because `column = NULL` is never true in SQL, a null argument
    // yields an empty list, not every valuator. For example, getByCompanyTradeLicenseNumber(null)
    // emits [] even when the table has 10 rows.
    if (valuationCompanyId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, valuationCompanyId);
    }
    final Callable<List<Valuator>> _callable = new Callable<List<Valuator>>() {
      @Override
      public List<Valuator> call() throws Exception {
        // The same bound query object is reused on each re-run, so the argument stays fixed for
        // the life of this Flow.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfCompanyTradeLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "company_trade_license_number");
          final List<Valuator> _result = new ArrayList<Valuator>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Valuator _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            final String _tmpCompanyTradeLicenseNumber;
            _tmpCompanyTradeLicenseNumber = _cursor.getString(_cursorIndexOfCompanyTradeLicenseNumber);
            _item = new Valuator(_tmpId,_tmpNameAr,_tmpNameEn,_tmpCompanyTradeLicenseNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    };
    // The table is watched as a whole. A write that touches only another company's valuators still
    // re-runs this filtered query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"valuator"}, _callable);
  }

  @Override
  public Flow<List<Valuator>> getAll() {
    final String _sql = "SELECT * FROM valuator";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<Valuator>> _callable = new Callable<List<Valuator>>() {
      @Override
      public List<Valuator> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfCompanyTradeLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "company_trade_license_number");
          final List<Valuator> _result = new ArrayList<Valuator>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Valuator _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            final String _tmpCompanyTradeLicenseNumber;
            _tmpCompanyTradeLicenseNumber = _cursor.getString(_cursorIndexOfCompanyTradeLicenseNumber);
            _item = new Valuator(_tmpId,_tmpNameAr,_tmpNameEn,_tmpCompanyTradeLicenseNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    };
    // Same mapping as the filtered reader, with no argument and no WHERE clause.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"valuator"}, _callable);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and always released in the outer finally, whether the
        // delete commits or rolls back.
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
}
