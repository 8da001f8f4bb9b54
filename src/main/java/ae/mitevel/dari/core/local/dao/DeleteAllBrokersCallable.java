/*
 * Empties the broker table for BrokerDao_Impl.deleteAllBrokers, using the DAO's shared DELETE
 * statement and database. The statement is acquired first and released in the outer finally, so it
 * is returned even if beginning the transaction fails. The delete runs inside a transaction that
 * is marked successful only after executeUpdateDelete returns; if the delete throws,
 * endTransaction rolls it back. The Unit result fits the Kotlin suspend signature.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllBrokersCallable implements Callable {
    public final BrokerDao_Impl dao;

    public DeleteAllBrokersCallable(BrokerDao_Impl brokerDao_Impl) {
        this.dao = brokerDao_Impl;
    }

    public final Object call() {
        BrokerDao_Impl brokerDao_Impl = this.dao;
        SharedSQLiteStatement sharedStatement = brokerDao_Impl.__preparedStmtOfDeleteAllBrokers;
        SharedSQLiteStatement statementToRelease = brokerDao_Impl.__preparedStmtOfDeleteAllBrokers;
        RoomDatabase roomDatabase = brokerDao_Impl.__db;
        SupportSQLiteStatement acquired = sharedStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquired.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statementToRelease.release(acquired);
        }
        return Unit.INSTANCE;
    }
}
