/*
 * Writes a batch of professional records through the DAO's UserProfessionals adapter inside one
 * transaction, so either all rows land or none do.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertProfessionalInfoCallable implements Callable<Unit> {
    public final List professionals;
    public final UserDao_Impl dao;

    public InsertProfessionalInfoCallable(UserDao_Impl userDao, ArrayList arrayList) {
        this.dao = userDao;
        this.professionals = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The adapter binds and inserts each element in list order; an empty list still opens
            // and commits an empty transaction.
            this.dao.__insertionAdapterOfUserProfessionals.insert(this.professionals);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
