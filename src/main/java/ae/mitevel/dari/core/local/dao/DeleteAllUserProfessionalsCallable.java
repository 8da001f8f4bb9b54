/*
 * Runs the dao's shared delete-all-user-professionals statement as a write in its own transaction
 * and returns Unit to the caller.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllUserProfessionalsCallable implements Callable<Unit> {
    public final UserDao_Impl dao;

    public DeleteAllUserProfessionalsCallable(UserDao_Impl userDao) {
        this.dao = userDao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        SharedSQLiteStatement deleteAllUserProfessionals = this.dao.__preparedStmtOfDeleteAllUserProfessionals;
        SupportSQLiteStatement statement = deleteAllUserProfessionals.acquire();
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete runs the write and returns the number of changed rows, which
                // is ignored; an empty table just changes zero rows and the transaction still
                // commits normally.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllUserProfessionals.release(statement);
        }
    }
}
