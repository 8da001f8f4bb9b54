/*
 * Holds a reusable Room statement that empties the project table. It takes no bind arguments, so
 * callers only acquire it, execute it and release it.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllProjectsStatement extends SharedSQLiteStatement {
    public DeleteAllProjectsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Has no WHERE clause, so every project row is removed.
        return "DELETE FROM project";
    }
}
