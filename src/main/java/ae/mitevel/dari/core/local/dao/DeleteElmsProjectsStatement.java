/*
 * Supplies the DELETE query to a Room SharedSQLiteStatement, so repeated deletes can reuse one
 * prepared statement.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteElmsProjectsStatement extends SharedSQLiteStatement {
    public DeleteElmsProjectsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM elms_project";
    }
}
