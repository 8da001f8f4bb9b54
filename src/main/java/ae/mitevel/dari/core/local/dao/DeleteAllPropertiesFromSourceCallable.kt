/*
 * Runs the DAO's shared delete-from-source statement as a Callable: it binds the source, then
 * executes the statement in one transaction.
 */
package ae.mitevel.dari.core.local.dao

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteAllPropertiesFromSourceCallable(
    private val impl: PropertyDao_Impl,
    private val source: String?,
) : Callable<Unit> {
    override fun call() {
        val statement: SharedSQLiteStatement = impl.__preparedStmtOfDeleteAllPropertiesFromSource
        val _stmt: SupportSQLiteStatement = statement.acquire()
        // SQLite numbers placeholders from 1, so this fills the statement's first argument.
        var _argIndex: Int = 1
        if (source == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, source)
        }
        try {
            impl.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Commits the delete; without this mark endTransaction rolls it back.
                impl.__db.setTransactionSuccessful()
            } finally {
                impl.__db.endTransaction()
            }
        } finally {
            // Hands the statement back for reuse whether or not the delete succeeded.
            statement.release(_stmt)
        }
    }
}
