/*
 * Runs the dao's shared select-primary-contact-by-id statement, a write rather than a query, with
 * this object's id bound, inside a transaction, returning Unit.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class SelectPrimaryContactByIdCallable implements Callable<Unit> {
    public final long id;
    public final UserDao_Impl dao;

    public SelectPrimaryContactByIdCallable(UserDao_Impl userDao, long id) {
        this.dao = userDao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.dao.__db;
        SharedSQLiteStatement selectPrimaryContactById = this.dao.__preparedStmtOfSelectPrimaryContactById;
        SupportSQLiteStatement statement = selectPrimaryContactById.acquire();
        // If that statement is SelectPrimaryContactByIdStatement's UPDATE, binding 7 sets
        // is_selected to 1 on row 7 and to 0 on every other row, since id == ? yields 1 or 0.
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
            selectPrimaryContactById.release(statement);
        }
    }
}
