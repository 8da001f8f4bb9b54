/*
 * Keeps the valuation_reason lookup table in step with callers through three operations.
 * insertValuationReasons upserts a whole list in one transaction, and deleteAllValuationReasons
 * clears the table. getAllValuationReasons exposes the table as a Flow that re-queries after each
 * committed change to "valuation_reason". The writes are suspend calls that run through
 * CoroutinesRoom.execute. The read builds a fresh List of ValuationReason from every row on each
 * emission.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.ValuationReason;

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
 * Room DAO for the valuation reasons that valuation certificates offer (valuation_reason table).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CertificateDao_Impl implements CertificateDao {
  // Database that backs every statement, transaction and observed query here.
  public final RoomDatabase __db;

  // Prepared once and reused for each batch insert.
  public final EntityInsertionAdapter<ValuationReason> __insertionAdapterOfValuationReason;

  // Single DELETE statement shared by all calls; each use acquires it and must release it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllValuationReasons;

  public CertificateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValuationReason = new EntityInsertionAdapter<ValuationReason>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound as given, so 0 is stored as 0. A row whose id already exists is
        // overwritten with the new reason const and names.
        return "INSERT OR REPLACE INTO `valuation_reason` (`id`,`valuation_reason_const`,`name_ar`,`name_en`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ValuationReason entity) {
        // Indexes 1 to 4 follow the column order in the INSERT. The three strings are bound
        // without null checks, so each getter must return non-null text.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getValuationReasonConst());
        statement.bindString(3, entity.getNameAr());
        statement.bindString(4, entity.getNameEn());
      }
    };
    this.__preparedStmtOfDeleteAllValuationReasons = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM valuation_reason";
      }
    };
  }

  @Override
  public Object insertValuationReasons(final List<ValuationReason> list, final Continuation<? super Unit> $completion) {
    // The true flag declares a write transaction to CoroutinesRoom; the suspend caller resumes
    // once call returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and executes once per element inside the one transaction. A throw partway skips
          // setTransactionSuccessful, so earlier rows of the same batch roll back too. An empty
          // list writes nothing but still commits.
          __insertionAdapterOfValuationReason.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ValuationReason>> getAllValuationReasons() {
    final String _sql = "SELECT * FROM valuation_reason";
    // No bind arguments are needed, because the SQL has no placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<ValuationReason>> _callable = new Callable<List<ValuationReason>>() {
      @Override
      public List<ValuationReason> call() throws Exception {
        // The uncopied cursor is consumed entirely here and closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Column indexes are looked up by name once per query, so the row loop does not depend
          // on the column order of SELECT *. A missing column throws here.
          final int _cursorIndexOfValuationReasonConst = CursorUtil.getColumnIndexOrThrow(_cursor, "valuation_reason_const");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          // An empty table produces an empty list, never null.
          final List<ValuationReason> _result = new ArrayList<ValuationReason>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ValuationReason _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpValuationReasonConst;
            _tmpValuationReasonConst = _cursor.getString(_cursorIndexOfValuationReasonConst);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            // Column values go into the constructor in the same order they are read: id, reason
            // const, then the two names.
            _item = new ValuationReason(_tmpId,_tmpValuationReasonConst,_tmpNameAr,_tmpNameEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing on finalize keeps the query alive for every re-run the flow triggers.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    };
    // Any committed write to "valuation_reason", including the insert and delete here, makes the
    // flow run the callable again and emit the new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"valuation_reason"}, _callable);
  }

  @Override
  public Object deleteAllValuationReasons(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally block, so the shared
        // statement is handed back even if the delete or commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllValuationReasons.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes all rows; the returned count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllValuationReasons.release(_stmt);
        }
      }
    }, $completion);
  }
}
