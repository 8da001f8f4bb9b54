/*
 * Inserts or replaces one UserEntity through the dao's insertion adapter inside a transaction and
 * returns the row id that executeInsert reports.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.user.UserEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class InsertUserCallable implements Callable<Long> {
    public final UserDao_Impl dao;
    public final UserEntity userEntity;

    public InsertUserCallable(UserDao_Impl userDao, UserEntity userEntity) {
        this.dao = userDao;
        this.userEntity = userEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() throws Exception {
        Long rowId;
        // Here the transaction opens before the statement is acquired, so release runs inside it,
        // and a failed insert skips setTransactionSuccessful, letting endTransaction roll back.
        this.dao.__db.beginTransaction();
        try {
            UserEntityInsertionAdapter adapter = (UserEntityInsertionAdapter) this.dao.__insertionAdapterOfUserEntity;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, this.userEntity);
                // executeInsert returns the rowid of the inserted row, or -1 if the insert did not
                // succeed.
                rowId = Long.valueOf(statement.executeInsert());
            } finally {
                adapter.release(statement);
            }
            this.dao.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
