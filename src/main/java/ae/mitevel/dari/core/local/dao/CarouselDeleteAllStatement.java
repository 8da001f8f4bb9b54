/*
 * Supplies the SQL for a reusable statement that deletes every carousel row.
 * DeleteAllHomeHeadersCallable acquires and releases it.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CarouselDeleteAllStatement extends SharedSQLiteStatement {
    public final String createQuery() {
        return "DELETE FROM carousel";
    }

    public CarouselDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
