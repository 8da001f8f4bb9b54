/*
 * Reads and writes rows of the SQLite service table through Room. It can insert or replace a batch
 * of Service rows, delete all of them, look one up by id either once or as a Flow that re-runs
 * when the table changes, and load every service together with its child services. Each one-shot
 * method wraps its work in a Callable and hands it to CoroutinesRoom.execute along with the
 * caller's Continuation. Each Flow method hands its Callable to CoroutinesRoom.createFlow, which
 * watches the service table. Child services are loaded in a second pass: parent ids are collected
 * first, and then a helper queries the rows whose parent_service_id matches, splitting the work
 * into batches when there are too many keys.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.services.Service;
import ae.mitevel.dari.core.local.entity.services.ServiceWithSubServiceList;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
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
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * An instance is bound to the single database passed to its constructor, and every method shares
 * that database's transactions and the two statement objects built there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDao_Impl implements ServiceDao {
  // Every query, transaction and shared statement in this class runs against this database.
  public final RoomDatabase __db;

  // Writes Service rows with INSERT OR REPLACE, so a row that clashes with an existing key or
  // unique constraint replaces the old row instead of failing.
  public final EntityInsertionAdapter<Service> __insertionAdapterOfService;

  // A single compiled DELETE statement that is reused across calls; each user must acquire it and
  // release it afterwards.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllServices;

  // Builds the adapter and the delete statement once, so later calls only bind values and execute
  // them.
  public ServiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfService = new EntityInsertionAdapter<Service>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The nine placeholders line up, in order, with bind positions 1 to 9 below; adding a
        // column means changing both the list and the bind code.
        return "INSERT OR REPLACE INTO `service` (`id`,`serviceNameEn`,`serviceNameAr`,`serviceDescEn`,`serviceDescAr`,`serviceDescResName`,`mobileEnabled`,`be_service_id`,`parent_service_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields to 1-based positions in the column order of the INSERT, and binds SQL
      // NULL for each null field instead of passing null to bindString or bindLong.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Service value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.serviceNameEn == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.serviceNameEn);
        }
        if (value.serviceNameAr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.serviceNameAr);
        }
        if (value.serviceDescEn == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.serviceDescEn);
        }
        if (value.serviceDescAr == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.serviceDescAr);
        }
        if (value.serviceDescResName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.serviceDescResName);
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null binds NULL.
        // For example, isMobileEnabled = true puts 1 at position 7.
        final Integer _tmp;
        if (value.isMobileEnabled == null) {
          _tmp = null;
        } else {
          _tmp = value.isMobileEnabled ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        // serviceIDBE is a boxed Long, so it is checked for null before bindLong unboxes it.
        if (value.serviceIDBE == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.serviceIDBE);
        }
        if (value.parentServiceId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.parentServiceId);
        }
      }
    };
    // Deletes every row in the table; it has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAllServices = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM service";
        return _query;
      }
    };
  }

  // The true argument runs the Callable as a write inside Room's transaction context; the method
  // returns whatever CoroutinesRoom.execute returns for the given Continuation.
  @Override
  public Object deleteAllServices(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to the pool even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServices.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking the transaction successful before endTransaction is what commits the delete;
            // if an exception skips this line, endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllServices.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up a single service by id and completes with null when no row matches.
  @Override
  public Object getServiceByID(final String id,
      final Continuation<? super Service> $completion) {
    final String _sql = "SELECT * FROM service WHERE id = ?";
    // Reserves one bind slot. A null id binds NULL, and because id = NULL is never true in SQL, a
    // null id always finds no row and yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is passed to the query, so cancelling the calling coroutine can stop a query that
    // is still running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Service>() {
      @Override
      @Nullable
      public Service call() throws Exception {
        // This is a read with no transaction, signalled by the false argument to execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name, and a missing column throws instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServiceNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNameEn");
          final int _cursorIndexOfServiceNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNameAr");
          final int _cursorIndexOfServiceDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescEn");
          final int _cursorIndexOfServiceDescAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescAr");
          final int _cursorIndexOfServiceDescResName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescResName");
          final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
          final int _cursorIndexOfBeServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "be_service_id");
          final int _cursorIndexOfParentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_service_id");
          final Service _result;
          // Only the first row is read. Any further rows are ignored, and an empty result leaves
          // _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpServiceNameEn;
            if (_cursor.isNull(_cursorIndexOfServiceNameEn)) {
              _tmpServiceNameEn = null;
            } else {
              _tmpServiceNameEn = _cursor.getString(_cursorIndexOfServiceNameEn);
            }
            final String _tmpServiceNameAr;
            if (_cursor.isNull(_cursorIndexOfServiceNameAr)) {
              _tmpServiceNameAr = null;
            } else {
              _tmpServiceNameAr = _cursor.getString(_cursorIndexOfServiceNameAr);
            }
            final String _tmpServiceDescEn;
            if (_cursor.isNull(_cursorIndexOfServiceDescEn)) {
              _tmpServiceDescEn = null;
            } else {
              _tmpServiceDescEn = _cursor.getString(_cursorIndexOfServiceDescEn);
            }
            final String _tmpServiceDescAr;
            if (_cursor.isNull(_cursorIndexOfServiceDescAr)) {
              _tmpServiceDescAr = null;
            } else {
              _tmpServiceDescAr = _cursor.getString(_cursorIndexOfServiceDescAr);
            }
            final String _tmpServiceDescResName;
            if (_cursor.isNull(_cursorIndexOfServiceDescResName)) {
              _tmpServiceDescResName = null;
            } else {
              _tmpServiceDescResName = _cursor.getString(_cursorIndexOfServiceDescResName);
            }
            // mobileEnabled is read as an integer and then turned into a Boolean: 0 gives false,
            // any other value (for example 2) gives true, and NULL stays null.
            final Integer _tmpMobileEnabled;
            if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
              _tmpMobileEnabled = null;
            } else {
              _tmpMobileEnabled = _cursor.getInt(_cursorIndexOfMobileEnabled);
            }
            final Boolean _tmpMobileEnabled_1;
            if (_tmpMobileEnabled == null) {
              _tmpMobileEnabled_1 = null;
            } else {
              _tmpMobileEnabled_1 = _tmpMobileEnabled != 0;
            }
            // be_service_id is read as a Long only when it is not NULL, which keeps the difference
            // between a missing value and 0.
            final Long _tmpBeServiceID;
            if (_cursor.isNull(_cursorIndexOfBeServiceID)) {
              _tmpBeServiceID = null;
            } else {
              _tmpBeServiceID = _cursor.getLong(_cursorIndexOfBeServiceID);
            }
            final String _tmpParentServiceId;
            if (_cursor.isNull(_cursorIndexOfParentServiceId)) {
              _tmpParentServiceId = null;
            } else {
              _tmpParentServiceId = _cursor.getString(_cursorIndexOfParentServiceId);
            }
            _result = new Service(_tmpId,_tmpServiceNameEn,_tmpServiceNameAr,_tmpServiceDescEn,_tmpServiceDescAr,_tmpServiceDescResName,_tmpMobileEnabled_1,_tmpBeServiceID,_tmpParentServiceId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the statement are freed after this one-shot query, because this
          // statement is never run again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The id is bound once when the Flow is built. The same statement is then re-run each time Room
  // reports a change to the service table, and each run emits the first matching Service or null.
  @Override
  public Flow<Service> getServiceByIDFlow(final String id) {
    final String _sql = "SELECT * FROM service WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The array of table names tells Room which table changes should trigger a new query and
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"service"}, new Callable<Service>() {
      @Override
      @Nullable
      public Service call() throws Exception {
        // No cancellation signal is passed here; the Flow's own collection controls how long
        // querying continues.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServiceNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNameEn");
          final int _cursorIndexOfServiceNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNameAr");
          final int _cursorIndexOfServiceDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescEn");
          final int _cursorIndexOfServiceDescAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescAr");
          final int _cursorIndexOfServiceDescResName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescResName");
          final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
          final int _cursorIndexOfBeServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "be_service_id");
          final int _cursorIndexOfParentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_service_id");
          final Service _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpServiceNameEn;
            if (_cursor.isNull(_cursorIndexOfServiceNameEn)) {
              _tmpServiceNameEn = null;
            } else {
              _tmpServiceNameEn = _cursor.getString(_cursorIndexOfServiceNameEn);
            }
            final String _tmpServiceNameAr;
            if (_cursor.isNull(_cursorIndexOfServiceNameAr)) {
              _tmpServiceNameAr = null;
            } else {
              _tmpServiceNameAr = _cursor.getString(_cursorIndexOfServiceNameAr);
            }
            final String _tmpServiceDescEn;
            if (_cursor.isNull(_cursorIndexOfServiceDescEn)) {
              _tmpServiceDescEn = null;
            } else {
              _tmpServiceDescEn = _cursor.getString(_cursorIndexOfServiceDescEn);
            }
            final String _tmpServiceDescAr;
            if (_cursor.isNull(_cursorIndexOfServiceDescAr)) {
              _tmpServiceDescAr = null;
            } else {
              _tmpServiceDescAr = _cursor.getString(_cursorIndexOfServiceDescAr);
            }
            final String _tmpServiceDescResName;
            if (_cursor.isNull(_cursorIndexOfServiceDescResName)) {
              _tmpServiceDescResName = null;
            } else {
              _tmpServiceDescResName = _cursor.getString(_cursorIndexOfServiceDescResName);
            }
            final Integer _tmpMobileEnabled;
            if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
              _tmpMobileEnabled = null;
            } else {
              _tmpMobileEnabled = _cursor.getInt(_cursorIndexOfMobileEnabled);
            }
            final Boolean _tmpMobileEnabled_1;
            if (_tmpMobileEnabled == null) {
              _tmpMobileEnabled_1 = null;
            } else {
              _tmpMobileEnabled_1 = _tmpMobileEnabled != 0;
            }
            final Long _tmpBeServiceID;
            if (_cursor.isNull(_cursorIndexOfBeServiceID)) {
              _tmpBeServiceID = null;
            } else {
              _tmpBeServiceID = _cursor.getLong(_cursorIndexOfBeServiceID);
            }
            final String _tmpParentServiceId;
            if (_cursor.isNull(_cursorIndexOfParentServiceId)) {
              _tmpParentServiceId = null;
            } else {
              _tmpParentServiceId = _cursor.getString(_cursorIndexOfParentServiceId);
            }
            _result = new Service(_tmpId,_tmpServiceNameEn,_tmpServiceNameAr,_tmpServiceDescEn,_tmpServiceDescAr,_tmpServiceDescResName,_tmpMobileEnabled_1,_tmpBeServiceID,_tmpParentServiceId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the statement must stay bound for
          // the next re-query.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, since every
      // emission of the Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts the whole list inside one transaction, so either every row is written or, on an
  // exception, none are.
  @Override
  public Object insertAll(final List<Service> services,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction groups all of the per-row inserts the adapter performs into a
        // single commit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfService.insert(services);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits every service row, each paired with the services whose parent_service_id equals its id.
  // The list is rebuilt whenever the service table changes.
  @Override
  public Flow<List<ServiceWithSubServiceList>> getServiceWithSubServiceLiveData() {
    final String _sql = "SELECT * FROM service";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true argument runs each emission in a transaction, so the parent query and the child
    // lookup see the same data.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"service"}, new Callable<List<ServiceWithSubServiceList>>() {
      @Override
      @NonNull
      public List<ServiceWithSubServiceList> call() throws Exception {
        // This transaction covers both passes over the cursor as well as the helper's query for
        // child rows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServiceNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNameEn");
            final int _cursorIndexOfServiceNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNameAr");
            final int _cursorIndexOfServiceDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescEn");
            final int _cursorIndexOfServiceDescAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescAr");
            final int _cursorIndexOfServiceDescResName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDescResName");
            final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
            final int _cursorIndexOfBeServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "be_service_id");
            final int _cursorIndexOfParentServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_service_id");
            // Maps each parent id to the list that will receive its children. The first pass only
            // creates these empty lists.
            final ArrayMap<String, ArrayList<Service>> _collectionSubServices = new ArrayMap<String, ArrayList<Service>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              // Rows with a null id get no entry. Repeated ids share one list, so the child rows
              // are fetched once per distinct id.
              if (_tmpKey != null) {
                if (!_collectionSubServices.containsKey(_tmpKey)) {
                  _collectionSubServices.put(_tmpKey, new ArrayList<Service>());
                }
              }
            }
            // Rewinds to just before the first row, so the second loop visits every row again from
            // the beginning.
            _cursor.moveToPosition(-1);
            // Fills the lists in _collectionSubServices, in place, with the matching child rows.
            __fetchRelationshipserviceAsaeAdresDariCoreLocalEntityServicesService(_collectionSubServices);
            // The initial capacity equals the row count, since exactly one item is added per row.
            final List<ServiceWithSubServiceList> _result = new ArrayList<ServiceWithSubServiceList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ServiceWithSubServiceList _item;
              final Service _tmpService;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpServiceNameEn;
              if (_cursor.isNull(_cursorIndexOfServiceNameEn)) {
                _tmpServiceNameEn = null;
              } else {
                _tmpServiceNameEn = _cursor.getString(_cursorIndexOfServiceNameEn);
              }
              final String _tmpServiceNameAr;
              if (_cursor.isNull(_cursorIndexOfServiceNameAr)) {
                _tmpServiceNameAr = null;
              } else {
                _tmpServiceNameAr = _cursor.getString(_cursorIndexOfServiceNameAr);
              }
              final String _tmpServiceDescEn;
              if (_cursor.isNull(_cursorIndexOfServiceDescEn)) {
                _tmpServiceDescEn = null;
              } else {
                _tmpServiceDescEn = _cursor.getString(_cursorIndexOfServiceDescEn);
              }
              final String _tmpServiceDescAr;
              if (_cursor.isNull(_cursorIndexOfServiceDescAr)) {
                _tmpServiceDescAr = null;
              } else {
                _tmpServiceDescAr = _cursor.getString(_cursorIndexOfServiceDescAr);
              }
              final String _tmpServiceDescResName;
              if (_cursor.isNull(_cursorIndexOfServiceDescResName)) {
                _tmpServiceDescResName = null;
              } else {
                _tmpServiceDescResName = _cursor.getString(_cursorIndexOfServiceDescResName);
              }
              final Integer _tmpMobileEnabled;
              if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
                _tmpMobileEnabled = null;
              } else {
                _tmpMobileEnabled = _cursor.getInt(_cursorIndexOfMobileEnabled);
              }
              final Boolean _tmpMobileEnabled_1;
              if (_tmpMobileEnabled == null) {
                _tmpMobileEnabled_1 = null;
              } else {
                _tmpMobileEnabled_1 = _tmpMobileEnabled != 0;
              }
              final Long _tmpBeServiceID;
              if (_cursor.isNull(_cursorIndexOfBeServiceID)) {
                _tmpBeServiceID = null;
              } else {
                _tmpBeServiceID = _cursor.getLong(_cursorIndexOfBeServiceID);
              }
              final String _tmpParentServiceId;
              if (_cursor.isNull(_cursorIndexOfParentServiceId)) {
                _tmpParentServiceId = null;
              } else {
                _tmpParentServiceId = _cursor.getString(_cursorIndexOfParentServiceId);
              }
              _tmpService = new Service(_tmpId,_tmpServiceNameEn,_tmpServiceNameAr,_tmpServiceDescEn,_tmpServiceDescAr,_tmpServiceDescResName,_tmpMobileEnabled_1,_tmpBeServiceID,_tmpParentServiceId);
              // The id is read again to find this row's list of children. A null id, or an id with
              // no entry, gets a new empty list, so every item has a non-null list.
              ArrayList<Service> _tmpSubServicesCollection = null;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                // Rows that share the same id get the same list object, so they end up with
                // identical children.
                _tmpSubServicesCollection = _collectionSubServices.get(_tmpKey_1);
              }
              if (_tmpSubServicesCollection == null) {
                _tmpSubServicesCollection = new ArrayList<Service>();
              }
              _item = new ServiceWithSubServiceList(_tmpService,_tmpSubServicesCollection);
              _result.add(_item);
            }
            // A read-only transaction is still marked successful, so endTransaction closes it
            // normally instead of rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // For each key in the map, appends every service whose parent_service_id equals that key to the
  // key's list. It mutates the lists in place and returns nothing. Keys with no children keep
  // their lists unchanged.
  public final void __fetchRelationshipserviceAsaeAdresDariCoreLocalEntityServicesService(
      @NonNull final ArrayMap<String, ArrayList<Service>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map needs no query, and an IN clause with zero placeholders would not be valid SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keeps each query under the bind-parameter limit L by recursing on chunks. With 2L+5 keys,
    // two calls of L keys each run inside the loop, and one call with the remaining 5 keys runs
    // after it.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query: fetch in batches of the bind parameter limit.
      final ArrayMap<String, ArrayList<Service>> _tmpInnerMap = new ArrayMap<String, ArrayList<Service>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so filling a chunk fills the caller's
        // lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipserviceAsaeAdresDariCoreLocalEntityServicesService(_tmpInnerMap);
          // Clearing the map after each chunk lets the same temporary map be reused; the lists it
          // held stay filled.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, which is needed whenever the key count is not an exact
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipserviceAsaeAdresDariCoreLocalEntityServicesService(_tmpInnerMap);
      }
      // Returns here so the full map is not queried again after it has been processed in chunks.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN clause with one placeholder per key; for example, three keys produce IN
    // (?,?,?).
    _stringBuilder.append("SELECT `id`,`serviceNameEn`,`serviceNameAr`,`serviceDescEn`,`serviceDescAr`,`serviceDescResName`,`mobileEnabled`,`be_service_id`,`parent_service_id` FROM `service` WHERE `parent_service_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the number of keys, with no other parameters in the query.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order. The order does not matter for IN, but the count
    // must match the number of placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the parent column is missing, the method returns early and leaves every list unchanged;
      // the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_service_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions rely on the explicit column order in the SELECT above; reordering
      // that list would misread every field.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfServiceNameEn = 1;
      final int _cursorIndexOfServiceNameAr = 2;
      final int _cursorIndexOfServiceDescEn = 3;
      final int _cursorIndexOfServiceDescAr = 4;
      final int _cursorIndexOfServiceDescResName = 5;
      final int _cursorIndexOfMobileEnabled = 6;
      final int _cursorIndexOfBeServiceID = 7;
      final int _cursorIndexOfParentServiceId = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null parent id, or whose parent id is not a key in this map, are skipped.
        if (_tmpKey != null) {
          final ArrayList<Service> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Service _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpServiceNameEn;
            if (_cursor.isNull(_cursorIndexOfServiceNameEn)) {
              _tmpServiceNameEn = null;
            } else {
              _tmpServiceNameEn = _cursor.getString(_cursorIndexOfServiceNameEn);
            }
            final String _tmpServiceNameAr;
            if (_cursor.isNull(_cursorIndexOfServiceNameAr)) {
              _tmpServiceNameAr = null;
            } else {
              _tmpServiceNameAr = _cursor.getString(_cursorIndexOfServiceNameAr);
            }
            final String _tmpServiceDescEn;
            if (_cursor.isNull(_cursorIndexOfServiceDescEn)) {
              _tmpServiceDescEn = null;
            } else {
              _tmpServiceDescEn = _cursor.getString(_cursorIndexOfServiceDescEn);
            }
            final String _tmpServiceDescAr;
            if (_cursor.isNull(_cursorIndexOfServiceDescAr)) {
              _tmpServiceDescAr = null;
            } else {
              _tmpServiceDescAr = _cursor.getString(_cursorIndexOfServiceDescAr);
            }
            final String _tmpServiceDescResName;
            if (_cursor.isNull(_cursorIndexOfServiceDescResName)) {
              _tmpServiceDescResName = null;
            } else {
              _tmpServiceDescResName = _cursor.getString(_cursorIndexOfServiceDescResName);
            }
            final Integer _tmpMobileEnabled;
            if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
              _tmpMobileEnabled = null;
            } else {
              _tmpMobileEnabled = _cursor.getInt(_cursorIndexOfMobileEnabled);
            }
            final Boolean _tmpMobileEnabled_1;
            if (_tmpMobileEnabled == null) {
              _tmpMobileEnabled_1 = null;
            } else {
              _tmpMobileEnabled_1 = _tmpMobileEnabled != 0;
            }
            final Long _tmpBeServiceID;
            if (_cursor.isNull(_cursorIndexOfBeServiceID)) {
              _tmpBeServiceID = null;
            } else {
              _tmpBeServiceID = _cursor.getLong(_cursorIndexOfBeServiceID);
            }
            final String _tmpParentServiceId;
            if (_cursor.isNull(_cursorIndexOfParentServiceId)) {
              _tmpParentServiceId = null;
            } else {
              _tmpParentServiceId = _cursor.getString(_cursorIndexOfParentServiceId);
            }
            _item_1 = new Service(_tmpId,_tmpServiceNameEn,_tmpServiceNameAr,_tmpServiceDescEn,_tmpServiceDescAr,_tmpServiceDescResName,_tmpMobileEnabled_1,_tmpBeServiceID,_tmpParentServiceId);
            // Children are appended in the order the cursor returns them, after anything already
            // in the list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed here. The query statement is not released in this method.
      _cursor.close();
    }
  }
}
