/*
 * Factory that supplies ApplicationDao from whatever DariDatabase databaseProvider returns; the
 * held module plays no part in get().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.ApplicationDao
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
class DatabaseModule_ProvideApplicationsDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<ApplicationDao> {
    override fun get(): ApplicationDao {
        // The provider is queried on every get(), so whether callers share one database depends on
        // how DariDatabase is scoped.
        val database = databaseProvider.get()
        val dao = database.applicationsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
