/*
 * Runs a single-value query inside a transaction and maps the first column of the first row to a
 * Boolean: nonzero is true, zero is false, and an empty result or a NULL value gives null. The
 * statement is kept until garbage collection releases it, so the callable can run more than once.
 */
package ae.mitevel.dari.core.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TransactionalBooleanCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final UserDao_Impl dao;

    public TransactionalBooleanCallable(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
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
                // The transaction is marked successful only after the read; if reading throws,
                // this is skipped and endTransaction rolls back.
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
