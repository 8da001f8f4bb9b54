/*
 * Implements MortgageBankDao over a Room database. The constructor builds one insertion adapter
 * and one shared DELETE statement, and public fields expose them to this package's callables.
 * insertAll and deleteAll wrap those callables in CoroutinesRoom.execute, which suspends until the
 * work finishes. getAll and getBankBasedOnType return flows that rerun their query callables
 * whenever mortgage_bank changes. BankType is stored as its name text: __BankType_enumToString
 * writes it here, and a matching parser in each reading callable reads it back.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.BankType;
import ae.mitevel.dari.core.local.entity.lookup.MortgageBank;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MortgageBankDao_Impl implements MortgageBankDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MortgageBank> __insertionAdapterOfMortgageBank;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MortgageBankDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMortgageBank = new EntityInsertionAdapter<MortgageBank>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MortgageBank value) {
        // Indexes follow the column list in createQuery: 1 id, 2 name_ar, 3 name_en, 4 phone, 5
        // email, 6 bankType. A null string field is bound as SQL NULL.
        statement.bindLong(1, value.id);
        if (value.nameAr == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.nameAr);
        }
        if (value.nameEn == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.nameEn);
        }
        if (value.phone == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.phone);
        }
        if (value.email == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.email);
        }
        // bankType is converted without a null check, so the enum field must be set before insert.
        final String _tmp = __BankType_enumToString(value.bankType);
        statement.bindString(6, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes an insert whose id already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `mortgage_bank` (`id`,`name_ar`,`name_en`,`phone`,`email`,`bankType`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mortgage_bank";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<MortgageBank> bankList,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor. The callable begins and
    // commits the transaction itself.
    return CoroutinesRoom.execute(__db, true, new InsertAllMortgageBanksCallable(this, bankList),
        $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllMortgageBanksCallable(this), $completion);
  }

  @Override
  public Flow<List<MortgageBank>> getAll() {
    final String _sql = "SELECT * FROM mortgage_bank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches mortgage_bank and calls the callable again after each change. Passing false
    // means the read itself is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mortgage_bank"}, new GetAllMortgageBanksCallable(this, _statement));
  }

  @Override
  public Flow<List<MortgageBank>> getBankBasedOnType(final BankType type) {
    final String _sql = "SELECT * FROM mortgage_bank WHERE bankType = ?";
    // There is one argument slot. The enum's text is bound once here, so every rerun of the flow
    // filters by the same type, for example "NHL".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __BankType_enumToString(type);
    _statement.bindString(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mortgage_bank"}, new GetMortgageBanksByTypeCallable(this, _statement));
  }

  /**
   * Produces the exact text kept in the bankType column, so BankType.MORTGAGE becomes "MORTGAGE".
   * Both the insert binding and the type filter use this one mapping.
   */
  public static String __BankType_enumToString(@NonNull final BankType _value) {
    switch (_value) {
      case NHL: return "NHL";
      case MORTGAGE: return "MORTGAGE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
