/*
 * Writes a whole list of contracts in one transaction through the DAO's insertion adapter, so
 * either every row is stored or, if any insert throws, the transaction is rolled back and none
 * are.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.contract.ContractEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAllContractsCallable implements Callable<Unit> {

    private final ContractDao_Impl contractDao;
    private final List<ContractEntity> contracts;

    InsertAllContractsCallable(ContractDao_Impl contractDao, ArrayList<ContractEntity> contracts) {
        this.contractDao = contractDao;
        this.contracts = contracts;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        contractDao.__db.beginTransaction();
        try {
            // Each entity goes through the adapter's INSERT OR REPLACE; an empty list writes
            // nothing but still commits.
            contractDao.__insertionAdapterOfContractEntity.insert(contracts);
            contractDao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            contractDao.__db.endTransaction();
        }
    }
}
