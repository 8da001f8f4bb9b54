/*
 * Adapts the DAO's three relationship fetch methods to a Kotlin Function1: classId picks the
 * method, and invoke forwards its LongSparseArray argument to it and returns Unit.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProjectDao_ImplRelationFetcher implements Function1 {
    /**
     * 0 picks plot breakdown details, 1 picks service charges, and any other value picks the
     * residential rooms breakdown.
     */
    public final int classId;
    public final ProjectDao_Impl dao;

    public ProjectDao_ImplRelationFetcher(ProjectDao_Impl projectDao_Impl, int i) {
        this.classId = i;
        this.dao = projectDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        ProjectDao_Impl projectDao_Impl = this.dao;
        // classId selects which relationship gets fetched
        switch (i) {
            case 0:
                projectDao_Impl.__fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails((LongSparseArray) obj);
                return unit;
            case 1:
                projectDao_Impl.__fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges((LongSparseArray) obj);
                return unit;
            // Catches every value other than 0 and 1, negatives included.
            default:
                projectDao_Impl.__fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown((LongSparseArray) obj);
                return unit;
        }
    }
}
