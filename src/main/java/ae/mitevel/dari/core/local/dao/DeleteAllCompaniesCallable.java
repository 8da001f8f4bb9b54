/*
 * Runs the dao's shared delete-all-companies statement as a write inside one database transaction
 * and returns Kotlin's Unit, so callers get no row count.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllCompaniesCallable implements Callable<Unit> {
    public final UserDao_Impl dao;

    public DeleteAllCompaniesCallable(UserDao_Impl userDao) {
        this.dao = userDao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        SharedSQLiteStatement deleteAllCompanies = this.dao.__preparedStmtOfDeleteAllCompanies;
        // acquire hands back the shared compiled statement, or a new one if it is busy; the outer
        // finally returns it with release even if the transaction fails.
        SupportSQLiteStatement statement = deleteAllCompanies.acquire();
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
            deleteAllCompanies.release(statement);
        }
    }
}
