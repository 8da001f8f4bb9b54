/*
 * Inserts one Project through the DAO's insertion adapter inside a Room transaction, as a Callable
 * that returns Kotlin's Unit.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.project.Project;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertProjectCallable implements Callable<Unit> {
    public final ProjectDao_Impl dao;
    public final Project project;

    public InsertProjectCallable(ProjectDao_Impl projectDao_Impl, Project project) {
        this.dao = projectDao_Impl;
        this.project = project;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ProjectDao_Impl projectDao_Impl = this.dao;
        RoomDatabase roomDatabase = projectDao_Impl.__db;
        roomDatabase.beginTransaction();
        try {
            projectDao_Impl.__insertionAdapterOfProject.insert(this.project);
            // Reached only if insert returns normally; if it throws, endTransaction in the finally
            // rolls the insert back instead of committing it.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
