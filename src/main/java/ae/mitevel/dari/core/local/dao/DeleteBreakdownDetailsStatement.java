/*
 * Holds a reusable Room statement that deletes the breakdown_details rows of a single project.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteBreakdownDetailsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The one placeholder sits at bind index 1 and takes the project id. Rows of other
        // projects stay.
        return "delete from breakdown_details where projectId = ?";
    }

    public DeleteBreakdownDetailsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
