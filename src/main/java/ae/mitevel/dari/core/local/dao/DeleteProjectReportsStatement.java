/*
 * Supplies Room's reusable shared statement with a delete of project_reports rows for one
 * projectId, bound to its single placeholder.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteProjectReportsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from project_reports where projectId = ?";
    }

    public DeleteProjectReportsStatement(RoomDatabase database) {
        super(database);
    }
}
