/*
 * Stores and reads the single wallet table through Room. Writes go through CoroutinesRoom.execute:
 * insertWallet upserts one row, and deleteAllWallets empties the table, each inside its own
 * transaction. getUserWallet returns a Flow that re-reads the whole table whenever Room reports a
 * change to "wallet", so an insert or delete here makes active collectors receive a fresh list.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.Wallet;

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
 * Room DAO for the user's wallet table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletDao_Impl implements WalletDao {
  // Database that all statements, transactions and flows of this DAO run against.
  public final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  public final EntityInsertionAdapter<Wallet> __insertionAdapterOfWallet;

  // One DELETE statement shared across calls; callers must acquire and release it around each use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllWallets;

  public WalletDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallet = new EntityInsertionAdapter<Wallet>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif on id, so an id of 0 is stored as 0. A row with the same id is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `wallet` (`id`,`balance`,`currency`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Wallet entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getBalance());
        statement.bindString(3, entity.getCurrency());
      }
    };
    this.__preparedStmtOfDeleteAllWallets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM wallet";
      }
    };
  }

  @Override
  public Object insertWallet(final Wallet wallet, final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom the work is a write transaction. The explicit begin, mark
    // and end below make the insert commit only if insert returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallet.insert(wallet);
          // If insert throws, this line is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Wallet>> getUserWallet() {
    final String _sql = "SELECT * FROM wallet";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<Wallet>> _callable = new Callable<List<Wallet>>() {
      @Override
      public List<Wallet> call() throws Exception {
        // The cursor is not copied; it is read fully in this call and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // The list is sized from the row count; an empty table yields an empty list, not null.
          final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wallet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item = new Wallet(_tmpId,_tmpBalance,_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object goes back to Room's pool only when this callable is collected, because
      // the flow may run call many times.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    };
    // The table array makes Room re-run the callable after any committed write to "wallet". The
    // false flag runs each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallet"}, _callable);
  }

  @Override
  public Object deleteAllWallets(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally
        // block. This returns it to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWallets.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; the count of deleted rows is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllWallets.release(_stmt);
        }
      }
    }, $completion);
  }
}
