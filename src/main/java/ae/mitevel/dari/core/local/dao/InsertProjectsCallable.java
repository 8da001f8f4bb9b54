/*
 * Inserts a list of Project rows with the same adapter used for single projects, inside one Room
 * transaction, returning Kotlin's Unit from a Callable.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.project.Project;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertProjectsCallable implements Callable<Unit> {
    public final ProjectDao_Impl dao;
    public final List<Project> projects;

    public InsertProjectsCallable(ProjectDao_Impl projectDao_Impl, List<Project> list) {
        this.dao = projectDao_Impl;
        this.projects = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ProjectDao_Impl projectDao_Impl = this.dao;
        RoomDatabase roomDatabase = projectDao_Impl.__db;
        roomDatabase.beginTransaction();
        try {
            // With one transaction for the batch, either all projects are committed or, if any
            // insert throws, none are.
            projectDao_Impl.__insertionAdapterOfProject.insert(this.projects);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
