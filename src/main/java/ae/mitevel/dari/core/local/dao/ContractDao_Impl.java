/*
 * Stores, removes and pages through contract rows in a Room database for the contract DAO
 * interface. Writes and deletes are wrapped in Callable objects that CoroutinesRoom.execute runs
 * in a transaction, suspending the caller until they finish. Reads come back as a PagingSource
 * over a join with the page_key table. The helper callables and the paging source read this
 * object's fields directly (database, insertion adapter, shared delete statements, type
 * convertor), so the constructor must set all of them before any method is called. The same
 * convertor writes dates here and reads them back in the paging source, so stored timestamps
 * round-trip.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.contract.ContractEntity;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractDao_Impl implements ContractDao {
  // Database that every operation runs against; the callables use it to open and close their
  // transactions, and the paging source watches its tables.
  public final RoomDatabase __db;

  // Turns one ContractEntity into one row of the contract table; it is built once in the
  // constructor and reused for every insertAll batch.
  public final EntityInsertionAdapter<ContractEntity> __insertionAdapterOfContractEntity;

  // Shared with ContractPagingSource, which calls fromTimestamp on this same instance, so dates
  // written by bind and read by convertRows go through one matching pair of conversions.
  public final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

  // Built once and handed out through acquire and release, so each delete reuses a compiled
  // statement instead of compiling its SQL again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllContracts;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllContractsFromSource;

  public ContractDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractEntity = new EntityInsertionAdapter<ContractEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on the primary key or a unique constraint
        // overwrite the stored row instead of aborting the batch. The column list and the 45
        // placeholders are positional: placeholder n receives column n, so a column added or moved
        // here needs the same change in bind.
        return "INSERT OR REPLACE INTO `contract` (`id`,`contractNumber`,`applicationId`,`amount`,`lessorNameEn`,`lessorNameAr`,`tenantNameEn`,`tenantNameAr`,`contractTypeEn`,`contractTypeAr`,`startDate`,`endDate`,`saleDate`,`municipalityNameEn`,`municipalityNameAr`,`districtNameEn`,`districtNameAr`,`communityNameEn`,`communityNameAr`,`contractStatus`,`unitRegNumber`,`buildingRegNumber`,`unitNumber`,`projectName_ar`,`projectName_en`,`buildingName_ar`,`buildingName_en`,`propertyId`,`firstPartyNameEn`,`firstPartyNameAr`,`secondPartyNameAr`,`secondPartyNameEn`,`pmaClassification`,`buildingNumber`,`plotNumber`,`plotAddress`,`propertyType`,`source`,`isMultipleUnits`,`mortgageTypeId`,`mortgageTypeEn`,`mortgageTypeAr`,`mortgageBankEn`,`mortgageBankAr`,`contractSource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContractEntity entity) {
        // Indexes 1, 3 and 4 (id, applicationId, amount) are bound without a null check; every
        // other value is checked first, and a null becomes SQL NULL.
        statement.bindLong(1, entity.id);
        if (entity.contractNumber == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.contractNumber);
        }
        statement.bindLong(3, entity.applicationId);
        statement.bindDouble(4, entity.amount);
        if (entity.lessorNameEn == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.lessorNameEn);
        }
        if (entity.lessorNameAr == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.lessorNameAr);
        }
        if (entity.tenantNameEn == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.tenantNameEn);
        }
        if (entity.tenantNameAr == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.tenantNameAr);
        }
        if (entity.contractTypeEn == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.contractTypeEn);
        }
        if (entity.contractTypeAr == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.contractTypeAr);
        }
        // Dates are stored as the Long that dateToTimestamp returns; if it returns null, the
        // column gets NULL rather than a number.
        final Long _tmp = __dBTypeConvertor.dateToTimestamp(entity.startDate);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Long _tmp_1 = __dBTypeConvertor.dateToTimestamp(entity.endDate);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Long _tmp_2 = __dBTypeConvertor.dateToTimestamp(entity.saleDate);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        if (entity.municipalityNameEn == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.municipalityNameEn);
        }
        if (entity.municipalityNameAr == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.municipalityNameAr);
        }
        if (entity.districtNameEn == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.districtNameEn);
        }
        if (entity.districtNameAr == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.districtNameAr);
        }
        if (entity.communityNameEn == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.communityNameEn);
        }
        if (entity.communityNameAr == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.communityNameAr);
        }
        if (entity.contractStatus == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.contractStatus);
        }
        if (entity.unitRegNumber == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.unitRegNumber);
        }
        if (entity.buildingRegNumber == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.buildingRegNumber);
        }
        if (entity.unitNumber == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.unitNumber);
        }
        // For project and building names the Arabic column comes before the English one, so index
        // 24 holds the Arabic project name and 25 the English one.
        if (entity.projectNameAr == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.projectNameAr);
        }
        if (entity.projectNameEn == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.projectNameEn);
        }
        if (entity.buildingNameAr == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.buildingNameAr);
        }
        if (entity.buildingNameEn == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.buildingNameEn);
        }
        // propertyId, and below it propertyType and mortgageTypeId, are numeric columns bound as
        // integers, not text.
        if (entity.propertyId == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.propertyId);
        }
        if (entity.firstPartyNameEn == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.firstPartyNameEn);
        }
        if (entity.firstPartyNameAr == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.firstPartyNameAr);
        }
        // The second party's names run Arabic then English at 31 and 32, the reverse of the first
        // party's order at 29 and 30.
        if (entity.secondPartyNameAr == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.secondPartyNameAr);
        }
        if (entity.secondPartyNameEn == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.secondPartyNameEn);
        }
        if (entity.pmaClassification == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.pmaClassification);
        }
        if (entity.buildingNumber == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.buildingNumber);
        }
        if (entity.plotNumber == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.plotNumber);
        }
        if (entity.plotAddress == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.plotAddress);
        }
        if (entity.propertyType == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.propertyType);
        }
        if (entity.source == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.source);
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL, so all three states survive a round trip.
        final Integer _tmp_3;
        if (entity.isMultipleUnits == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isMultipleUnits ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_3);
        }
        if (entity.mortgageTypeId == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.mortgageTypeId);
        }
        if (entity.mortgageTypeEn == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.mortgageTypeEn);
        }
        if (entity.mortgageTypeAr == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.mortgageTypeAr);
        }
        if (entity.mortgageBankEn == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.mortgageBankEn);
        }
        if (entity.mortgageBankAr == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.mortgageBankAr);
        }
        // Index 45 is the last placeholder; bind must fill exactly as many placeholders as
        // createQuery declares.
        if (entity.contractSource == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.contractSource);
        }
      }
    };
    // Each delete statement is created once per DAO and shared by every later call through the
    // callables.
    this.__preparedStmtOfDeleteAllContracts = new DeleteAllContractsStatement(__db);
    this.__preparedStmtOfDeleteAllContractsFromSource = new DeleteAllContractsFromSourceStatement(__db);
  }

  // Passing true runs the insert on Room's transaction path; the returned Object is either the
  // coroutine suspension marker or Unit once the callable has returned.
  @Override
  public Object insertAll(final ArrayList<ContractEntity> contracts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertAllContractsCallable(this, contracts), $completion);
  }

  @Override
  public Object deleteAllContracts(final Continuation<? super Unit> $completion) {
    // Removes every contract row regardless of source, inside a transaction run by the callable.
    return CoroutinesRoom.execute(__db, true, new DeleteAllContractsCallable(this), $completion);
  }

  @Override
  public Object deleteAllContractsFromSource(final String source,
      final Continuation<? super Unit> $completion) {
    // Removes only rows whose source column equals the given value; a null source binds NULL,
    // which matches no row under SQL equality.
    return CoroutinesRoom.execute(__db, true, new DeleteAllContractsFromSourceCallable(this, source), $completion);
  }

  // Returns the contracts that have a page_key entry for the given source and class hash, in the
  // order pages and items were recorded there; contracts with no matching page_key row are left
  // out. The query does not run here: the returned PagingSource runs it page by page.
  @Override
  public PagingSource<Integer, ContractEntity> listContracts(final int classHash,
      final String source) {
    final String _sql = "SELECT contract.* FROM contract INNER JOIN page_key ON page_key.item_id = contract.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    // Acquired with room for two bound arguments, matching the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds NULL, and page_key.source = NULL is never true in SQL, so the result
    // would be empty.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, classHash);
    // Both table names are passed so that the paging source is invalidated and reloads when either
    // contract or page_key changes.
    return new ContractPagingSource(this, _statement, __db, "contract", "page_key");
  }
}
