/*
 * Supplies Room with a reusable, argument-free statement that deletes every row of the
 * user_documents table whenever it is executed.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUserDocumentsStatement extends SharedSQLiteStatement {
    public DeleteUserDocumentsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM user_documents";
    }
}
