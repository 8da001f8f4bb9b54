/*
 * Holds a reusable Room statement that removes all project_service_charges rows belonging to one
 * project.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteProjectServiceChargesStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Bind the project id at index 1 before executing. Only rows whose projectId equals that
        // value are deleted.
        return "delete from project_service_charges where projectId = ?";
    }

    public DeleteProjectServiceChargesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
