/*
 * Reads one Boolean inside a transaction from the first column of the first row, mapping nonzero
 * to true, zero to false and a missing row or NULL to null. Unlike the finalize-based variants,
 * the statement is released as soon as the cursor closes, so the same instance must not be called
 * again afterwards.
 */
package ae.mitevel.dari.core.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TransactionalBooleanReleasingCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final UserDao_Impl dao;

    public TransactionalBooleanReleasingCallable(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false);
            try {
                Integer value = cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                Boolean result = value != null ? Boolean.valueOf(value.intValue() != 0) : null;
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                // Release follows close in the same finally, so the query goes back to Room's pool
                // even when reading fails.
                roomSQLiteQuery.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
