/*
 * Reads one Boolean from the first column of the first row inside a transaction, giving null for
 * no rows or a NULL value and otherwise true for any nonzero integer, e.g. 2 gives true and 0
 * gives false. Release of the statement waits for finalize, so repeated calls reuse it.
 */
package ae.mitevel.dari.core.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TransactionalBooleanFinalizingCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final UserDao_Impl dao;

    public TransactionalBooleanFinalizingCallable(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.statement, false);
            try {
                Boolean result = null;
                if (cursor.moveToFirst()) {
                    Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    if (value != null) {
                        result = Boolean.valueOf(value.intValue() != 0);
                    }
                }
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            // endTransaction runs after the cursor closes, committing if setTransactionSuccessful
            // was reached and rolling back otherwise.
            database.endTransaction();
        }
    }
}
