/*
 * Wraps one of three relationship-fetch methods of a UserDao_Impl as a Kotlin Function1, so it can
 * be passed where a one-argument callback is expected. The classId fixed at construction picks the
 * method on every invoke. The argument is cast to LongSparseArray and passed on unchanged.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one relationship fetch on the captured dao, chosen by classId.
 */
public final class UserDao_ImplRelationFetcher implements Function1 {
    /**
     * 0 picks the documents fetch and 1 the professionals fetch; any other value, negative ones
     * included, picks the company sub-types fetch.
     */
    public final int classId;
    public final UserDao_Impl dao;

    public UserDao_ImplRelationFetcher(UserDao_Impl dao, int classId) {
        this.classId = classId;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a LongSparseArray fails the cast with ClassCastException before
        // any fetch runs.
        switch (this.classId) {
            case 0:
                this.dao.__fetchRelationshipuserDocumentsAsaeAdresDariCoreLocalEntityUserUserDocuments((LongSparseArray) obj);
                break;
            case 1:
                this.dao.__fetchRelationshipuserProfessionalsAsaeAdresDariCoreLocalEntityUserUserProfessionals((LongSparseArray) obj);
                break;
            default:
                this.dao.__fetchRelationshipcompanyAsaeAdresDariCoreLocalEntityUserCompanyUserSubTypes((LongSparseArray) obj);
                break;
        }
        // Any effect of the fetch happens on the argument or the dao, because the callback itself
        // only returns Unit.
        return Unit.INSTANCE;
    }
}
