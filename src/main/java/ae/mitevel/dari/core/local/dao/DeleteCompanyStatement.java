/*
 * Supplies Room with a reusable, argument-free statement that deletes every row of the company
 * table whenever it is executed.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteCompanyStatement extends SharedSQLiteStatement {
    public DeleteCompanyStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM company";
    }
}
