/*
 * Implements EventDao on a RoomDatabase by binding each SQL statement by hand and mapping cursor
 * rows back to EventRecord and EventMetadata. Every write goes through CoroutinesRoom.execute with
 * the transaction flag set and wraps its statement in beginTransaction, setTransactionSuccessful
 * and endTransaction, so an exception leaves nothing committed. Every read acquires a pooled
 * RoomSQLiteQuery, binds it before the coroutine runs, executes it with a CancellationSignal, and
 * closes the cursor and releases the query in finally. The insertion and deletion adapters and the
 * two shared prepared statements are built once in init and reused on every call, and each acquire
 * is paired with a release.
 */
package com.dynatrace.agent.storage.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("ktlint:standard:class-naming")
class EventDao_Impl(__db: RoomDatabase) : EventDao {
    /**
     * The one database that every statement, transaction and query in this class runs against, set
     * once in init.
     */
    private val __db: RoomDatabase

    /**
     * Reused for every put; it binds an EventRecord into the INSERT statement defined in init.
     */
    private val __insertionAdapterOfEventRecord: EntityInsertionAdapter<EventRecord>

    /**
     * Reused for every delete; it matches rows on id alone.
     */
    private val __deletionAdapterOfEventRecord: EntityDeletionOrUpdateAdapter<EventRecord>

    /**
     * Kept for reuse across calls; each use must acquire it and release it again, as
     * deleteOutdated does in its outer finally.
     */
    private val __preparedStmtOfDeleteOutdated: SharedSQLiteStatement

