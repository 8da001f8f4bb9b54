package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Delete-all statement, compiled once and reused by callers that acquire and then release it.
 */
class ElmsProjectDao_Impl$2 extends SharedSQLiteStatement {
    public ElmsProjectDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM elms_project";
    }
}
