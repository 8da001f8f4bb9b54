/*
 * Supplies Room with a reusable, argument-free statement that deletes every row of the user table
 * whenever it is executed.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUserStatement extends SharedSQLiteStatement {
    public DeleteUserStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM user";
    }
}
