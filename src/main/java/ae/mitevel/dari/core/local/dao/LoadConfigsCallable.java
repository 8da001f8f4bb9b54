/*
 * Runs the configs query for ConfigsDao_Impl's LiveData and maps each row to a ConfigsEntity of
 * charge and id, keeping the query's order of highest id first. The query is kept across runs,
 * because the LiveData may call call again on each change to configs, and it is released back to
 * Room only in finalize. The cursor is closed in finally even when mapping throws.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.ConfigsEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class LoadConfigsCallable implements Callable {
    public final ConfigsDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public LoadConfigsCallable(ConfigsDao_Impl configsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = configsDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    public final void finalize() {
        this.statement.release();
    }

    public final Object call() {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // getColumnIndexOrThrow fails before any row is read if either column is missing.
            int leaseAmendmentChargesIndex = CursorUtil.getColumnIndexOrThrow(query, "lease_amendment_charges");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Sized to the row count, so an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ConfigsEntity(query.getDouble(leaseAmendmentChargesIndex), query.getLong(idIndex)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
