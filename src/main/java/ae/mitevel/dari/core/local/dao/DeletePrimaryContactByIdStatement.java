/*
 * Supplies SQL that deletes primary_contact rows whose id equals the single bound parameter; an
 * unmatched id removes no rows.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePrimaryContactByIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM primary_contact where id = ?";
    }

    public DeletePrimaryContactByIdStatement(RoomDatabase database) {
        super(database);
    }
}
