package ae.mitevel.dari.core.local.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one relationship fetch on the captured dao, chosen by $r8$classId.
 */
public final /* synthetic */ class UserDao_Impl$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ UserDao_Impl dao;

    public UserDao_Impl$$ExternalSyntheticLambda0(UserDao_Impl dao, int classId) {
        this.$r8$classId = classId;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        UserDao_Impl userDao = this.dao;
        // Case 0 fetches user documents and case 1 fetches user professionals. Any other value
        // falls to the company sub-types fetch.
        switch (i) {
            case 0:
                userDao.__fetchRelationshipuserDocumentsAsaeAdresDariCoreLocalEntityUserUserDocuments((LongSparseArray) obj);
                break;
            case 1:
                userDao.__fetchRelationshipuserProfessionalsAsaeAdresDariCoreLocalEntityUserUserProfessionals((LongSparseArray) obj);
                break;
            default:
                userDao.__fetchRelationshipcompanyAsaeAdresDariCoreLocalEntityUserCompanyUserSubTypes((LongSparseArray) obj);
                break;
        }
        return unit;
    }
}
