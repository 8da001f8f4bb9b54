/*
 * Supplies the SQL for a shared statement that removes every row of primary_contact, because the
 * DELETE has no WHERE clause.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllPrimaryContactsStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM primary_contact";
    }

    public DeleteAllPrimaryContactsStatement(RoomDatabase database) {
        super(database);
    }
}
