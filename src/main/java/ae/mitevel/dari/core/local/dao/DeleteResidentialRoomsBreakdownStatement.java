/*
 * Holds a reusable Room statement that clears the residential_rooms_breakdown rows tied to one
 * project.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteResidentialRoomsBreakdownStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Index 1 takes the project id. Rows of any other project are left in place.
        return "delete from residential_rooms_breakdown where projectId = ?";
    }

    public DeleteResidentialRoomsBreakdownStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
