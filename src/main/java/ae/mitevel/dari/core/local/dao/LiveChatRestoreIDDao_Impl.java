/*
 * Gives coroutine access to the live_chat_restore_id table through a Room database. The
 * constructor prepares an insert-or-replace binding for restore id rows and a reusable DELETE
 * statement. deleteAllIDs empties the table inside a transaction, borrowing and returning that
 * statement around each run.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.UserLiveChatRestoreID;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LiveChatRestoreIDDao_Impl implements LiveChatRestoreIDDao {
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllIDs;

    public LiveChatRestoreIDDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        new EntityInsertionAdapter<UserLiveChatRestoreID>(__db) {
            @Override
            public final String createQuery() {
                // A row that clashes on a primary or unique key replaces the existing row rather
                // than failing the insert.
                return "INSERT OR REPLACE INTO `live_chat_restore_id` (`id`,`restore_id`) VALUES (?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final UserLiveChatRestoreID o) {
                final UserLiveChatRestoreID userLiveChatRestoreID = (UserLiveChatRestoreID) o;
                // id is always bound as a number. restore_id binds NULL when restoreID is absent,
                // since bindString is only given non-null values.
                supportSQLiteStatement.bindLong(1, (long) userLiveChatRestoreID.id);
                if (userLiveChatRestoreID.restoreID == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userLiveChatRestoreID.restoreID);
                }
            }
        };
        // Compiled once and reused by each deleteAllIDs call through acquire and release.
        this.__preparedStmtOfDeleteAllIDs = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM live_chat_restore_id";
            }
        };
    }

    @Override
    public final Object deleteAllIDs(final Continuation<? super Unit> continuation) {
        // Runs in a transaction on Room's coroutine dispatch. The caller suspends until the table
        // is cleared, then receives Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                final SupportSQLiteStatement acquire = LiveChatRestoreIDDao_Impl.this.__preparedStmtOfDeleteAllIDs.acquire();
                try {
                    LiveChatRestoreIDDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the delete back. That is what
                        // happens when executeUpdateDelete throws, because this line is then
                        // skipped.
                        LiveChatRestoreIDDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LiveChatRestoreIDDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Runs after the transaction has ended, whatever the outcome, so the shared
                    // statement is always handed back.
                    LiveChatRestoreIDDao_Impl.this.__preparedStmtOfDeleteAllIDs.release(acquire);
                }
            }
        }, (Continuation) continuation);

    }

}
