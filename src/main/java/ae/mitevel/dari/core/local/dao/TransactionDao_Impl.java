/*
 * Implements the transaction DAO over a Room database: bulk inserts and the full delete run as
 * suspending calls on the coroutine executor, one row is observed by id through LiveData that
 * re-queries on table changes, and pages of rows are served from a join with the page_key table.
 * The constructor builds the insertion adapter and the shared delete statement once, and the
 * helper classes in this package read these public fields instead of holding their own copies.
 * Writes and reads use the same converter, so completion dates round-trip through one timestamp
 * form.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.transaction.Transaction;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransactionDao_Impl implements TransactionDao {
  /**
   * Database that every query, transaction and invalidation observer of this DAO runs against.
   */
  public final RoomDatabase __db;

  /**
   * Binds and runs the insert for each Transaction; built once and reused by every
   * insertTransactions call.
   */
  public final EntityInsertionAdapter __insertionAdapterOfTransaction;

  /**
   * Single converter instance used both when binding the completion date for inserts and when
   * reading it back in the lookup callable and the paging source.
   */
  public final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllTransactions;

  public TransactionDao_Impl(@NonNull final RoomDatabase database) {
    this.__db = database;
    // INSERT OR REPLACE makes a row that collides with an existing key overwrite it instead of
    // failing, so inserting a list that repeats a stored id refreshes that row.
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<ae.mitevel.dari.core.local.entity.transaction.Transaction>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `transaction` (`id`,`userId`,`applicationId`,`applicationNumber`,`paymentType`,`applicationType`,`correlationId`,`status`,`adPayStatus`,`paymentMode`,`dariAmount`,`dmtAmount`,`totalAmount`,`trxCompletionDate`,`noOfAttempts`,`errorText`,`errorCode`,`adPaymentId`,`adTrxId`,`transactionId`,`companyId`,`transactionType`,`eid`,`unified`,`surchargeFixedFee`,`vatOnSurchargeFixedFee`,`paidForNameEn`,`paidForNameAr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Transaction value) {
        // Placeholder positions 1 to 28 follow the column list of the insert query; for example
        // paymentMode is the tenth column, so it binds at 10, and any column added to the query
        // needs its value bound at the matching index.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds NULL explicitly when absent, because bindLong takes a
        // primitive long and unboxing a null Long would throw.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getApplicationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApplicationId());
        }
        if (value.getApplicationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApplicationNumber());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentType());
        }
        if (value.getApplicationType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplicationType());
        }
        if (value.getCorrelationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCorrelationId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getAdPayStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdPayStatus());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaymentMode());
        }
        // Amounts are primitive doubles, so they are bound directly with no null branch.
        stmt.bindDouble(11, value.getDariAmount());
        stmt.bindDouble(12, value.getDmtAmount());
        stmt.bindDouble(13, value.getTotalAmount());
        // The date is converted to a nullable Long first, so a missing date is stored as NULL
        // rather than as a timestamp.
        final Long _tmp = __dBTypeConvertor.dateToTimestamp(value.getTrxCompletionDate());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getNoOfAttempts() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNoOfAttempts());
        }
        if (value.getErrorText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getErrorText());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getErrorCode());
        }
        if (value.getAdPaymentId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAdPaymentId());
        }
        if (value.getAdTrxId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAdTrxId());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTransactionId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCompanyId());
        }
        if (value.getTransactionType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTransactionType());
        }
        if (value.getEid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEid());
        }
        if (value.getUnified() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUnified());
        }
        if (value.getSurchargeFixedFee() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSurchargeFixedFee());
        }
        if (value.getVatOnSurchargeFixedFee() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVatOnSurchargeFixedFee());
        }
        if (value.getPaidForNameEn() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPaidForNameEn());
        }
        if (value.getPaidForNameAr() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPaidForNameAr());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTransactions = new DeleteAllTransactionsStatement(database);
  }

  @Override
  public Object deleteAllTransactions(final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor; the returned Object is
    // either the result or the coroutine suspension marker, as for any Continuation-based suspend
    // function called from Java.
    return CoroutinesRoom.execute(__db, true, new DeleteAllTransactionsCallable(this), continuation);
  }

  @Override
  public LiveData<Transaction> getTransactionByIdLiveData(final long id) {
    // The id binds at the single placeholder; with id 7 the query selects the rows whose id is 7.
    final String _sql = "SELECT * FROM `transaction` WHERE id = ?";
    // Takes a query from Room's shared pool sized for one argument; the callable keeps it and
    // releases it itself, so it must not be released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData watches only the transaction table and re-runs the callable after each change
    // to it; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transaction"}, false, new TransactionByIdCallable(this, _statement));
  }

  @Override
  public Object insertTransactions(final List<Transaction> transactions,
      final Continuation<? super Unit> continuation) {
    // Runs the bulk insert as a suspend call, leaving the commit-or-rollback handling to
    // InsertTransactionsCallable.
    return CoroutinesRoom.execute(__db, true, new InsertTransactionsCallable(this, transactions), continuation);
  }

  @Override
  public PagingSource<Integer, Transaction> listTransactions(final int classHash,
      final String source) {
    // A transaction appears in the listing only if page_key holds an entry for it with the given
    // source and class hash, and rows come out ordered by pageKey, then by item_order within a
    // page.
    final String _sql = "SELECT `transaction`.* FROM `transaction` INNER JOIN page_key ON page_key.item_id = `transaction`.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds SQL NULL, and because = NULL is never true in SQL, the listing then
    // matches no rows.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    // The int class hash widens to long for binding at the second placeholder.
    _statement.bindLong(_argIndex, classHash);
    // Both table names are passed so that a write to either transaction or page_key invalidates
    // the paging source and forces a reload.
    return new TransactionPagingSource(TransactionDao_Impl.this, _statement, __db, "transaction", "page_key");
  }
}
