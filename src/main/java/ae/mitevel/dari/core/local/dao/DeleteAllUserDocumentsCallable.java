/*
 * Clears data through the dao's shared delete-all-user-documents statement in a transaction and
 * returns Unit; nothing is bound before the statement runs.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllUserDocumentsCallable implements Callable<Unit> {
    public final UserDao_Impl dao;

    public DeleteAllUserDocumentsCallable(UserDao_Impl userDao) {
        this.dao = userDao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        SharedSQLiteStatement deleteAllUserDocuments = this.dao.__preparedStmtOfDeleteAllUserDocuments;
        SupportSQLiteStatement statement = deleteAllUserDocuments.acquire();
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
            // Release comes after endTransaction so the statement goes back to the dao's shared
            // slot for the next call, whether the delete committed or rolled back.
            deleteAllUserDocuments.release(statement);
        }
    }
}
