/*
 * Inserts a list of plot breakdown rows through the DAO's insertion adapter in a single Room
 * transaction, returned as Kotlin's Unit from a Callable.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertProjectPlotBreakdownCallable implements Callable<Unit> {
    public final ProjectDao_Impl dao;
    public final List<ProjectPlotBreakdownDetails> plotBreakdown;

    public InsertProjectPlotBreakdownCallable(ProjectDao_Impl projectDao_Impl, List<ProjectPlotBreakdownDetails> list) {
        this.dao = projectDao_Impl;
        this.plotBreakdown = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ProjectDao_Impl projectDao_Impl = this.dao;
        RoomDatabase roomDatabase = projectDao_Impl.__db;
        roomDatabase.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any element leaves none of
            // them stored; an empty list commits nothing.
            projectDao_Impl.__insertionAdapterOfProjectPlotBreakdownDetails.insert(this.plotBreakdown);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
