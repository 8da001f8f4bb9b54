/*
 * Holds the SQL that removes every contract row; it takes no arguments, so
 * DeleteAllContractsCallable runs it without binding anything.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllContractsStatement extends SharedSQLiteStatement {
    DeleteAllContractsStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM contract";
    }
}
