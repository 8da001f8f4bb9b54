/*
 * Deletes, in one transaction, the contract rows whose source equals a given value, using the
 * DAO's shared statement for that delete.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllContractsFromSourceCallable implements Callable<Unit> {

    private final ContractDao_Impl contractDao;
    private final String source;

    DeleteAllContractsFromSourceCallable(ContractDao_Impl contractDao, String source) {
        this.contractDao = contractDao;
        this.source = source;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt =
                contractDao.__preparedStmtOfDeleteAllContractsFromSource.acquire();
        // The argument is bound before the transaction starts. A null source binds NULL, which
        // matches no row, so the delete then removes nothing.
        int _argIndex = 1;
        if (source == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, source);
        }
        try {
            contractDao.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                contractDao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                contractDao.__db.endTransaction();
            }
        } finally {
            // The statement goes back to the DAO even when the delete or the transaction throws,
            // so the next call can acquire it.
            contractDao.__preparedStmtOfDeleteAllContractsFromSource.release(_stmt);
        }
    }
}
