/*
 * Writes a batch of projects in one transaction. call inserts the whole list through the DAO's
 * INSERT OR REPLACE adapter and then marks the transaction successful. endTransaction in finally
 * rolls back every row of the batch if any insert throws.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertElmsProjectsCallable implements Callable<Unit> {
  public final ElmsProjectDao_Impl dao;
  public final List<ElmsProject> projects;

  public InsertElmsProjectsCallable(final ElmsProjectDao_Impl dao, final List<ElmsProject> projects) {
    this.dao = dao;
    this.projects = projects;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfElmsProject.insert(projects);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
