/*
 * Stores a list of residential room breakdown rows through the DAO's insertion adapter, wrapping
 * all of them in one Room transaction, and yields Kotlin's Unit from a Callable.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.project.ProjectResidentialRoomsBreakdown;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertProjectResidentialRoomsBreakdownCallable implements Callable<Unit> {
    public final ProjectDao_Impl dao;
    public final List<ProjectResidentialRoomsBreakdown> residentialRoomsBreakdown;

    public InsertProjectResidentialRoomsBreakdownCallable(ProjectDao_Impl projectDao_Impl, List<ProjectResidentialRoomsBreakdown> list) {
        this.dao = projectDao_Impl;
        this.residentialRoomsBreakdown = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ProjectDao_Impl projectDao_Impl = this.dao;
        RoomDatabase roomDatabase = projectDao_Impl.__db;
        roomDatabase.beginTransaction();
        try {
            projectDao_Impl.__insertionAdapterOfProjectResidentialRoomsBreakdown.insert(this.residentialRoomsBreakdown);
            // Success is marked only after every element has been inserted; an exception skips
            // this, and endTransaction then rolls back the rows already written.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
