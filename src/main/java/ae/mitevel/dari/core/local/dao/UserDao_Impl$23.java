package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared deletePrimaryContactById statement for one id inside a transaction.
 */
class UserDao_Impl$23 implements Callable<Unit> {
    public final /* synthetic */ long val$id;
    public final /* synthetic */ UserDao_Impl this$0;

    public UserDao_Impl$23(UserDao_Impl userDao, long id) {
        this.this$0 = userDao;
        this.val$id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        RoomDatabase database = this.this$0.__db;
        UserDao_Impl userDao = this.this$0;
        SharedSQLiteStatement deletePrimaryContactById = userDao.__preparedStmtOfDeletePrimaryContactById;
        SupportSQLiteStatement statement = deletePrimaryContactById.acquire();
        // The id fills the first parameter. Binding happens before the try, so a bind failure
        // skips the release.
        statement.bindLong(1, this.val$id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this call, endTransaction rolls the change back.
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
