/*
 * Maps the rows of the filtered query built by MortgageBankDao_Impl.getBankBasedOnType into
 * MortgageBank objects. The bank type is bound into that query once, when the DAO creates it. The
 * callable then goes to a Room flow that calls it again whenever mortgage_bank changes, so every
 * emission applies that same filter. Each call opens and closes its own cursor. A private switch
 * turns the stored bankType text back into the enum, matching the DAO's enum-to-string converter.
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

class GetMortgageBanksByTypeCallable implements Callable<List<MortgageBank>> {
  private final MortgageBankDao_Impl dao;

  private final RoomSQLiteQuery query;

  public GetMortgageBanksByTypeCallable(final MortgageBankDao_Impl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<MortgageBank> call() throws Exception {
    // The query already carries its bound bankType argument. Passing false asks DBUtil not to copy
    // the cursor into memory before returning it.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false);
    try {
      // All six columns are looked up once, by name. One missing from the result makes
      // getColumnIndexOrThrow throw, and no list is returned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBankType = CursorUtil.getColumnIndexOrThrow(_cursor, "bankType");
      // If no bank has the requested type, the loop never runs and the list comes back empty.
      final List<MortgageBank> _result = new ArrayList<MortgageBank>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MortgageBank _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNameAr;
        // Optional text columns turn SQL NULL into a Java null. The id comes straight from
        // getLong.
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
        // Since the WHERE clause matched this text against the bound enum name, it is normally
        // "NHL" or "MORTGAGE". Any other value still makes the converter throw.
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
   * Parses the stored text back into BankType. For example "NHL" gives BankType.NHL, and unknown
   * text throws IllegalArgumentException.
   */
  private BankType __BankType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NHL": return BankType.NHL;
      case "MORTGAGE": return BankType.MORTGAGE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
