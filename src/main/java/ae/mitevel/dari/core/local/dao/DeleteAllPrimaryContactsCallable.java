/*
 * Deletes through the dao's shared delete-all-primary-contacts statement inside a transaction and
 * returns Unit; the rows-affected count from executeUpdateDelete is discarded.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllPrimaryContactsCallable implements Callable<Unit> {
    public final UserDao_Impl dao;

    public DeleteAllPrimaryContactsCallable(UserDao_Impl userDao) {
        this.dao = userDao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        SharedSQLiteStatement deleteAllPrimaryContact = this.dao.__preparedStmtOfDeleteAllPrimaryContact;
        // The statement is acquired before the transaction opens, so release in the outer finally
        // runs last, after endTransaction.
        SupportSQLiteStatement statement = deleteAllPrimaryContact.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls the delete back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllPrimaryContact.release(statement);
        }
    }
}
