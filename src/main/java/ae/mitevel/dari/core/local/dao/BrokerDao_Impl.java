/*
 * Room data access for the broker table, with one suspend-style operation that empties it. The
 * constructor stores the database and builds the shared DELETE statement. DeleteAllBrokersCallable
 * later reads that statement back from this object's fields. deleteAllBrokers hands the callable
 * to CoroutinesRoom.execute, which resumes the given Continuation when the work finishes.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class BrokerDao_Impl implements BrokerDao {
    public final RoomDatabase __db;
    /**
     * Final, so every deleteAllBrokers call goes through this same shared statement object.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllBrokers;

    public BrokerDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new BrokerInsertionAdapter(roomDatabase);
        __preparedStmtOfDeleteAllBrokers = new BrokerDeleteAllStatement(roomDatabase);
    }

    public final Object deleteAllBrokers(Continuation continuation) {
        // The true argument tells Room to run the callable inside a transaction. The result passed
        // on is the callable's Unit.
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllBrokersCallable(this), continuation);
    }
}
