package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.UserEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Inserts one user inside its own transaction and yields the new row id.
 */
class UserDao_Impl$13 implements Callable<Long> {
    public final /* synthetic */ UserDao_Impl this$0;
    public final /* synthetic */ UserEntity val$userEntity;

    public UserDao_Impl$13(UserDao_Impl userDao, UserEntity userEntity) {
        this.this$0 = userDao;
        this.val$userEntity = userEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        Long l;
        this.this$0.__db.beginTransaction();
        try {
            UserDao_Impl$1 adapter = (UserDao_Impl$1) this.this$0.__insertionAdapterOfUserEntity;
            UserEntity entity = this.val$userEntity;
            // The statement is released in the inner finally even if binding or inserting throws.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, entity);
                l = Long.valueOf(statement.executeInsert());
            } finally {
                adapter.release(statement);
            }
            // This is reached only when the insert succeeded. Otherwise endTransaction rolls the
            // write back.
            this.this$0.__db.setTransactionSuccessful();
            return l;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}
