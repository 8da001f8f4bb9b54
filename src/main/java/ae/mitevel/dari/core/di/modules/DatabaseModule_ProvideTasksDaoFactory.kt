/*
 * Supplies TaskDao instances to Dagger by resolving DariDatabase from its provider on every get
 * call and returning that database's tasksDao().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.TaskDao
import ae.mitevel.dari.core.local.database.DariDatabase

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DatabaseModule_ProvideTasksDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<DariDatabase>,
) : Factory<TaskDao> {
  public override fun `get`(): TaskDao {
    val database = databaseProvider.get()
    // The factory does no caching of its own, so each call repeats the database lookup; the result
    // is checked not-null before being returned.
    return Preconditions.checkNotNullFromProvides(database.tasksDao())
  }
}
