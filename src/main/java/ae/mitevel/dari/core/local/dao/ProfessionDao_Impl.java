/*
 * Implements the profession DAO on Room: it bulk-inserts ProfessionEntity rows, clears the
 * profession table, and serves pages of professions linked to page_key rows for one source and
 * class hash. bind and convertRows are the two halves of the row mapping and must agree on
 * columns. ownerType is stored as text through the two private enum converters, isTPCertified as a
 * nullable 0/1 integer, and other nullable fields as SQL NULL. Writes suspend through
 * CoroutinesRoom.execute inside a transaction, while reads go through a LimitOffsetPagingSource
 * that pages the join.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.profession.OwnerType;
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity;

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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfessionDao_Impl implements ProfessionDao {
  public final RoomDatabase __db;

  // Insert-or-replace adapter: a profession whose id already exists replaces the stored row.
  public final EntityInsertionAdapter<ProfessionEntity> __insertionAdapterOfProfessionEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProfessions;

  public ProfessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfessionEntity = new EntityInsertionAdapter<ProfessionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The entity field isTPCertified is written to the column named isCertified, the twelfth
        // placeholder.
        return "INSERT OR REPLACE INTO `profession` (`id`,`name`,`nameAr`,`ownerType`,`professionTypeEn`,`professionTypeAr`,`licenseNumber`,`tradeLicenseNumber`,`email`,`mobile`,`imageUrl`,`isCertified`,`rate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfessionEntity entity) {
        // id and rate are primitives and always bound; every other field is checked for null and
        // bound as SQL NULL when absent.
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.nameAr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.nameAr);
        }
        // The enum is turned into its text name first, so a null ownerType becomes NULL and never
        // reaches the converter.
        final String _tmp;
        if (entity.ownerType == null) {
          _tmp = null;
        } else {
          _tmp = __OwnerType_enumToString(entity.ownerType);
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.professionTypeEn == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.professionTypeEn);
        }
        if (entity.professionTypeAr == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.professionTypeAr);
        }
        if (entity.licenseNumber == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.licenseNumber);
        }
        if (entity.tradeLicenseNumber == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.tradeLicenseNumber);
        }
        if (entity.email == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.email);
        }
        if (entity.mobile == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.mobile);
        }
        if (entity.imageUrl == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.imageUrl);
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null becomes
        // NULL.
        final Integer _tmp_1;
        if (entity.isTPCertified == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isTPCertified ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        // rate is stored as a floating-point value.
        statement.bindDouble(13, entity.rate);
      }
    };
    this.__preparedStmtOfDeleteProfessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every profession row is removed; page_key rows are not touched here.
        final String _query = "DELETE FROM profession";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ProfessionEntity> professionEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list: either every entity is written or, on failure,
        // none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfessionEntity.insert(professionEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProfessions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally returns the shared statement even if the delete or the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfessions.acquire();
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
          __preparedStmtOfDeleteProfessions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource lisProfessions(final int classHash, final String source) {
    // The inner join keeps only professions that have a matching page_key row, and sorting by
    // pageKey then item_order keeps the stored order of the pages. An id linked by two matching
    // page_key rows is returned twice.
    final String _sql = "SELECT profession.* FROM profession INNER JOIN page_key ON page_key.item_id = profession.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // source fills the first placeholder and classHash the second, matching their order in the
    // SQL. A null source binds NULL, and source = NULL is never true in SQL, so such a call yields
    // no rows.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, classHash);
    // The paging source adds LIMIT and OFFSET to this query; naming both tables means a change to
    // either one invalidates the loaded pages.
    return new LimitOffsetPagingSource<ProfessionEntity>(_statement, __db, "profession","page_key") {
      @Override
      @NonNull
      public List<ProfessionEntity> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are looked up by name once per page, not once per row; a missing column
        // throws instead of reading the wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "nameAr");
        final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(cursor, "ownerType");
        final int _cursorIndexOfProfessionTypeEn = CursorUtil.getColumnIndexOrThrow(cursor, "professionTypeEn");
        final int _cursorIndexOfProfessionTypeAr = CursorUtil.getColumnIndexOrThrow(cursor, "professionTypeAr");
        final int _cursorIndexOfLicenseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "licenseNumber");
        final int _cursorIndexOfTradeLicenseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "tradeLicenseNumber");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        // The column is isCertified, although the entity field is isTPCertified.
        final int _cursorIndexOfIsTPCertified = CursorUtil.getColumnIndexOrThrow(cursor, "isCertified");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
        // The list is sized to the cursor's row count so it never has to grow while filling.
        final List<ProfessionEntity> _result = new ArrayList<ProfessionEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ProfessionEntity _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNameAr;
          if (cursor.isNull(_cursorIndexOfNameAr)) {
            _tmpNameAr = null;
          } else {
            _tmpNameAr = cursor.getString(_cursorIndexOfNameAr);
          }
          // Stored text is mapped back to OwnerType; text that matches no case makes the converter
          // throw, which fails loading the page.
          final OwnerType _tmpOwnerType;
          if (cursor.isNull(_cursorIndexOfOwnerType)) {
            _tmpOwnerType = null;
          } else {
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfOwnerType);
            _tmpOwnerType = __OwnerType_stringToEnum(_tmp);
          }
          final String _tmpProfessionTypeEn;
          if (cursor.isNull(_cursorIndexOfProfessionTypeEn)) {
            _tmpProfessionTypeEn = null;
          } else {
            _tmpProfessionTypeEn = cursor.getString(_cursorIndexOfProfessionTypeEn);
          }
          final String _tmpProfessionTypeAr;
          if (cursor.isNull(_cursorIndexOfProfessionTypeAr)) {
            _tmpProfessionTypeAr = null;
          } else {
            _tmpProfessionTypeAr = cursor.getString(_cursorIndexOfProfessionTypeAr);
          }
          final String _tmpLicenseNumber;
          if (cursor.isNull(_cursorIndexOfLicenseNumber)) {
            _tmpLicenseNumber = null;
          } else {
            _tmpLicenseNumber = cursor.getString(_cursorIndexOfLicenseNumber);
          }
          final String _tmpTradeLicenseNumber;
          if (cursor.isNull(_cursorIndexOfTradeLicenseNumber)) {
            _tmpTradeLicenseNumber = null;
          } else {
            _tmpTradeLicenseNumber = cursor.getString(_cursorIndexOfTradeLicenseNumber);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpMobile;
          if (cursor.isNull(_cursorIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = cursor.getString(_cursorIndexOfMobile);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          // The integer becomes a Boolean: 0 is false, any other value is true (for example 2
          // gives true), and NULL stays null.
          final Boolean _tmpIsTPCertified;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfIsTPCertified)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsTPCertified);
          }
          if (_tmp_1 == null) {
            _tmpIsTPCertified = null;
          } else {
            _tmpIsTPCertified = _tmp_1 != 0;
          }
          final double _tmpRate;
          _tmpRate = cursor.getDouble(_cursorIndexOfRate);
          // Arguments follow the constructor's parameter order, which is the same as the column
          // order.
          _item = new ProfessionEntity(_tmpId,_tmpName,_tmpNameAr,_tmpOwnerType,_tmpProfessionTypeEn,_tmpProfessionTypeAr,_tmpLicenseNumber,_tmpTradeLicenseNumber,_tmpEmail,_tmpMobile,_tmpImageUrl,_tmpIsTPCertified,_tmpRate);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Writes each constant's exact name; the output must stay in step with __OwnerType_stringToEnum.
  // Any OwnerType constant without a case here throws, so a new constant needs a case in both
  // converters.
  private String __OwnerType_enumToString(@NonNull final OwnerType _value) {
    switch (_value) {
      case Company: return "Company";
      case Individual: return "Individual";
      case ALL: return "ALL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The match is exact and case-sensitive: "Company" gives OwnerType.Company, while "company"
  // throws IllegalArgumentException.
  private OwnerType __OwnerType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Company": return OwnerType.Company;
      case "Individual": return OwnerType.Individual;
      case "ALL": return OwnerType.ALL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