    /**
     * Shared and released in the same way as the outdated-delete statement above.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        // The constructor parameter shadows the field of the same name, so the assignment needs
        // this.
        this.__db = __db
        this.__insertionAdapterOfEventRecord =
            object : EntityInsertionAdapter<EventRecord>(__db) {
                // nullif(?, 0) sends an id of 0 as NULL so the table can choose the key, while any
                // other id is stored as given; OR ABORT makes a conflicting row fail the statement
                // and throw out of put.
                override fun createQuery(): String = "INSERT OR ABORT INTO `events` (`id`,`event`,`timestamp`,`isPriorityData`,`eventSizeBytes`) VALUES (nullif(?, 0),?,?,?,?)"

                override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: EventRecord,
                ) {
                    // Placeholder indexes are 1-based and follow the column order in createQuery:
                    // id, event, timestamp, isPriorityData, eventSizeBytes.
                    statement.bindLong(1, entity.id)
                    statement.bindString(2, entity.event)
                    statement.bindLong(3, entity.timestamp)
                    // SQLite has no boolean type, so the flag is stored as 1 or 0 and the readers
                    // below turn any nonzero value back into true.
                    val _tmp = if (entity.isPriorityData) 1 else 0
                    statement.bindLong(4, _tmp.toLong())
                    statement.bindLong(5, entity.eventSizeBytes.toLong())
                }
            }
        this.__deletionAdapterOfEventRecord =
            object : EntityDeletionOrUpdateAdapter<EventRecord>(__db) {
                // Only the id of each passed record is bound, so the record's other fields do not
                // affect which row is deleted.
                override fun createQuery(): String = "DELETE FROM `events` WHERE `id` = ?"

                override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: EventRecord,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
        this.__preparedStmtOfDeleteOutdated =
            object : SharedSQLiteStatement(__db) {
                // Same SQL as EventDao.deleteOutdated; the first placeholder takes retentionTime
                // and the second takes now.
                override fun createQuery(): String = "DELETE FROM events WHERE timestamp + ? < ?"
            }
        this.__preparedStmtOfDeleteAll =
            object : SharedSQLiteStatement(__db) {
                override fun createQuery(): String = "DELETE FROM events"
            }
    }

    /**
     * Inserts one record inside an explicit transaction; if the insert throws, endTransaction runs
     * without setTransactionSuccessful and the write is rolled back.
     */
    override suspend fun put(record: EventRecord) =
        CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Unit> {
                override fun call() {
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfEventRecord.insert(record)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )

    /**
     * Binds both arguments before the query runs; the false flag tells CoroutinesRoom that this
     * read needs no transaction.
     */
    override suspend fun fetchEventMetadata(
        isPriorityData: Boolean,
        limit: Int,
    ): List<EventMetadata> {
        val _sql = "SELECT id, timestamp, isPriorityData, eventSizeBytes FROM events WHERE isPriorityData = ? LIMIT ?"
        // Takes a query object from Room's pool, sized for two arguments; the release at the end
        // of call returns it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex = 1
        // Encodes the filter the same way put stores the flag, so true matches rows holding 1.
        val _tmp = if (isPriorityData) 1 else 0
        _statement.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, limit.toLong())
        // Passing a signal lets a cancelled coroutine cancel the running query.
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            object : java.util.concurrent.Callable<List<EventMetadata>> {
                override fun call(): List<EventMetadata> {
                    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
                    try {
                        // Sizing the list from the cursor count avoids growing it while rows are
                        // copied.
                        val _result: MutableList<EventMetadata> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: EventMetadata
                            val _tmpId: Long
                            // Columns are read by position 0 to 3, which holds only because the
                            // SELECT list names them in this order; changing that list means
                            // changing these indexes.
                            _tmpId = _cursor.getLong(0)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = _cursor.getLong(1)
                            val _tmpIsPriorityData: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(2)
                            _tmpIsPriorityData = _tmp != 0
                            val _tmpEventSizeBytes: Int
                            _tmpEventSizeBytes = _cursor.getInt(3)
                            _item =
                                EventMetadata(
                                    _tmpId,
                                    _tmpTimestamp,
                                    _tmpIsPriorityData,
                                    _tmpEventSizeBytes,
                                )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // Closing the cursor before releasing the query frees the cursor's
                        // resources before the query goes back to the pool.
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Builds the IN list at call time with one placeholder per id, for example three ids give IN
     * (?,?,?) with arguments bound at 1, 2 and 3; an empty list gives IN (), which SQLite accepts
     * and which matches no row.
     */
    override suspend fun fetchEventRecordByIds(recordIds: ArrayList<Long>): List<EventRecord> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM events WHERE id IN (")
        val _inputSize = recordIds.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // No fixed arguments come before the list, so the argument count is just the number of
        // ids.
        val _argCount = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item: Long in recordIds) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            object : java.util.concurrent.Callable<List<EventRecord>> {
                override fun call(): List<EventRecord> {
                    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
                    try {
                        // SELECT * does not fix the column order in the query text, so each index
                        // is looked up by name, and a missing column throws before any row is
                        // read.
                        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfEvent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "event")
                        val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
                        val _cursorIndexOfIsPriorityData: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPriorityData")
                        val _cursorIndexOfEventSizeBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSizeBytes")
                        val _result: MutableList<EventRecord> = ArrayList(_cursor.count)
                        // Rows come back in database order rather than recordIds order; ids with
                        // no row are simply missing, and an id listed twice still yields one row.
                        while (_cursor.moveToNext()) {
                            val _item_1: EventRecord
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpEvent: String
                            _tmpEvent = _cursor.getString(_cursorIndexOfEvent)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            val _tmpIsPriorityData: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfIsPriorityData)
                            _tmpIsPriorityData = _tmp != 0
                            val _tmpEventSizeBytes: Int
                            _tmpEventSizeBytes = _cursor.getInt(_cursorIndexOfEventSizeBytes)
                            _item_1 =
                                EventRecord(
                                    _tmpId,
                                    _tmpEvent,
                                    _tmpTimestamp,
                                    _tmpIsPriorityData,
                                    _tmpEventSizeBytes,
                                )
                            _result.add(_item_1)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Loads every row, payload included, into one list in memory.
     */
    override suspend fun getAll(): List<EventRecord> {
        val _sql = "SELECT * FROM events"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            object : java.util.concurrent.Callable<List<EventRecord>> {
                override fun call(): List<EventRecord> {
                    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
                    try {
                        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfEvent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "event")
                        val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
                        val _cursorIndexOfIsPriorityData: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPriorityData")
                        val _cursorIndexOfEventSizeBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSizeBytes")
                        val _result: MutableList<EventRecord> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: EventRecord
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpEvent: String
                            _tmpEvent = _cursor.getString(_cursorIndexOfEvent)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            val _tmpIsPriorityData: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfIsPriorityData)
                            _tmpIsPriorityData = _tmp != 0
                            val _tmpEventSizeBytes: Int
                            _tmpEventSizeBytes = _cursor.getInt(_cursorIndexOfEventSizeBytes)
                            _item =
                                EventRecord(
                                    _tmpId,
                                    _tmpEvent,
                                    _tmpTimestamp,
                                    _tmpIsPriorityData,
                                    _tmpEventSizeBytes,
                                )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * handleMultiple runs the id-keyed delete once per record inside a single transaction, so a
     * failure part way rolls back all of them; records already gone delete nothing and raise no
     * error.
     */
    override suspend fun delete(eventRecords: List<EventRecord>) =
        CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Unit> {
                override fun call() {
                    __db.beginTransaction()
                    try {
                        __deletionAdapterOfEventRecord.handleMultiple(eventRecords)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )

    /**
     * Removes every row in one transaction, using the shared prepared statement.
     */
    override suspend fun deleteAll() =
        CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Unit> {
                override fun call() {
                    // The outer finally releases the statement even when the transaction throws,
                    // so the shared statement is never left checked out.
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
                    try {
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteAll.release(_stmt)
                    }
                }
            },
        )

    /**
     * Compiled fresh on every call rather than shared, because the number of placeholders changes
     * with the length of the id list.
     */
    override suspend fun deleteById(recordIds: ArrayList<Long>) =
        CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Unit> {
                override fun call() {
                    val _stringBuilder = StringBuilder()
                    _stringBuilder.append("DELETE FROM events WHERE id IN (")
                    val _inputSize = recordIds.size
                    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                    _stringBuilder.append(")")
                    val _sql = _stringBuilder.toString()
                    // The IN list is built and bound just as in fetchEventRecordByIds.
                    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                    var _argIndex = 1
                    for (_item: Long in recordIds) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    // Binding happens before the transaction starts, so only the delete itself
                    // runs inside it.
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )

    /**
     * Deletes rows whose timestamp plus retentionTime is earlier than now; for example, a row with
     * timestamp 1000 and retentionTime 500 is deleted when now is 1600 (1500 < 1600) and kept when
     * now is 1400 or 1500.
     */
    override suspend fun deleteOutdated(
        now: Long,
        retentionTime: Long,
    ) = CoroutinesRoom.execute(
        __db,
        true,
        object : java.util.concurrent.Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOutdated.acquire()
                var _argIndex = 1
                // retentionTime fills the first placeholder (timestamp + ?) and now fills the
                // second (< ?), matching the order in createQuery rather than the
                // parameter order.
                _stmt.bindLong(_argIndex, retentionTime)
                _argIndex = 2
                _stmt.bindLong(_argIndex, now)
                // The acquired statement is released in this outer finally whether or not the
                // transaction succeeds.
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteOutdated.release(_stmt)
                }
            }
        },
    )
}
