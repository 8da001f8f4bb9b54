/*
 * Holds the parameterized SQL that removes the contract rows of one source;
 * DeleteAllContractsFromSourceCallable binds its single placeholder before each run.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllContractsFromSourceStatement extends SharedSQLiteStatement {
    DeleteAllContractsFromSourceStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM contract WHERE source = ?";
    }
}
