package ae.mitevel.dari.core.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all given company sub-types in one transaction, so either all rows commit or none do.
 */
class UserDao_Impl$15 implements Callable<Unit> {
    public final /* synthetic */ UserDao_Impl this$0;
    public final /* synthetic */ List val$companies;

    public UserDao_Impl$15(UserDao_Impl userDao, ArrayList arrayList) {
        this.this$0 = userDao;
        this.val$companies = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.this$0.__db.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfCompanyUserSubTypes.insert(this.val$companies);
            this.this$0.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}
