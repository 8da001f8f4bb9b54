/*
 * Holds valuation companies, each with an id, Arabic and English names and a trade licence number,
 * and exposes them as a Flow. insertAll upserts a list and deleteAll clears the table, each inside
 * its own transaction run by CoroutinesRoom.execute. getAll emits the whole table on collection
 * and again after every committed write to valuation_company. The trade licence number stored here
 * is the value ValuatorDao_Impl matches when it lists a company's valuators.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany;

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
 * Room DAO for the valuation_company lookup table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValuationCompanyDao_Impl implements ValuationCompanyDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ValuationCompany> __insertionAdapterOfValuationCompany;

  // Shared compiled form of DELETE FROM valuation_company. It is used only by deleteAll, which
  // acquires it per call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ValuationCompanyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValuationCompany = new EntityInsertionAdapter<ValuationCompany>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // trade_license_number is the fourth column. Valuator rows carry the same kind of value in
        // company_trade_license_number.
        return "INSERT OR REPLACE INTO `valuation_company` (`id`,`name_ar`,`name_en`,`trade_license_number`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ValuationCompany entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNameAr());
        statement.bindString(3, entity.getNameEn());
        // Index 4 follows the fourth column in the INSERT list. All four values are bound, with no
        // NULL branch.
        statement.bindString(4, entity.getTradeLicenseNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM valuation_company";
      }
    };
  }

  @Override
  public Object insertAll(final List<ValuationCompany> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replacing on id means re-inserting a company with a new licence number overwrites the
          // old one. The previous value is not kept anywhere.
          __insertionAdapterOfValuationCompany.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ValuationCompany>> getAll() {
    final String _sql = "SELECT * FROM valuation_company";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<ValuationCompany>> _callable = new Callable<List<ValuationCompany>>() {
      @Override
      public List<ValuationCompany> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          // The fourth index is found the same way as the other three, so the row mapping fails
          // loudly if trade_license_number is absent from the result.
          final int _cursorIndexOfTradeLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_license_number");
          final List<ValuationCompany> _result = new ArrayList<ValuationCompany>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and ends the loop
          // when it returns false.
          while (_cursor.moveToNext()) {
            final ValuationCompany _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            final String _tmpTradeLicenseNumber;
            _tmpTradeLicenseNumber = _cursor.getString(_cursorIndexOfTradeLicenseNumber);
            _item = new ValuationCompany(_tmpId,_tmpNameAr,_tmpNameEn,_tmpTradeLicenseNumber);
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
    // The only watched table is valuation_company, so writes to valuator do not make this Flow
    // re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"valuation_company"}, _callable);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so a failed delete
        // still hands the statement back.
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
