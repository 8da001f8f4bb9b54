/*
 * Stores and reads employee rows in a Room database: it writes lists of employees with
 * insert-or-replace inside one transaction, deletes every row, and reads rows back either as a
 * paged list tied to a `page_key` table or as a Flow over the whole `employee` table. The
 * constructor builds one insertion adapter and one shared delete statement from the database
 * handle, and later calls reuse them. Both read paths turn each cursor row into an
 * `EmployeeEntity` with the same column-by-column mapping. That mapping keeps SQL NULL as Java
 * null and stores the two flags as 0/1 integers, so any column change has to be made in the insert
 * SQL, `bind`, and both mapping loops together.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity;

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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class EmployeeDao_Impl implements EmployeeDao {
  /**
   * Database handle that every method uses for transactions, queries, statement compilation and
   * table invalidation tracking.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by `insertAll`; it pairs the insert SQL below with
   * the per-entity `bind` method.
   */
  public final EntityInsertionAdapter<EmployeeEntity> __insertionAdapterOfEmployeeEntity;

  /**
   * Shared so the DELETE statement can be reused across calls; each use must pair `acquire` with
   * `release`, as `deleteAllEmployees` does.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllEmployees;

  /**
   * Both helpers are created against the same database that is passed in, so every statement this
   * DAO runs goes through that one handle.
   */
  public EmployeeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeeEntity = new EntityInsertionAdapter<EmployeeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an incoming row that conflicts on a unique key replaces the stored row
        // instead of failing the insert. The column order here sets placeholders 1 to 17, and
        // `bind` must follow that same order.
        return "INSERT OR REPLACE INTO `employee` (`userId`,`nameEn`,`nameAr`,`nationalityEn`,`nationalityAr`,`nationalityId`,`creationTimestamp`,`passportIssueDate`,`passportExpiryDate`,`birthDate`,`email`,`phoneNumber`,`eid`,`unified`,`userRole`,`isActive`,`isAdmin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EmployeeEntity entity) {
        // `userId` is bound with no null check, unlike every other column, because the getter's
        // result goes straight into `bindLong`.
        statement.bindLong(1, entity.getUserId());
        if (entity.getNameEn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNameEn());
        }
        if (entity.getNameAr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNameAr());
        }
        if (entity.getNationalityEn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNationalityEn());
        }
        if (entity.getNationalityAr() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNationalityAr());
        }
        // Numeric fields such as the id, timestamp and dates are written as SQLite integers
        // through `bindLong`.
        if (entity.getNationalityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNationalityId());
        }
        if (entity.getCreationTimestamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCreationTimestamp());
        }
        if (entity.getPassportIssueDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPassportIssueDate());
        }
        if (entity.getPassportExpiryDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getPassportExpiryDate());
        }
        if (entity.getBirthDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getBirthDate());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhoneNumber());
        }
        if (entity.getEid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEid());
        }
        if (entity.getUnified() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUnified());
        }
        if (entity.getUserRole() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUserRole());
        }
        // SQLite has no boolean type, so the flag is stored as an integer. For example,
        // `isActive()` returning false binds 0, true binds 1, and null binds NULL. The three-way
        // ternary keeps null separate from false.
        final Integer _tmp = entity.isActive() == null ? null : (entity.isActive() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp);
        }
        // Uses the same three-way encoding as `isActive`, written to placeholder 17.
        final Integer _tmp_1 = entity.isAdmin() == null ? null : (entity.isAdmin() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllEmployees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in `employee`. Rows in `page_key`
        // are not touched by this statement.
        final String _query = "DELETE FROM employee";
        return _query;
      }
    };
  }

  /**
   * The insert runs through `CoroutinesRoom.execute` with the transaction flag set, and the whole
   * list goes in under one transaction. If any row throws, none of the batch is kept. An empty
   * list commits a transaction that changes nothing.
   */
  @Override
  public Object insertAll(final List<EmployeeEntity> employees,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order matters. The transaction begins before the insert, `setTransactionSuccessful`
        // is reached only if the insert returns normally, and `endTransaction` in the finally
        // block then commits or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEmployeeEntity.insert(employees);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllEmployees(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally.
        // This returns it to the shared slot even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEmployees.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count that `executeUpdateDelete` returns is dropped, so callers
            // cannot tell how many rows were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllEmployees.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a paging source over the employees linked to one `source` and `classHash` pair through
   * `page_key`. They are ordered by `pageKey` and then `item_order`, so they keep the order in
   * which pages were recorded. An employee with no matching `page_key` row is left out. Because of
   * the INNER JOIN, an employee with several matching rows appears once per row.
   */
  @Override
  public PagingSource<Integer, EmployeeEntity> listEmployees(final int classHash,
      final String source) {
    final String _sql = "SELECT employee.* FROM employee "
            + "INNER JOIN page_key ON page_key.item_id = employee.userId "
            + "WHERE page_key.source = ? AND page_key.class_hash = ? "
            + "ORDER BY page_key.pageKey, page_key.item_order";
    // The query is acquired with room for exactly two arguments, matching the two placeholders in
    // `_sql`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null `source` binds NULL, and in SQL `page_key.source = NULL` is never true, so a null
    // source produces an empty result rather than matching every source.
    if (source == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, source);
    }
    // The int `classHash` is widened to long for binding, so it is compared against
    // `page_key.class_hash` as an integer.
    _statement.bindLong(2, classHash);
    // `LimitOffsetPagingSource` adds LIMIT and OFFSET to this query for each page it loads. It
    // watches both named tables, so a write to either `employee` or `page_key` invalidates the
    // source and makes the pager reload.
    return new LimitOffsetPagingSource<EmployeeEntity>(_statement, __db, "employee", "page_key") {
      @Override
      protected List<EmployeeEntity> convertRows(final Cursor cursor) {
        // Column positions are looked up by name once per page instead of once per row. Because
        // the query selects `employee.*`, the names carry no table prefix, and a missing column
        // throws at this point.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "nameEn");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "nameAr");
        final int _cursorIndexOfNationalityEn = CursorUtil.getColumnIndexOrThrow(cursor, "nationalityEn");
        final int _cursorIndexOfNationalityAr = CursorUtil.getColumnIndexOrThrow(cursor, "nationalityAr");
        final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(cursor, "nationalityId");
        final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "creationTimestamp");
        final int _cursorIndexOfPassportIssueDate = CursorUtil.getColumnIndexOrThrow(cursor, "passportIssueDate");
        final int _cursorIndexOfPassportExpiryDate = CursorUtil.getColumnIndexOrThrow(cursor, "passportExpiryDate");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
        final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(cursor, "eid");
        final int _cursorIndexOfUnified = CursorUtil.getColumnIndexOrThrow(cursor, "unified");
        final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(cursor, "userRole");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
        final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "isAdmin");
        // The list is sized up front from the cursor's row count, so it does not grow while rows
        // are added.
        final List<EmployeeEntity> _result = new ArrayList<EmployeeEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final long _tmpUserId;
          // `userId` is read with no NULL check, matching the insert side, which always binds a
          // value for it.
          _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
          final String _tmpNameEn;
          if (cursor.isNull(_cursorIndexOfNameEn)) {
            _tmpNameEn = null;
          } else {
            _tmpNameEn = cursor.getString(_cursorIndexOfNameEn);
          }
          final String _tmpNameAr;
          if (cursor.isNull(_cursorIndexOfNameAr)) {
            _tmpNameAr = null;
          } else {
            _tmpNameAr = cursor.getString(_cursorIndexOfNameAr);
          }
          final String _tmpNationalityEn;
          if (cursor.isNull(_cursorIndexOfNationalityEn)) {
            _tmpNationalityEn = null;
          } else {
            _tmpNationalityEn = cursor.getString(_cursorIndexOfNationalityEn);
          }
          final String _tmpNationalityAr;
          if (cursor.isNull(_cursorIndexOfNationalityAr)) {
            _tmpNationalityAr = null;
          } else {
            _tmpNationalityAr = cursor.getString(_cursorIndexOfNationalityAr);
          }
          // Nullable numeric columns are read into boxed `Long` values so that a NULL stays null
          // instead of turning into 0.
          final Long _tmpNationalityId;
          if (cursor.isNull(_cursorIndexOfNationalityId)) {
            _tmpNationalityId = null;
          } else {
            _tmpNationalityId = cursor.getLong(_cursorIndexOfNationalityId);
          }
          final Long _tmpCreationTimestamp;
          if (cursor.isNull(_cursorIndexOfCreationTimestamp)) {
            _tmpCreationTimestamp = null;
          } else {
            _tmpCreationTimestamp = cursor.getLong(_cursorIndexOfCreationTimestamp);
          }
          final Long _tmpPassportIssueDate;
          if (cursor.isNull(_cursorIndexOfPassportIssueDate)) {
            _tmpPassportIssueDate = null;
          } else {
            _tmpPassportIssueDate = cursor.getLong(_cursorIndexOfPassportIssueDate);
          }
          final Long _tmpPassportExpiryDate;
          if (cursor.isNull(_cursorIndexOfPassportExpiryDate)) {
            _tmpPassportExpiryDate = null;
          } else {
            _tmpPassportExpiryDate = cursor.getLong(_cursorIndexOfPassportExpiryDate);
          }
          final Long _tmpBirthDate;
          if (cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpBirthDate = null;
          } else {
            _tmpBirthDate = cursor.getLong(_cursorIndexOfBirthDate);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhoneNumber;
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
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
          final String _tmpUserRole;
          if (cursor.isNull(_cursorIndexOfUserRole)) {
            _tmpUserRole = null;
          } else {
            _tmpUserRole = cursor.getString(_cursorIndexOfUserRole);
          }
          final Boolean _tmpIsActive;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfIsActive)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfIsActive);
          }
          // Any nonzero value decodes as true, so a stored 1 gives true, 0 gives false, and NULL
          // gives null. This reverses the encoding used in `bind`.
          _tmpIsActive = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpIsAdmin;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfIsAdmin)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsAdmin);
          }
          // Decodes `isAdmin` with the same three-way rule as `isActive`.
          _tmpIsAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
          // The arguments follow the column order of the insert SQL, and they must match the
          // parameter order of the `EmployeeEntity` constructor.
          _result.add(new EmployeeEntity(_tmpUserId,_tmpNameEn,_tmpNameAr,_tmpNationalityEn,_tmpNationalityAr,_tmpNationalityId,_tmpCreationTimestamp,_tmpPassportIssueDate,_tmpPassportExpiryDate,_tmpBirthDate,_tmpEmail,_tmpPhoneNumber,_tmpEid,_tmpUnified,_tmpUserRole,_tmpIsActive,_tmpIsAdmin));
        }
        return _result;
      }
    };
  }

  @Override
  public Flow<List<EmployeeEntity>> listAllEmployees() {
    final String _sql = "SELECT * FROM employee";
    // The query is acquired with no arguments. The same statement object serves every re-run of
    // the Callable below until it is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The transaction flag is false, so each read runs without a wrapping transaction. Only
    // `employee` is observed, so changes to other tables such as `page_key` do not trigger a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"employee"}, new Callable<List<EmployeeEntity>>() {
      @Override
      public List<EmployeeEntity> call() throws Exception {
        // Each run opens a new cursor over the full table. The false argument asks `DBUtil.query`
        // not to copy the cursor first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
          final int _cursorIndexOfNationalityEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityEn");
          final int _cursorIndexOfNationalityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityAr");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
          final int _cursorIndexOfPassportIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passportIssueDate");
          final int _cursorIndexOfPassportExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passportExpiryDate");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfUnified = CursorUtil.getColumnIndexOrThrow(_cursor, "unified");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          // Sized from the full cursor count, since this read loads every row at once, unlike the
          // paged path.
          final List<EmployeeEntity> _result = new ArrayList<EmployeeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNameEn;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpNameEn = null;
            } else {
              _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpNameAr;
            if (_cursor.isNull(_cursorIndexOfNameAr)) {
              _tmpNameAr = null;
            } else {
              _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            }
            final String _tmpNationalityEn;
            if (_cursor.isNull(_cursorIndexOfNationalityEn)) {
              _tmpNationalityEn = null;
            } else {
              _tmpNationalityEn = _cursor.getString(_cursorIndexOfNationalityEn);
            }
            final String _tmpNationalityAr;
            if (_cursor.isNull(_cursorIndexOfNationalityAr)) {
              _tmpNationalityAr = null;
            } else {
              _tmpNationalityAr = _cursor.getString(_cursorIndexOfNationalityAr);
            }
            final Long _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getLong(_cursorIndexOfNationalityId);
            }
            final Long _tmpCreationTimestamp;
            if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
              _tmpCreationTimestamp = null;
            } else {
              _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
            }
            final Long _tmpPassportIssueDate;
            if (_cursor.isNull(_cursorIndexOfPassportIssueDate)) {
              _tmpPassportIssueDate = null;
            } else {
              _tmpPassportIssueDate = _cursor.getLong(_cursorIndexOfPassportIssueDate);
            }
            final Long _tmpPassportExpiryDate;
            if (_cursor.isNull(_cursorIndexOfPassportExpiryDate)) {
              _tmpPassportExpiryDate = null;
            } else {
              _tmpPassportExpiryDate = _cursor.getLong(_cursorIndexOfPassportExpiryDate);
            }
            final Long _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
            final String _tmpUserRole;
            if (_cursor.isNull(_cursorIndexOfUserRole)) {
              _tmpUserRole = null;
            } else {
              _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Decodes the stored integer back into a nullable Boolean by the same rule as the
            // paged mapping: NULL gives null, 0 gives false, and anything else gives true.
            _tmpIsActive = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsAdmin;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            _tmpIsAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
            // This has to stay in step with the paged mapping above so that both read paths build
            // identical entities from the same row.
            _result.add(new EmployeeEntity(_tmpUserId,_tmpNameEn,_tmpNameAr,_tmpNationalityEn,_tmpNationalityAr,_tmpNationalityId,_tmpCreationTimestamp,_tmpPassportIssueDate,_tmpPassportExpiryDate,_tmpBirthDate,_tmpEmail,_tmpPhoneNumber,_tmpEid,_tmpUnified,_tmpUserRole,_tmpIsActive,_tmpIsAdmin));
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, while the statement
          // stays open for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
