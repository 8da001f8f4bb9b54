/*
 * Supplies a ProjectDao for injection by resolving the DariDatabase through databaseProvider and
 * returning its projectDao() on every get() call.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.ProjectDao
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
class DatabaseModule_ProvideProjectDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<ProjectDao> {
    override fun get(): ProjectDao {
        val database = databaseProvider.get()
        val dao = database.projectDao()
        // If projectDao() returns null, this throws a NullPointerException rather than passing
        // null on to consumers.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
