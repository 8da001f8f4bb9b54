/*
 * Room-backed storage for dispute cases, covering a bulk upsert, clearing the table, and a paged
 * read of cases linked through page_key rows. Both writes run through CoroutinesRoom.execute
 * inside a database transaction and finish by resuming the caller's continuation. The read returns
 * a LimitOffsetPagingSource that loads pages with the join query. The one DBTypeConvertor maps
 * submitDate to a nullable Long timestamp when writing and back to a Date when reading.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.drc.DisputeCase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DisputeCaseDao_Impl implements DisputeCaseDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DisputeCase> __insertionAdapterOfDisputeCase;

  /**
   * The same converter instance is used in bind and in convertRows, so any change to the timestamp
   * mapping must stay symmetric on both sides.
   */
  public final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DisputeCaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter compiles the statement from createQuery and fills it through bind, so
    // the column order in the SQL must match bind indexes 1 to 4.
    this.__insertionAdapterOfDisputeCase = new EntityInsertionAdapter<DisputeCase>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or key column overwrites the stored
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `dispute_case` (`caseNumber`,`submitDate`,`initiatorEn`,`initiatorAr`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DisputeCase entity) {
        // caseNumber is a primitive long, so it is always bound and never NULL.
        statement.bindLong(1, entity.caseNumber);
        final Long _tmp = __dBTypeConvertor.dateToTimestamp(entity.submitDate);
        // A null result from the converter, for example when there is no submit date, is stored as
        // SQL NULL rather than a number.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.initiatorEn == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.initiatorEn);
        }
        if (entity.initiatorAr == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.initiatorAr);
        }
      }
    };
    // This shared statement is acquired and released on each deleteAll call, so repeated calls
    // reuse one compiled DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dispute_case";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<DisputeCase> items, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in under one transaction: a throw skips setTransactionSuccessful, so
        // endTransaction rolls back and either all rows land or none do.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDisputeCase.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared holder even when the delete throws.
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
    }, p0);
  }

  @Override
  public PagingSource<Integer, DisputeCase> listCases(final int classHash, final String source) {
    // Only cases with a page_key row matching both source and class_hash are returned, ordered
    // first by page key and then by item order within that page.
    final String _sql = "SELECT dispute_case.* FROM dispute_case INNER JOIN page_key ON page_key.item_id = dispute_case.caseNumber WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds NULL, and since page_key.source = NULL is never true in SQL, this gives
    // an empty result.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, classHash);
    // Passing both table names makes the source invalidate and reload when either dispute_case or
    // page_key changes.
    return new LimitOffsetPagingSource<DisputeCase>(_statement, __db, "dispute_case","page_key") {
      @Override
      public List<DisputeCase> convertRows(final Cursor cursor) {
        // Column indexes are looked up once per page and reused for every row in the loop below.
        final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "caseNumber");
        final int _cursorIndexOfSubmitDate = CursorUtil.getColumnIndexOrThrow(cursor, "submitDate");
        final int _cursorIndexOfInitiatorEn = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorEn");
        final int _cursorIndexOfInitiatorAr = CursorUtil.getColumnIndexOrThrow(cursor, "initiatorAr");
        final List<DisputeCase> _result = new ArrayList<DisputeCase>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DisputeCase _item;
          final long _tmpCaseNumber;
          _tmpCaseNumber = cursor.getLong(_cursorIndexOfCaseNumber);
          final Date _tmpSubmitDate;
          final Long _tmp;
          // A NULL submitDate column stays null and reaches the converter as a null timestamp.
          if (cursor.isNull(_cursorIndexOfSubmitDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfSubmitDate);
          }
          _tmpSubmitDate = __dBTypeConvertor.fromTimestamp(_tmp);
          final String _tmpInitiatorEn;
          if (cursor.isNull(_cursorIndexOfInitiatorEn)) {
            _tmpInitiatorEn = null;
          } else {
            _tmpInitiatorEn = cursor.getString(_cursorIndexOfInitiatorEn);
          }
          final String _tmpInitiatorAr;
          if (cursor.isNull(_cursorIndexOfInitiatorAr)) {
            _tmpInitiatorAr = null;
          } else {
            _tmpInitiatorAr = cursor.getString(_cursorIndexOfInitiatorAr);
          }
          _item = new DisputeCase(_tmpCaseNumber,_tmpSubmitDate,_tmpInitiatorEn,_tmpInitiatorAr);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
