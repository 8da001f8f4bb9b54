/*
 * Serves pages of transactions to the paging library from a query that joins transaction with
 * page_key. LimitOffsetPagingSource runs the bound query with a limit and an offset for each load,
 * hands the resulting cursor to convertRows, and is invalidated when a watched table changes.
 * convertRows maps each row to a Transaction with the same column-to-field rules as the lookup by
 * id, and it uses the DAO's shared converter to restore completion dates. The DAO supplies the
 * query, the database and the table names.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.transaction.Transaction;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the DAO only to reach its date converter; the bound query, the database and the watched
 * tables all go to the parent class.
 */
@SuppressWarnings(value = "unchecked")
class TransactionPagingSource extends LimitOffsetPagingSource<Transaction> {
  /**
   * Source of the shared converter used to turn stored timestamps back into Dates.
   */
  final TransactionDao_Impl transactionDao;

  /**
   * tables lists every table whose changes invalidate this source; the DAO passes transaction and
   * page_key, so a write to either one triggers a reload.
   */
  TransactionPagingSource(final TransactionDao_Impl transactionDao, final RoomSQLiteQuery query,
      final RoomDatabase database, final String... tables) {
    super(query, database, tables);
    this.transactionDao = transactionDao;
  }

  /**
   * Called with a cursor over one page of the joined query; the cursor is not closed here, and
   * rows are returned in cursor order so the ordering by pageKey and item_order carries through to
   * the page.
   */
  @Override
  protected List<Transaction> convertRows(final Cursor cursor) {
    // Column positions are resolved by name on each call; because the query selects only
    // `transaction`.*, names such as id refer to the transaction table and never to page_key, and
    // a missing column throws instead of reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
    final int _cursorIndexOfApplicationNumber = CursorUtil.getColumnIndexOrThrow(cursor, "applicationNumber");
    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(cursor, "paymentType");
    final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "applicationType");
    final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(cursor, "correlationId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfAdPayStatus = CursorUtil.getColumnIndexOrThrow(cursor, "adPayStatus");
    final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMode");
    final int _cursorIndexOfDariAmount = CursorUtil.getColumnIndexOrThrow(cursor, "dariAmount");
    final int _cursorIndexOfDmtAmount = CursorUtil.getColumnIndexOrThrow(cursor, "dmtAmount");
    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
    final int _cursorIndexOfTrxCompletionDate = CursorUtil.getColumnIndexOrThrow(cursor, "trxCompletionDate");
    final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(cursor, "noOfAttempts");
    final int _cursorIndexOfErrorText = CursorUtil.getColumnIndexOrThrow(cursor, "errorText");
    final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
    final int _cursorIndexOfAdPaymentId = CursorUtil.getColumnIndexOrThrow(cursor, "adPaymentId");
    final int _cursorIndexOfAdTrxId = CursorUtil.getColumnIndexOrThrow(cursor, "adTrxId");
    final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(cursor, "transactionId");
    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
    final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(cursor, "eid");
    final int _cursorIndexOfUnified = CursorUtil.getColumnIndexOrThrow(cursor, "unified");
    final int _cursorIndexOfSurchargeFixedFee = CursorUtil.getColumnIndexOrThrow(cursor, "surchargeFixedFee");
    final int _cursorIndexOfVatOnSurchargeFixedFee = CursorUtil.getColumnIndexOrThrow(cursor, "vatOnSurchargeFixedFee");
    final int _cursorIndexOfPaidForNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "paidForNameEn");
    final int _cursorIndexOfPaidForNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "paidForNameAr");
    // The list is presized to the cursor's row count, so a page of 20 rows fills without growing,
    // and an empty cursor yields an empty list rather than null.
    final List<ae.mitevel.dari.core.local.entity.transaction.Transaction> _result = new ArrayList<ae.mitevel.dari.core.local.entity.transaction.Transaction>(cursor.getCount());
    // moveToNext advances from the cursor's current position, so each remaining row becomes
    // exactly one Transaction, in cursor order.
    while (cursor.moveToNext()) {
      final ae.mitevel.dari.core.local.entity.transaction.Transaction _item;
      final long _tmpId;
      // The id is read as a primitive long with no null check, unlike the nullable columns that
      // follow.
      _tmpId = cursor.getLong(_cursorIndexOfId);
      final Long _tmpUserId;
      // Nullable columns are checked with isNull before reading, so a SQL NULL becomes a Java null
      // instead of a default such as 0; the same guard repeats for every reference-typed field
      // below.
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
      }
      final String _tmpApplicationId;
      if (cursor.isNull(_cursorIndexOfApplicationId)) {
        _tmpApplicationId = null;
      } else {
        _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
      }
      final String _tmpApplicationNumber;
      if (cursor.isNull(_cursorIndexOfApplicationNumber)) {
        _tmpApplicationNumber = null;
      } else {
        _tmpApplicationNumber = cursor.getString(_cursorIndexOfApplicationNumber);
      }
      final String _tmpPaymentType;
      if (cursor.isNull(_cursorIndexOfPaymentType)) {
        _tmpPaymentType = null;
      } else {
        _tmpPaymentType = cursor.getString(_cursorIndexOfPaymentType);
      }
      final String _tmpApplicationType;
      if (cursor.isNull(_cursorIndexOfApplicationType)) {
        _tmpApplicationType = null;
      } else {
        _tmpApplicationType = cursor.getString(_cursorIndexOfApplicationType);
      }
      final String _tmpCorrelationId;
      if (cursor.isNull(_cursorIndexOfCorrelationId)) {
        _tmpCorrelationId = null;
      } else {
        _tmpCorrelationId = cursor.getString(_cursorIndexOfCorrelationId);
      }
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      final String _tmpAdPayStatus;
      if (cursor.isNull(_cursorIndexOfAdPayStatus)) {
        _tmpAdPayStatus = null;
      } else {
        _tmpAdPayStatus = cursor.getString(_cursorIndexOfAdPayStatus);
      }
      final String _tmpPaymentMode;
      if (cursor.isNull(_cursorIndexOfPaymentMode)) {
        _tmpPaymentMode = null;
      } else {
        _tmpPaymentMode = cursor.getString(_cursorIndexOfPaymentMode);
      }
      // The three amounts are read straight into primitive doubles with no null check, matching
      // the constructor's double parameters.
      final double _tmpDariAmount;
      _tmpDariAmount = cursor.getDouble(_cursorIndexOfDariAmount);
      final double _tmpDmtAmount;
      _tmpDmtAmount = cursor.getDouble(_cursorIndexOfDmtAmount);
      final double _tmpTotalAmount;
      _tmpTotalAmount = cursor.getDouble(_cursorIndexOfTotalAmount);
      // The completion date is stored as an integer timestamp and read into a boxed Long, so a
      // NULL column reaches the converter as null rather than as 0.
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfTrxCompletionDate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfTrxCompletionDate);
      }
      final Date _tmpTrxCompletionDate;
      // The DAO's shared converter maps the timestamp back to a Date, the reverse of the
      // dateToTimestamp call the insertion adapter uses, so dates written and read here agree.
      _tmpTrxCompletionDate = this.transactionDao.__dBTypeConvertor.fromTimestamp(_tmp);
      // noOfAttempts is stored and read as text rather than as a number, so callers receive the
      // string exactly as it was written.
      final String _tmpNoOfAttempts;
      if (cursor.isNull(_cursorIndexOfNoOfAttempts)) {
        _tmpNoOfAttempts = null;
      } else {
        _tmpNoOfAttempts = cursor.getString(_cursorIndexOfNoOfAttempts);
      }
      final String _tmpErrorText;
      if (cursor.isNull(_cursorIndexOfErrorText)) {
        _tmpErrorText = null;
      } else {
        _tmpErrorText = cursor.getString(_cursorIndexOfErrorText);
      }
      final String _tmpErrorCode;
      if (cursor.isNull(_cursorIndexOfErrorCode)) {
        _tmpErrorCode = null;
      } else {
        _tmpErrorCode = cursor.getString(_cursorIndexOfErrorCode);
      }
      final String _tmpAdPaymentId;
      if (cursor.isNull(_cursorIndexOfAdPaymentId)) {
        _tmpAdPaymentId = null;
      } else {
        _tmpAdPaymentId = cursor.getString(_cursorIndexOfAdPaymentId);
      }
      final String _tmpAdTrxId;
      if (cursor.isNull(_cursorIndexOfAdTrxId)) {
        _tmpAdTrxId = null;
      } else {
        _tmpAdTrxId = cursor.getString(_cursorIndexOfAdTrxId);
      }
      final String _tmpTransactionId;
      if (cursor.isNull(_cursorIndexOfTransactionId)) {
        _tmpTransactionId = null;
      } else {
        _tmpTransactionId = cursor.getString(_cursorIndexOfTransactionId);
      }
      final String _tmpCompanyId;
      if (cursor.isNull(_cursorIndexOfCompanyId)) {
        _tmpCompanyId = null;
      } else {
        _tmpCompanyId = cursor.getString(_cursorIndexOfCompanyId);
      }
      final String _tmpTransactionType;
      if (cursor.isNull(_cursorIndexOfTransactionType)) {
        _tmpTransactionType = null;
      } else {
        _tmpTransactionType = cursor.getString(_cursorIndexOfTransactionType);
      }
      final String _tmpEid;
      if (cursor.isNull(_cursorIndexOfEid)) {
        _tmpEid = null;
      } else {
        _tmpEid = cursor.getString(_cursorIndexOfEid);
      }
      final String _tmpUnified;
      if (cursor.isNull(_cursorIndexOfUnified)) {
        _tmpUnified = null;
      } else {
        _tmpUnified = cursor.getString(_cursorIndexOfUnified);
      }
      // Both surcharge fee values are text columns as well and arrive as strings, not parsed
      // amounts.
      final String _tmpSurchargeFixedFee;
      if (cursor.isNull(_cursorIndexOfSurchargeFixedFee)) {
        _tmpSurchargeFixedFee = null;
      } else {
        _tmpSurchargeFixedFee = cursor.getString(_cursorIndexOfSurchargeFixedFee);
      }
      final String _tmpVatOnSurchargeFixedFee;
      if (cursor.isNull(_cursorIndexOfVatOnSurchargeFixedFee)) {
        _tmpVatOnSurchargeFixedFee = null;
      } else {
        _tmpVatOnSurchargeFixedFee = cursor.getString(_cursorIndexOfVatOnSurchargeFixedFee);
      }
      final String _tmpPaidForNameEn;
      if (cursor.isNull(_cursorIndexOfPaidForNameEn)) {
        _tmpPaidForNameEn = null;
      } else {
        _tmpPaidForNameEn = cursor.getString(_cursorIndexOfPaidForNameEn);
      }
      final String _tmpPaidForNameAr;
      if (cursor.isNull(_cursorIndexOfPaidForNameAr)) {
        _tmpPaidForNameAr = null;
      } else {
        _tmpPaidForNameAr = cursor.getString(_cursorIndexOfPaidForNameAr);
      }
      // Arguments follow the constructor's parameter order, which matches the column order of the
      // DAO's insert statement; changing one without the other would put values into the wrong
      // fields.
      _item = new ae.mitevel.dari.core.local.entity.transaction.Transaction(_tmpId,_tmpUserId,_tmpApplicationId,_tmpApplicationNumber,_tmpPaymentType,_tmpApplicationType,_tmpCorrelationId,_tmpStatus,_tmpAdPayStatus,_tmpPaymentMode,_tmpDariAmount,_tmpDmtAmount,_tmpTotalAmount,_tmpTrxCompletionDate,_tmpNoOfAttempts,_tmpErrorText,_tmpErrorCode,_tmpAdPaymentId,_tmpAdTrxId,_tmpTransactionId,_tmpCompanyId,_tmpTransactionType,_tmpEid,_tmpUnified,_tmpSurchargeFixedFee,_tmpVatOnSurchargeFixedFee,_tmpPaidForNameEn,_tmpPaidForNameAr);
      // Items are appended in the order the cursor yields them, which preserves the query's page
      // ordering.
      _result.add(_item);
    }
    // The returned list holds one Transaction for each row read and becomes the data of the loaded
    // page.
    return _result;
  }
}
