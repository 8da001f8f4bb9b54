/*
 * Runs the dao's shared delete-by-id statement with this object's id bound as the first parameter,
 * inside a transaction, and returns Unit.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeletePrimaryContactByIdCallable implements Callable<Unit> {
    /**
     * Fixed at construction, so each call binds this same value.
     */
    public final long id;
    public final UserDao_Impl dao;

    public DeletePrimaryContactByIdCallable(UserDao_Impl userDao, long id) {
        this.dao = userDao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        SharedSQLiteStatement deletePrimaryContactById = this.dao.__preparedStmtOfDeletePrimaryContactById;
        SupportSQLiteStatement statement = deletePrimaryContactById.acquire();
        // Index 1 is the first placeholder; if the shared statement uses
        // DeletePrimaryContactByIdStatement's query, an id of 12 removes only row 12, and an id
        // with no matching row deletes nothing but still commits.
        statement.bindLong(1, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePrimaryContactById.release(statement);
        }
    }
}
