/*
 * Empties the contract table inside one transaction, reusing the DAO's shared delete statement and
 * handing it back in a finally block.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllContractsCallable implements Callable<Unit> {

    private final ContractDao_Impl contractDao;

    DeleteAllContractsCallable(ContractDao_Impl contractDao) {
        this.contractDao = contractDao;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt =
                contractDao.__preparedStmtOfDeleteAllContracts.acquire();
        try {
            contractDao.__db.beginTransaction();
            try {
                // The count of removed rows is ignored, so deleting from an empty table still
                // succeeds.
                _stmt.executeUpdateDelete();
                contractDao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // setTransactionSuccessful is reached only if the delete did not throw; without
                // it, endTransaction rolls the delete back.
                contractDao.__db.endTransaction();
            }
        } finally {
            contractDao.__preparedStmtOfDeleteAllContracts.release(_stmt);
        }
    }
}
