/*
 * Runs a lookup-by-id query and turns its first result row into a Transaction, or null when no row
 * matches. The DAO binds the id into a pooled statement once and gives this callable to the
 * invalidation tracker's LiveData, which calls call again whenever the transaction table changes,
 * so the same statement is executed on every run. Each run opens and closes its own cursor, while
 * the pooled statement is released only when this object is finalized.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.transaction.Transaction;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

class TransactionByIdCallable implements Callable<Transaction> {
  /**
   * Pooled query already bound with the id; it is kept for the object's whole life because every
   * re-run of call executes it again, and it is released only in finalize.
   */
  final RoomSQLiteQuery statement;

  /**
   * DAO whose database is queried and whose shared converter turns the stored completion timestamp
   * back into a Date.
   */
  final TransactionDao_Impl transactionDao;

  TransactionByIdCallable(final TransactionDao_Impl transactionDao,
      final RoomSQLiteQuery statement) {
    this.transactionDao = transactionDao;
    this.statement = statement;
  }

  @Override
  public Transaction call() {
    // Runs the bound statement against the DAO's database; the cursor opened here must be closed
    // on every path, which the finally block below does even when a column lookup or a conversion
    // throws.
    final Cursor _cursor = DBUtil.query(this.transactionDao.__db, this.statement, false);
    try {
      // All 28 column positions are resolved by name before any row is read, so the mapping does
      // not depend on the column order that SELECT * returns; each lookup throws if its column is
      // absent, turning a table without one of these columns into an error instead of a silent
      // wrong read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfApplicationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationNumber");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationType");
      final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAdPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adPayStatus");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfDariAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "dariAmount");
      final int _cursorIndexOfDmtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "dmtAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfTrxCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trxCompletionDate");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "errorText");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfAdPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPaymentId");
      final int _cursorIndexOfAdTrxId = CursorUtil.getColumnIndexOrThrow(_cursor, "adTrxId");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfUnified = CursorUtil.getColumnIndexOrThrow(_cursor, "unified");
      final int _cursorIndexOfSurchargeFixedFee = CursorUtil.getColumnIndexOrThrow(_cursor, "surchargeFixedFee");
      final int _cursorIndexOfVatOnSurchargeFixedFee = CursorUtil.getColumnIndexOrThrow(_cursor, "vatOnSurchargeFixedFee");
      final int _cursorIndexOfPaidForNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "paidForNameEn");
      final int _cursorIndexOfPaidForNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "paidForNameAr");
      // Assigned on both branches below, so the result is either a fully built Transaction or
      // null, never partly filled.
      final Transaction _result;
      // Only the first row is read and any further rows are ignored; with id 42 bound, a table
      // holding no row with id 42 gives an empty cursor, moveToFirst returns false, and null is
      // returned, which the LiveData then emits.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read as a primitive long with no null check, unlike the nullable columns that
        // follow.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
        // Nullable columns are checked with isNull before reading, so a SQL NULL becomes a Java
        // null instead of a default value such as 0; the same guard repeats for every
        // reference-typed field below.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final String _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
        }
        final String _tmpApplicationNumber;
        if (_cursor.isNull(_cursorIndexOfApplicationNumber)) {
          _tmpApplicationNumber = null;
        } else {
          _tmpApplicationNumber = _cursor.getString(_cursorIndexOfApplicationNumber);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpApplicationType;
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplicationType = null;
        } else {
          _tmpApplicationType = _cursor.getString(_cursorIndexOfApplicationType);
        }
        final String _tmpCorrelationId;
        if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
          _tmpCorrelationId = null;
        } else {
          _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpAdPayStatus;
        if (_cursor.isNull(_cursorIndexOfAdPayStatus)) {
          _tmpAdPayStatus = null;
        } else {
          _tmpAdPayStatus = _cursor.getString(_cursorIndexOfAdPayStatus);
        }
        final String _tmpPaymentMode;
        if (_cursor.isNull(_cursorIndexOfPaymentMode)) {
          _tmpPaymentMode = null;
        } else {
          _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        }
        // The three amounts are read straight into primitive doubles with no null check, matching
        // the constructor's double parameters.
        final double _tmpDariAmount;
        _tmpDariAmount = _cursor.getDouble(_cursorIndexOfDariAmount);
        final double _tmpDmtAmount;
        _tmpDmtAmount = _cursor.getDouble(_cursorIndexOfDmtAmount);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        // The completion date is stored as an integer timestamp and read into a boxed Long, so a
        // NULL column reaches the converter as null rather than as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTrxCompletionDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTrxCompletionDate);
        }
        final Date _tmpTrxCompletionDate;
        // The DAO's shared converter maps the timestamp back to a Date, the reverse of the
        // dateToTimestamp call used when binding inserts, so dates round-trip through one form.
        _tmpTrxCompletionDate = this.transactionDao.__dBTypeConvertor.fromTimestamp(_tmp);
        // noOfAttempts is stored and read as text rather than as a number, so callers receive the
        // string exactly as it was written.
        final String _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getString(_cursorIndexOfNoOfAttempts);
        }
        final String _tmpErrorText;
        if (_cursor.isNull(_cursorIndexOfErrorText)) {
          _tmpErrorText = null;
        } else {
          _tmpErrorText = _cursor.getString(_cursorIndexOfErrorText);
        }
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpAdPaymentId;
        if (_cursor.isNull(_cursorIndexOfAdPaymentId)) {
          _tmpAdPaymentId = null;
        } else {
          _tmpAdPaymentId = _cursor.getString(_cursorIndexOfAdPaymentId);
        }
        final String _tmpAdTrxId;
        if (_cursor.isNull(_cursorIndexOfAdTrxId)) {
          _tmpAdTrxId = null;
        } else {
          _tmpAdTrxId = _cursor.getString(_cursorIndexOfAdTrxId);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final String _tmpTransactionType;
        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
          _tmpTransactionType = null;
        } else {
          _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
        }
        final String _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getString(_cursorIndexOfEid);
        }
        final String _tmpUnified;
        if (_cursor.isNull(_cursorIndexOfUnified)) {
          _tmpUnified = null;
        } else {
          _tmpUnified = _cursor.getString(_cursorIndexOfUnified);
        }
        // Both surcharge fee values are text columns as well and arrive as strings, not parsed
        // amounts.
        final String _tmpSurchargeFixedFee;
        if (_cursor.isNull(_cursorIndexOfSurchargeFixedFee)) {
          _tmpSurchargeFixedFee = null;
        } else {
          _tmpSurchargeFixedFee = _cursor.getString(_cursorIndexOfSurchargeFixedFee);
        }
        final String _tmpVatOnSurchargeFixedFee;
        if (_cursor.isNull(_cursorIndexOfVatOnSurchargeFixedFee)) {
          _tmpVatOnSurchargeFixedFee = null;
        } else {
          _tmpVatOnSurchargeFixedFee = _cursor.getString(_cursorIndexOfVatOnSurchargeFixedFee);
        }
        final String _tmpPaidForNameEn;
        if (_cursor.isNull(_cursorIndexOfPaidForNameEn)) {
          _tmpPaidForNameEn = null;
        } else {
          _tmpPaidForNameEn = _cursor.getString(_cursorIndexOfPaidForNameEn);
        }
        final String _tmpPaidForNameAr;
        if (_cursor.isNull(_cursorIndexOfPaidForNameAr)) {
          _tmpPaidForNameAr = null;
        } else {
          _tmpPaidForNameAr = _cursor.getString(_cursorIndexOfPaidForNameAr);
        }
        // Arguments follow the constructor's parameter order, which also matches the column order
        // of the insert statement in the DAO; reordering either side without the other would put
        // values into the wrong fields.
        _result = new Transaction(_tmpId,_tmpUserId,_tmpApplicationId,_tmpApplicationNumber,_tmpPaymentType,_tmpApplicationType,_tmpCorrelationId,_tmpStatus,_tmpAdPayStatus,_tmpPaymentMode,_tmpDariAmount,_tmpDmtAmount,_tmpTotalAmount,_tmpTrxCompletionDate,_tmpNoOfAttempts,_tmpErrorText,_tmpErrorCode,_tmpAdPaymentId,_tmpAdTrxId,_tmpTransactionId,_tmpCompanyId,_tmpTransactionType,_tmpEid,_tmpUnified,_tmpSurchargeFixedFee,_tmpVatOnSurchargeFixedFee,_tmpPaidForNameEn,_tmpPaidForNameAr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing here frees the cursor after each run, including runs that throw while mapping; the
      // statement is not released here because the next table change runs it again.
      _cursor.close();
    }
  }

  /**
   * Returns the pooled query to RoomSQLiteQuery's shared pool only when this callable is garbage
   * collected; finalize runs at most once per object, so the statement is released once and only
   * after no reference to the callable remains.
   */
  @Override
  protected void finalize() {
    this.statement.release();
  }
}
