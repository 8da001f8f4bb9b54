/*
 * Inserts a list of primary contacts through the DAO's adapter as one transaction, using the DAO's
 * database to begin and end it.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertPrimaryContactsCallable implements Callable<Unit> {
    public final List contacts;
    public final UserDao_Impl dao;

    public InsertPrimaryContactsCallable(UserDao_Impl userDao, List list) {
        this.dao = userDao;
        this.contacts = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfPrimaryContact.insert(this.contacts);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always ends the transaction, but it commits only if setTransactionSuccessful ran, so
            // a failed insert leaves no partial rows.
            this.dao.__db.endTransaction();
        }
    }
}
