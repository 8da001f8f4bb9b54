/*
 * Stores and reads saved payment cards in the payment_card table through Room. Reads map every
 * column of a row into a PaymentCard in a fixed column order. Writes run inside an explicit
 * transaction on Room's coroutine path. The insertion adapter and the shared delete statement are
 * built once in the constructor and reused on every call, while each query acquires its own
 * statement. The list read is observable and reruns whenever the table changes.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.PaymentCard;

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
 * Room DAO for the saved payment cards (payment_card table).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentCardDao_Impl implements PaymentCardDao {
  // Database that every statement, transaction and LiveData of this DAO runs against.
  public final RoomDatabase __db;

  // Built once per DAO; binds a card's seven fields to the seven placeholders in the same order as
  // the column list.
  public final EntityInsertionAdapter<PaymentCard> __insertionAdapterOfPaymentCard;

  // Reused delete statement: each call acquires it, binds the id and releases it afterwards so the
  // next call can use it again.
  public final SharedSQLiteStatement __preparedStmtOfDeletePaymentCard;

  public PaymentCardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentCard = new EntityInsertionAdapter<PaymentCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: a card whose key clashes with a stored row replaces that row instead of
        // failing, so saving the same card again overwrites it.
        return "INSERT OR REPLACE INTO `payment_card` (`id`,`scheme`,`expiryMonth`,`expiryYear`,`lastFourDigits`,`defaultCard`,`lastUpdateTimeStamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PaymentCard entity) {
        // Placeholder indexes start at 1 and must follow the column list above; id, scheme and
        // last four digits are bound with no null check, so the entity must supply them.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getScheme());
        statement.bindLong(3, entity.getExpiryMonth());
        statement.bindLong(4, entity.getExpiryYear());
        statement.bindString(5, entity.getLastFourDigits());
        // SQLite has no boolean type, so the default flag is stored as 1 or 0, and readers turn it
        // back with != 0.
        final int _tmp6 = entity.getDefaultCard() ? 1 : 0;
        statement.bindLong(6, _tmp6);
        statement.bindLong(7, entity.getLastUpdateTimeStamp());
      }
    };
    this.__preparedStmtOfDeletePaymentCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM payment_card WHERE id = ?";
      }
    };
  }

  @Override
  public LiveData<List<PaymentCard>> getLastUpdatedCardsLiveData() {
    // Newest update first, so the most recently updated card heads the list.
    final String _sql = "SELECT * FROM payment_card ORDER BY lastUpdateTimeStamp DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<PaymentCard>> _callable = new Callable<List<PaymentCard>>() {
      @Override
      public List<PaymentCard> call() throws Exception {
        // Runs on each evaluation of the LiveData and reuses the one statement acquired above.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
          final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
          final int _cursorIndexOfLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFourDigits");
          final int _cursorIndexOfDefaultCard = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCard");
          final int _cursorIndexOfLastUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimeStamp");
          // Column indexes are looked up once per query, before the loop, so a missing column
          // throws before any row is read.
          final List<PaymentCard> _result = new ArrayList<PaymentCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentCard _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            final int _tmpExpiryMonth;
            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
            final int _tmpExpiryYear;
            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
            final String _tmpLastFourDigits;
            _tmpLastFourDigits = _cursor.getString(_cursorIndexOfLastFourDigits);
            final boolean _tmpDefaultCard;
            // Any nonzero stored value reads as true.
            _tmpDefaultCard = _cursor.getInt(_cursorIndexOfDefaultCard) != 0;
            final long _tmpLastUpdateTimeStamp;
            _tmpLastUpdateTimeStamp = _cursor.getLong(_cursorIndexOfLastUpdateTimeStamp);
            _item = new PaymentCard(_tmpId,_tmpScheme,_tmpExpiryMonth,_tmpExpiryYear,_tmpLastFourDigits,_tmpDefaultCard,_tmpLastUpdateTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired because the callable can
          // run again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is collected, since the LiveData
        // may rerun the query after any later change.
        _stmt.release();
      }
    };
    // Watches payment_card: each insert or delete on that table makes the LiveData run the
    // callable again and emit a fresh list. The false argument keeps the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"payment_card"}, false, _callable);
  }

  @Override
  public Object getAllCards(final Continuation<? super List<PaymentCard>> $completion) {
    // There is no ORDER BY, so SQLite gives no promise about the order of the returned cards.
    final String _sql = "SELECT * FROM payment_card";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<PaymentCard>> _callable = new Callable<List<PaymentCard>>() {
      @Override
      public List<PaymentCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
          final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
          final int _cursorIndexOfLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFourDigits");
          final int _cursorIndexOfDefaultCard = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCard");
          final int _cursorIndexOfLastUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimeStamp");
          final List<PaymentCard> _result = new ArrayList<PaymentCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentCard _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            final int _tmpExpiryMonth;
            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
            final int _tmpExpiryYear;
            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
            final String _tmpLastFourDigits;
            _tmpLastFourDigits = _cursor.getString(_cursorIndexOfLastFourDigits);
            final boolean _tmpDefaultCard;
            _tmpDefaultCard = _cursor.getInt(_cursorIndexOfDefaultCard) != 0;
            final long _tmpLastUpdateTimeStamp;
            _tmpLastUpdateTimeStamp = _cursor.getLong(_cursorIndexOfLastUpdateTimeStamp);
            _item = new PaymentCard(_tmpId,_tmpScheme,_tmpExpiryMonth,_tmpExpiryYear,_tmpLastFourDigits,_tmpDefaultCard,_tmpLastUpdateTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot query, so the statement is released right after the single run, even if
          // reading fails.
          _stmt.release();
        }
      }
    };
    // false: the read runs without a transaction, and the list reaches the suspended caller
    // through $completion.
    return CoroutinesRoom.execute(__db, false, _callable, $completion);
  }

  @Override
  public Object insertPaymentCard(final PaymentCard card, final Continuation<? super Unit> $completion) {
    // true marks the call as a write; the explicit begin and end below make the insert commit or
    // roll back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaymentCard.insert(card);
          // This only marks success; endTransaction in the finally block commits, or rolls back if
          // insert threw.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePaymentCard(final String cardId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before binding; the outer finally hands it back whatever
        // happens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentCard.acquire();
        if (cardId == null) {
          // A null id binds NULL, and id = NULL is never true in SQL, so no row is deleted. An
          // unknown id likewise deletes nothing and raises no error.
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, cardId);
        }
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
          // Released after the transaction ends, so a failing delete still returns the statement
          // for reuse.
          __preparedStmtOfDeletePaymentCard.release(_stmt);
        }
      }
    }, $completion);
  }
}
