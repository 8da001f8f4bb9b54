/*
 * Runs the DAO's shared delete-all-properties statement as a Callable, inside one database
 * transaction.
 */
package ae.mitevel.dari.core.local.dao

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteAllPropertiesCallable(private val impl: PropertyDao_Impl) : Callable<Unit> {
    override fun call() {
        val statement: SharedSQLiteStatement = impl.__preparedStmtOfDeleteAllProperties
        val _stmt: SupportSQLiteStatement = statement.acquire()
        try {
            impl.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                impl.__db.setTransactionSuccessful()
            } finally {
                impl.__db.endTransaction()
            }
        } finally {
            // Returns the borrowed statement to the DAO even when the delete throws, so later
            // calls can reuse it.
            statement.release(_stmt)
        }
    }
}
