/*
 * Supplies the SQL for a reusable statement that removes every row of the configs table.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigsDeleteAllStatement extends SharedSQLiteStatement {
    public final String createQuery() {
        return "DELETE FROM configs";
    }

    public ConfigsDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
