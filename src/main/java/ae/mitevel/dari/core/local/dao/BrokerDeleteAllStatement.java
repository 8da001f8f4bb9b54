/*
 * Supplies the SQL for a reusable statement that removes every row of the broker table.
 * DeleteAllBrokersCallable acquires it, runs it and releases it.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BrokerDeleteAllStatement extends SharedSQLiteStatement {
    public final String createQuery() {
        return "DELETE FROM broker";
    }

    public BrokerDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
