/*
 * Reads every row returned by the query that MortgageBankDao_Impl.getAll prepares and maps each
 * one into a MortgageBank. The DAO wraps this callable in a Room flow, so call runs again whenever
 * mortgage_bank changes, and every run reuses the same pooled query. Each run opens its own cursor
 * and closes it before returning. A private switch turns the bankType text back into the enum and
 * mirrors MortgageBankDao_Impl.__BankType_enumToString.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.BankType;
import ae.mitevel.dari.core.local.entity.lookup.MortgageBank;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GetAllMortgageBanksCallable implements Callable<List<MortgageBank>> {
  private final MortgageBankDao_Impl dao;

  private final RoomSQLiteQuery query;

  public GetAllMortgageBanksCallable(final MortgageBankDao_Impl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<MortgageBank> call() throws Exception {
    // Passing false asks DBUtil to return the cursor as is, without first copying it into memory.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false);
    try {
      // Columns are found by name once, before the loop. If any of the six is missing,
      // getColumnIndexOrThrow throws and no list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBankType = CursorUtil.getColumnIndexOrThrow(_cursor, "bankType");
      // The row count sizes the list up front. An empty table gives an empty list, not null.
      final List<MortgageBank> _result = new ArrayList<MortgageBank>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MortgageBank _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNameAr;
        // For each text column, SQL NULL becomes a Java null. The id is read with getLong and has
        // no null check.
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
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final BankType _tmpBankType;
        final String _tmp;
        // bankType is read without a null check. Its text must be exactly "NHL" or "MORTGAGE", or
        // the converter throws and the whole read fails.
        _tmp = _cursor.getString(_cursorIndexOfBankType);
        _tmpBankType = __BankType_stringToEnum(_tmp);
        _item = new MortgageBank(_tmpId,_tmpNameAr,_tmpNameEn,_tmpPhone,_tmpEmail,_tmpBankType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Hands the query back to the pool once this callable is garbage collected.
  @Override
  public void finalize() {
    query.release();
  }

  /**
   * Reverses MortgageBankDao_Impl.__BankType_enumToString. For example "MORTGAGE" becomes
   * BankType.MORTGAGE, while "mortgage" or any other text throws IllegalArgumentException.
   */
  private BankType __BankType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NHL": return BankType.NHL;
      case "MORTGAGE": return BankType.MORTGAGE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
