package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared selectPrimaryContactById statement for one id inside a transaction.
 */
class UserDao_Impl$24 implements Callable<Unit> {
    public final /* synthetic */ long val$id;
    public final /* synthetic */ UserDao_Impl this$0;

    public UserDao_Impl$24(UserDao_Impl userDao, long id) {
        this.this$0 = userDao;
        this.val$id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.this$0.__db;
        UserDao_Impl userDao = this.this$0;
        SharedSQLiteStatement selectPrimaryContactById = userDao.__preparedStmtOfSelectPrimaryContactById;
        SupportSQLiteStatement statement = selectPrimaryContactById.acquire();
        // The id fills the first parameter. Binding happens before the try, so a bind failure
        // skips the release.
        statement.bindLong(1, this.val$id);
        try {
            database.beginTransaction();
            try {
                // Executed as an update or delete, so it returns no rows, only an affected count
                // that is ignored.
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
