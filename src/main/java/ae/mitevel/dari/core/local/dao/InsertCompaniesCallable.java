/*
 * Writes a list of CompanyUserSubTypes rows through the DAO's insertion adapter inside one
 * transaction, so the whole batch is committed together or not at all.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCompaniesCallable implements Callable<Unit> {
    public final UserDao_Impl dao;
    public final List companies;

    public InsertCompaniesCallable(UserDao_Impl userDao, ArrayList arrayList) {
        this.dao = userDao;
        this.companies = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfCompanyUserSubTypes.insert(this.companies);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
