/*
 * Inserts a list of user documents through the DAO's documents adapter within one transaction;
 * call() yields Kotlin's Unit because it returns nothing.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertDocumentsCallable implements Callable<Unit> {
    public final List documents;
    public final UserDao_Impl dao;

    public InsertDocumentsCallable(UserDao_Impl userDao, ArrayList arrayList) {
        this.dao = userDao;
        this.documents = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfUserDocuments.insert(this.documents);
            // Success is marked only after every row is inserted; an exception skips this, and the
            // finally block then rolls back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
